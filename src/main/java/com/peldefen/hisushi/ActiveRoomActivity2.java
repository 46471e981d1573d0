/*
 * Full-screen picker that loads the active rooms from a web service, lets the user narrow them by
 * room number, and returns the chosen room to the caller. onCreate builds the list and the search
 * box, then starts a WCFTask; its OnCompleted callback stores the rooms and installs a fresh
 * adapter. Each text change cancels any unfinished SearchListTask and starts a new one. That task
 * filters the stored list off the UI thread and swaps in a new adapter when it is done. Tapping a
 * row logs into that room and finishes with the room and the request code.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jalnedex.ui.DefaultIndexListView;

public class ActiveRoomActivity2 extends AppCompatActivity  implements TextWatcher, ITaskCallback
{
	ActiveRoomAdapter adapter;
	
	List<ActiveRoom> filterList;
	
	private DefaultIndexListView listView;
	
	private EditText searchBox;
	private String searchString;
	private Object searchLock = new Object();
	
	/**
	 * Starts empty, so the list shows its empty view until OnCompleted replaces it.
	 */
	List<ActiveRoom> list = Collections.emptyList(); 
	private SearchListTask curSearchTask = null;
	
	int requestCode = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active_room2);
				
        filterList = new ArrayList<ActiveRoom>();
        
        // The caller's request code is echoed back in the result intent; it is 0 when the extra is
        // absent.
        requestCode = this.getIntent().getIntExtra("RequestCodeKey", 0);
        
		adapter = new ActiveRoomAdapter(this, R.layout.active_room_index_item, list);
                
		listView = (DefaultIndexListView)findViewById(R.id.listview);
		listView.setFastScrollEnabled(true);
		
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
            {
            	listView.getScroller().getLastTouchDownEventX();
            	
            	ActiveRoom result = adapter.getItem(position);
            	// The selected room goes to SecurityUtil.RoomLogin first, then is returned as the
            	// Parcelable extra RoomResult with RESULT_OK.
            	SecurityUtil.RoomLogin(ActiveRoomActivity2.this, result);
            	
            	Intent intent = new Intent();
		        intent.putExtra("RequestCodeKey", requestCode);
		        intent.putExtra("RoomResult", result);
				setResult(RESULT_OK, intent);
				finish();
            }
        });
        searchBox = (EditText)findViewById(R.id.input_search_query);
        searchBox.addTextChangedListener(this);
 		
        ImageButton btnCancel = (ImageButton)findViewById(R.id.button_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Clearing the box fires afterTextChanged with an empty keyword, which restores
				// the full list.
				searchBox.setText("");				
			}
		});
        
        String url = Constants.URL_GET_ACTIVE_ROOM;
        Gson gson = new GsonHelper().getGson();
        ActiveRoomQueryInfo info = new ActiveRoomQueryInfo();
        // The request body is the query object with an empty Keyword, serialized to JSON by the
        // shared Gson setup.
        info.Keyword = "";
        String gsonString = gson.toJson(info);	        
        
        WCFTask<ActiveRoomsRequestResult> task = new WCFTask<ActiveRoomsRequestResult>(this, ActiveRoomsRequestResult.class);
        task.execute(url, gsonString);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) 
	{
		// The text is trimmed and upper-cased, which makes the match in SearchListTask
		// case-insensitive: typing " a1 " searches for "A1".
		this.searchString = this.searchBox.getText().toString().trim().toUpperCase();
		
		if ((curSearchTask != null) && (curSearchTask.getStatus() != AsyncTask.Status.FINISHED)) 
		{
			try 
			{
				// A cancelled AsyncTask does not call onPostExecute, so a slower earlier search
				// cannot overwrite the newer result.
				curSearchTask.cancel(true);
			} catch (Exception e) 
			{
				Log.i("JalneDex", "Fail to cancel running search task");
			}
		}
		curSearchTask = new SearchListTask();
		curSearchTask.execute(this.searchString);
		
	}    
	
    private class SearchListTask extends AsyncTask<String, Void, String> 
    {
    	boolean inSearchMode = false;
    	List<ActiveRoom> found = new ArrayList<ActiveRoom>();
    	 @Override
        protected String doInBackground(String... params) 
    	 {
    		 // Each search task fills its own list; it becomes filterList on the UI thread once
    		 // the task completes.
    		 
    		 String keyword = params[0];
    		 
    		 // An empty keyword skips filtering, and onPostExecute then shows the full list again.
    		 inSearchMode = (keyword.length() > 0);
    		 if(inSearchMode)
    		 {
    			 for(ActiveRoom item : list)
    			 {
    				 // This is a substring match on the upper-cased room number: keyword "12"
    				 // keeps "A120" and "312" but not "1A2".
    				 if(item.getRoomNo().toUpperCase().indexOf(keyword) > -1) 
    				 {
    					 found.add(item);
    				 }
    			 }
    		 }
    		 return null;
         }
    	 
         @Override
         protected void onPostExecute(String result) 
         {
        	 synchronized(searchLock)
        	 {
        		 if(inSearchMode)
        		 {
        			 filterList = found;
        			 // Each result gets a new adapter instead of updating the old one, so the
        			 // adapter's section indexer is rebuilt over the list it shows.
        			 adapter = new ActiveRoomAdapter(ActiveRoomActivity2.this, R.layout.active_room_index_item, filterList);
        			 adapter.setInSearchMode(true);
        			 listView.setInSearchMode(true);
        			 listView.setAdapter(adapter);
        		 }
        		 else
        		 {
        			 adapter = new ActiveRoomAdapter(ActiveRoomActivity2.this, R.layout.active_room_index_item, list);
        			 adapter.setInSearchMode(false);
        			 listView.setInSearchMode(false);
        			 listView.setAdapter(adapter);
        		 }
        	 }
         }
     }

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) 
	{
		if(result.IsOK)
		{
			ActiveRoomsRequestResult newResult = (ActiveRoomsRequestResult)result;
        	// The full list replaces any filtered view and search mode is switched off, whatever
        	// text is in the search box. A failed call leaves the list as it was and shows the
        	// service message.
        	list = newResult.ActiveRooms;
        	
    		adapter = new ActiveRoomAdapter(ActiveRoomActivity2.this, R.layout.active_room_index_item, list);
            adapter.setInSearchMode(false);
			listView.setInSearchMode(false);
			listView.setAdapter(adapter);
		}
		else
			Toast.makeText(ActiveRoomActivity2.this, result.Message, Toast.LENGTH_LONG).show();
	}
}
