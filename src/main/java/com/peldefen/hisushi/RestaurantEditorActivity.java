/*
 * A form for entering or editing a restaurant's _id, RestaurantID and RestaurantName. When started
 * with a Restaurant under RestaurantActivity.KEY, it fills the fields from it; otherwise they
 * start empty. OK builds a new Restaurant from the fields and returns it with RESULT_OK, along
 * with the position it received. Cancel returns RESULT_CANCELED with no data.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class RestaurantEditorActivity extends Activity {

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.activity_restaurant_editor);
	        
	        Intent i = getIntent();
	        Restaurant restaurant = (Restaurant) i.getParcelableExtra(RestaurantActivity.KEY);
	        // The Restaurant is null when the editor is opened from the Add button.
	        if(restaurant!=null)
	        {
	        	// populate the fields based on restaurant
	        	((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(restaurant.getid()));
	        	((EditText) findViewById(R.id.txtRestaurantID)).setText(restaurant.getRestaurantID());
	        	((EditText) findViewById(R.id.txtRestaurantName)).setText(restaurant.getRestaurantName());
	        }
            // This is -1 when opened for adding. It is passed back unchanged so the caller can
            // find the edited row.
            final int position = i.getIntExtra(RestaurantActivity.POSITION_KEY, -1);

	        Button btnOK = (Button) findViewById(R.id.btnOK);
	        btnOK.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Restaurant resataurant = new Restaurant();
				    String sid= ((EditText) findViewById(R.id.txt_id)).getText().toString();
                    // txt_id must hold a whole number. Empty or non-numeric text is flagged
                    // on the field and the editor stays open.
                    Long id;
                    try {
                        // A sign is accepted, so "-5" parses to -5 and is kept.
                        id = Long.valueOf(sid);
                    } catch (NumberFormatException e) {
                        ((EditText) findViewById(R.id.txt_id)).setError(getString(R.string.invalid_number));
                        return;
                    }

                    resataurant.setid(id);

                    String sRestaurantID= ((EditText) findViewById(R.id.txtRestaurantID)).getText().toString();
					String RestaurantID = String.valueOf(sRestaurantID);
					resataurant.setRestaurantID(RestaurantID);

                    String sRestaurantName= ((EditText) findViewById(R.id.txtRestaurantName)).getText().toString();
					String RestaurantName =  String.valueOf( sRestaurantName);

					resataurant.setRestaurantName(RestaurantName  );


                    // A new Restaurant travels back under the same keys the caller used to send
                    // one here.
                    Intent i = new Intent();
                    i.putExtra(RestaurantActivity.KEY, resataurant);
                    i.putExtra(RestaurantActivity.POSITION_KEY, position);
                    setResult(RESULT_OK, i);
                    finish();		
				}
			});
	        
	        Button btnCancel = (Button) findViewById(R.id.btnCancel);
	        btnCancel.setOnClickListener(new View.OnClickListener() {		
				@Override
				public void onClick(View v) {
					// No data intent is attached. The caller skips processing on RESULT_CANCELED,
					// so it never reads the missing extras.
					setResult(RESULT_CANCELED);
					finish();
				}
			});
	        
	 }	
	 
	 /**
	  * Returns true without inflating anything, so no menu items appear.
	  */
	 @Override
	   public boolean onCreateOptionsMenu(Menu menu) {
	   return true;
	   }

}
