/*
 * Shows one Seasoning record in editable fields and returns the edited record to the calling
 * activity. The record arrives as the parcelable extra SeasoningActivityData together with a
 * Position extra; on OK a new Seasoning is built from the fields and sent back under the same two
 * keys with RESULT_OK, so the caller can match it to the item it came from. Cancel returns
 * RESULT_CANCELED with no data.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SeasoningEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seasoning_editor);

		Intent intent = getIntent();
		final Seasoning parcelable = (Seasoning) intent.getParcelableExtra("SeasoningActivityData");
		
		// Without the extra, every field keeps whatever text the layout defines.
		if (parcelable != null) 
		{
			//Bind data to views.
			((EditText)findViewById(R.id.txt_id)).setText(String.valueOf(parcelable.getid()));
			((EditText)findViewById(R.id.txtID)).setText(parcelable.getID());
			((EditText)findViewById(R.id.txtOrderID)).setText(parcelable.getOrderID());
			((EditText)findViewById(R.id.txtSeasoningID)).setText(String.valueOf(parcelable.getSeasoningID()));
			((EditText)findViewById(R.id.txtSeasoningName)).setText(parcelable.getSeasoningName());
			((EditText)findViewById(R.id.txtFlavorID)).setText(parcelable.getFlavorID());
			((EditText)findViewById(R.id.txtFlavorName)).setText(parcelable.getFlavorName());
		} 
	    // -1 stands for a missing Position extra and is passed back unchanged; final so the OK
	    // listener can capture it.
	    final int position = intent.getIntExtra("Position", -1);
	    
		Button btnOK = (Button) findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	// A fresh object is filled from the form instead of editing the one received, so
		    	// every field of the result comes from the fields on screen.
		    	Seasoning parcelable = new Seasoning();
				
				String sid = ((EditText)findViewById(R.id.txt_id)).getText().toString();
				// Long.valueOf throws NumberFormatException on empty or non-numeric text. So
				// OK keeps the editor open until txt_id and txtSeasoningID hold whole numbers in the
				// long range.
				try {
				Long id = Long.valueOf(sid);
				parcelable.setid(id);

				// txtID and txtOrderID are stored exactly as typed, including empty text;
				// String.valueOf on a String returns that same string.
				String sID = ((EditText)findViewById(R.id.txtID)).getText().toString();
				String ID = String.valueOf(sID);
				parcelable.setID(ID);

				String sOrderID = ((EditText)findViewById(R.id.txtOrderID)).getText().toString();
				String OrderID = String.valueOf(sOrderID);
				parcelable.setOrderID(OrderID);

				String sSeasoningID = ((EditText)findViewById(R.id.txtSeasoningID)).getText().toString();
				Long SeasoningID = Long.valueOf(sSeasoningID);
				parcelable.setSeasoningID(SeasoningID);
				} catch (NumberFormatException e) {
					Toast.makeText(SeasoningEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}

				// The remaining fields are plain text and accept any input, so no check follows
				// the numeric ones.
				String sSeasoningName = ((EditText)findViewById(R.id.txtSeasoningName)).getText().toString();
				String SeasoningName = String.valueOf(sSeasoningName);
				parcelable.setSeasoningName(SeasoningName);

				String sFlavorID = ((EditText)findViewById(R.id.txtFlavorID)).getText().toString();
				String FlavorID = String.valueOf(sFlavorID);
				parcelable.setFlavorID(FlavorID);

				String sFlavorName = ((EditText)findViewById(R.id.txtFlavorName)).getText().toString();
				String FlavorName = String.valueOf(sFlavorName);
				parcelable.setFlavorName(FlavorName);
		        
		        // A new Intent carries only the result; the echoed Position tells the caller which
		        // item was edited.
		        Intent intent = new Intent();

		        intent.putExtra("SeasoningActivityData", parcelable);
		        intent.putExtra("Position", position);
		        
		        setResult(Activity.RESULT_OK, intent);
		        finish();
		    }
		});
			
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		        // No data intent is set, so the caller receives RESULT_CANCELED with null data.
		        setResult(Activity.RESULT_CANCELED);
		        finish();
		    }
		});
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu items are inflated; returning true still lets the menu be created.
		return true;
	}

}
