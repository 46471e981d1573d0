/*
 * Shows the meal total details for the current room. onCreate first fills the adapter from the
 * local database, then starts a WCFTask that posts the room number to the service as JSON.
 * OnCompleted replaces the list with the server's result, or shows the server's error message. The
 * local data stays on screen until the reply arrives, and stays there if the call fails.
 */
package com.peldefen.hisushi;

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

public class MealTotalDetailActivity extends AppCompatActivity  implements ITaskCallback{
	static final String KEY = "MealTotalDetailActivityData";
	static final String POSITION_KEY = "Position";
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT = 1;

	/**
	 * Opened and closed within onCreate only; no other method uses it.
	 */
	MealTotalDetailsDataSource dataSource = null;
	/**
	 * Starts as an empty list rather than null, so the field holds a list before the first load.
	 */
	List<MealTotalDetail> list = Collections.emptyList();
	
	MealTotalDetailBaseAdapter adapter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Full screen flag, set before the super is called.
		   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		            WindowManager.LayoutParams.FLAG_FULLSCREEN);
		   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meal_total_detail);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true); 	
		   // setDisplayOptions replaces the whole option mask; DISPLAY_SHOW_CUSTOM in it is what
		   // makes the custom view set next visible.
		   actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_CUSTOM);
		   actionBar.setCustomView(R.layout.actionbar_room);
		   
		ListView listView = (ListView) findViewById(R.id.listViewMealTotalDetail);
		listView.setLongClickable(true);

		// The ListView shows the layout's android.R.id.empty view in place of rows while the
		// adapter is empty.
		listView.setEmptyView(findViewById(android.R.id.empty));

		// Loads the stored details synchronously and closes the source at once, so the list has
		// rows before any network reply arrives.
		dataSource = new MealTotalDetailsDataSource(this);
		dataSource.open();
		list = dataSource.getAllMealTotalDetails();
		dataSource.close();

		adapter = new MealTotalDetailBaseAdapter(this);
		adapter.update(list);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		// Returning true consumes the long press, so no further long-click handling, such as a
		// context menu, runs.
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				return true;
			}
		});
		
    	String url = Constants.URL_GET_MEAL_TOTAL_DETAILS;
    	Gson gson = new GsonHelper().getGson(); 
    	
    	ActiveRoom roomInfo= SecurityUtil.GetRoomInfo(this);
    	MealTotalDetailQueryInfo queryInfo = new MealTotalDetailQueryInfo();
    	// The room number is the only query criterion sent to the service.
    	queryInfo.Keyword = roomInfo.getRoomNo();
    	
    	String jsonString = gson.toJson(queryInfo);
    	
    	// The result class given here is the type OnCompleted casts the result to.
    	WCFTask<?> task = new WCFTask<MealTotalDetailsRequestResult>(this, MealTotalDetailsRequestResult.class);
    	
    	task.execute(url, jsonString);
    	
    	UpdateRoomInfo();
	}
	
	@Override 
	 public boolean onOptionsItemSelected(MenuItem item) 
	 { 
	  boolean ret = false; 
	  switch (item.getItemId()) { 
	   case android.R.id.home: 
	    finish(); 
	    ret = true; 
	    break; 
	   default: 
	    ret = super.onOptionsItemSelected(item); 
	    break; 
	  } 
	  return ret; 
	 } 
	
	/**
	 * Puts the room label into the action bar's custom view; the cast on the getCustomView() line
	 * needs the root of actionbar_room to be a TextView.
	 */
	private void UpdateRoomInfo() {
		String roomInfo = this.getResources().getString(R.string.room_not_set);
	
		if (SecurityUtil.HasSetRoom(this))
		{
			 ActiveRoom actRoom = SecurityUtil.GetRoomInfo(this);
			 roomInfo = this.getResources().getString(R.string.room) + "(" + actRoom.getRoomNo() + ")";
		}
		TextView chapterNumber = (TextView) this.getSupportActionBar().getCustomView();
		chapterNumber.setText(roomInfo);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			default:
				break;
			}
		}
	}

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		
		// Only a result with IsOK set is cast to MealTotalDetailsRequestResult; requestCode is not
		// checked, and a failed result leaves the locally loaded list in place.
		if (result.IsOK){
			MealTotalDetailsRequestResult myResult = (MealTotalDetailsRequestResult)result;
			
			list = myResult.MealTotalDetails;

			adapter.update(list);
		}
		else
		{
			Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
		}
	}
}
