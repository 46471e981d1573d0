/*
 * Shows the bill details for one seat. onCreate reads the Seat from the launching intent and
 * attaches a BillDetailBaseAdapter that starts empty. It then sends the seat ID as a JSON query
 * through WCFTask, passing itself as the callback. OnCompleted swaps the received details into the
 * adapter, or shows the server message on failure. The action bar shows the room name in a custom
 * view, and its home button closes the activity.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFTask;

import java.util.Collections;
import java.util.List;

public class BillDetailActivity extends AppCompatActivity implements ITaskCallback {

    /**
     * Intent extra keys under which onItemClick packs the tapped item and its position.
     */
    static final String KEY = "BillDetailActivityData";
    static final String POSITION_KEY = "Position";

    /**
     * Stays empty until OnCompleted succeeds, so the empty view shows in the meantime.
     */
    List<BillDetail> list = Collections.emptyList();

    BillDetailBaseAdapter adapter = null;
    
    /**
     * Taken from the "RoomResult" extra; its ID becomes the query keyword and its name the title.
     */
    Seat _seat = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window is laid out fullscreen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayOptions(
            ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
            | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        // UpdateRoomInfo later casts this custom view to TextView, so the root of actionbar_room
        // must be a TextView.
        actionBar.setCustomView(R.layout.actionbar_room);

        _seat = (Seat) getIntent().getParcelableExtra("RoomResult");
        
        final ListView listView = (ListView) findViewById(R.id.listViewBillDetail);
        listView.setLongClickable(true);
        // The android.R.id.empty view is shown whenever the adapter's count is 0.
        listView.setEmptyView(findViewById(android.R.id.empty));
        
        adapter = new BillDetailBaseAdapter(this);
        adapter.update(list);
        listView.setAdapter(adapter);
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			    // The cast holds only while the list keeps the BillDetailBaseAdapter set above.
			    BillDetailBaseAdapter cursorAdapter = (BillDetailBaseAdapter) listView.getAdapter();
			    final BillDetail item = cursorAdapter.getItem(position);
			    
			    // Packs the Parcelable item under KEY and its position under POSITION_KEY.
			    Intent intent = new Intent();
			    intent.putExtra(KEY, item);
			    intent.putExtra(POSITION_KEY, position);
			}
        });
        
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            	// A long press opens a confirm dialog; returning true consumes the event, so no
            	// normal click also fires.
            	new AlertDialog.Builder(BillDetailActivity.this)
	                .setTitle(getString(R.string.delete))
	                .setMessage(getString(R.string.confirm_delete_redord))
	                .setIcon(android.R.drawable.ic_delete)
	                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener(){
	                    public void onClick(DialogInterface dialog, int whichButton) {
	                    	
	                    	// Confirm looks up the item at the pressed position, asks the list to
	                    	// redraw, and closes the dialog.
	                    	final int listItemPosition = position;
	                    	adapter.getItem(listItemPosition);
	    				    adapter.notifyDataSetChanged();
	    				    dialog.dismiss();
	                	}
	                })
	                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {   
	                    public void onClick(DialogInterface dialog, int which) {               
	                        dialog.dismiss();    
	                    }
	                })
	                .create()
	                .show();
                
                return true;
            }
        });
        
        // Start WCF Request
        String requestUrl = Constants.URL_GET_BILL_DETAILS;
	    Gson gson = new GsonHelper().getGson();
	    BillDetailQueryInfo q = new BillDetailQueryInfo();
	    
	    // A Seat must arrive in the RoomResult extra, because its ID is read here without a check.
	    q.Keyword = _seat.getID();
	    String jsonString = gson.toJson(q);
    	
    	// The class argument names the result type to produce, matching the cast in OnCompleted;
    	// the activity itself is the callback.
    	WCFTask<?> task = new WCFTask<BillDetailsRequestResult>(this, BillDetailsRequestResult.class);
		task.execute(requestUrl, jsonString);
		
        // Runs right after the request starts, since the title depends only on the Seat and not on
        // the response.
        UpdateRoomInfo();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	
        // The home/up button simply finishes this activity.
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true; 
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Builds the room label followed by the seat name in parentheses; for example, the label
     * "Room" and the name "A1" give "Room(A1)". Nothing changes when no Seat is set.
     */
    private void UpdateRoomInfo() {
		if (_seat != null) {
			String info = new StringBuilder().append(getResources().getString(R.string.room))
					.append("(").append(_seat.getName()).append(")").toString();

			TextView chapterNumber = (TextView) getSupportActionBar().getCustomView();
			chapterNumber.setText(info);
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {

		// On success the list is replaced by the response's BillDetails and the adapter is
		// updated. On failure the server message is toasted and the current list stays;
		// requestCode is not read.
		if (result.IsOK) {
			final BillDetailsRequestResult newResult = (BillDetailsRequestResult) result;
			list = newResult.BillDetails;
			adapter.update(list);
		} else {
			Toast.makeText(BillDetailActivity.this, result.Message, Toast.LENGTH_LONG).show();
		}
	}
}
