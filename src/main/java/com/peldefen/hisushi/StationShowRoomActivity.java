/*
 * Lists show-room records and lets the user add, edit and delete them, keeping the database and
 * the list view in step. A StationShowRoomsDataSource is opened in onCreate and closed in
 * onDestroy. The constant type picks whether rows come from an in-memory list through
 * StationShowRoomBaseAdapter or from a cursor through StationShowRoomCursorAdapter. Add and edit
 * open StationShowRoomEditorActivity for a result. onActivityResult then writes the returned
 * record to the database and refreshes the adapter in use, unless an edit result lacks its
 * position.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class StationShowRoomActivity extends AppCompatActivity {
	/**
	 * Request codes tell onActivityResult whether the editor was opened to add or to edit.
	 */
	final static int REQUEST_CODE_ADD = 0;
	final static int REQUEST_CODE_EDIT = 1;
	
	/**
	 * Extra keys under which the record and its list position are sent and read back.
	 */
	final static String KEY = "StationShowRoomActivityData";
	final static String POSITION_KEY = "Position";
	
	enum AdapterType{
		BaseAdapter,
		CursorAdapter
	}
	
	/**
	 * Chooses the adapter branch in every handler below; both branches must keep the list view and
	 * the database in agreement.
	 */
	final static AdapterType type = AdapterType.BaseAdapter;
	
	//adapter
	StationShowRoomsDataSource dataSource = null;
	/**
	 * The base adapter is given this same list object, so adding to, removing from or editing it
	 * here changes what the list shows once notifyDataSetChanged is called.
	 */
	List<StationShowRoom> list=null;
	StationShowRoomBaseAdapter adapter = null;		
	StationShowRoomCursorAdapter adapterc = null;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_show_room);
		final ListView listView = (ListView) findViewById(R.id.listViewStationShowRoom);
		listView.setLongClickable(true);		
		listView.setEmptyView(findViewById(android.R.id.empty));
		
		dataSource = new StationShowRoomsDataSource(this);
		dataSource.open();
		
		if (type==AdapterType.BaseAdapter)
		{
			list=dataSource.getAllStationShowRooms();
			adapter = new StationShowRoomBaseAdapter(this);
			adapter.update(list);
			listView.setAdapter(adapter);
		}else
		{
			String[] froms = new String[] { "_id", 
											"RoomNo",
		"FloorID",
		"StationID"}; 	
			Cursor cursor = dataSource.getAllStationShowRoomsCursor();
			adapterc = new StationShowRoomCursorAdapter(this,R.layout.list_station_show_room,cursor,froms,new int[]{R.id.txt_id,R.id.txtRoomNo,
	R.id.txtFloorID,
	R.id.txtStationID});
	        listView.setAdapter(adapterc);	        	
		}
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				StationShowRoom item;	
				if (type==AdapterType.BaseAdapter)
				{
					// In list mode the click position indexes the list directly; in cursor mode
					// the adapter returns its cursor moved to that row, which is converted to a
					// record.
					StationShowRoomBaseAdapter adapter = (StationShowRoomBaseAdapter) listView.getAdapter();
					item = adapter.getItem(position);
				}else
				{
					Cursor cursor = (Cursor) parent.getItemAtPosition(position);
					item = dataSource.cursorToStationShowRoom(cursor);
				}

				Intent intent = new Intent();
				intent.putExtra(KEY, item);
				// The position goes to the editor and comes back with the result, so the edited
				// record can be written into the matching list entry.
				intent.putExtra(POSITION_KEY,position);
				intent.setClass(StationShowRoomActivity.this, StationShowRoomEditorActivity.class);
				startActivityForResult(intent, REQUEST_CODE_EDIT);				
			}
		
		});
	
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Captured as a final local so the dialog's button handler, which runs later, can
				// still use it.
				final int position = arg2;
				new AlertDialog.Builder(StationShowRoomActivity.this)
				.setTitle(R.string.delete)
				.setMessage(R.string.confirm_delete_redord)
				.setIcon(android.R.drawable.ic_delete)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {  
      	
		                    public void onClick(DialogInterface dialog, int whichButton) {  
		                        //执行数据删除
		        				if (type==AdapterType.BaseAdapter)
		        				{
		        					StationShowRoom item = adapter.getItem(position);
				        			dataSource.deleteStationShowRoom(item);
				        			// The shared list is trimmed by the same index, so the adapter
				        			// positions stay matched to the list.
				        			list.remove(position);
				        			adapter.notifyDataSetChanged();						
		        				}else
		        				{							
		        					Cursor cursor = (Cursor) listView.getItemAtPosition(position);
		        					StationShowRoom item = dataSource.cursorToStationShowRoom(cursor);
		        					dataSource.deleteStationShowRoom(item);
		        					// Cursor mode re-queries and passes the new cursor to
		        					// changeCursor, which also closes the old one.
		        					cursor = dataSource.getAllStationShowRoomsCursor();
		        					adapterc.changeCursor(cursor);
		        				}
		                        dialog.dismiss();  
		                    }  
		                })  
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {  
		                    public void onClick(DialogInterface dialog, int which) {  
		                        dialog.dismiss();  
		                    }  
		                }).create().show();	
	        // Returning true consumes the long press, so it does not also fire the item click.
	        return true;
			}
		});
				
		Button btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(StationShowRoomActivity.this, StationShowRoomEditorActivity.class);
				startActivityForResult(intent,REQUEST_CODE_ADD);
			}			
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onDestroy() {
		if (dataSource != null) {
			dataSource.close();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) return;
		
		switch(requestCode)
		{
		case REQUEST_CODE_ADD:
			StationShowRoom item = data.getParcelableExtra(KEY);		
			// The object returned by the data source replaces the editor's copy, and that returned
			// object is the one added to the list.
			item = dataSource.createStationShowRoom(item.getRoomNo(), 
					item.getFloorID(),
					item.getStationID());		
			if (type==AdapterType.BaseAdapter)
			{
				list.add(item);	
				adapter.notifyDataSetChanged();		
			}else
			{
    			Cursor newCursor = dataSource.getAllStationShowRoomsCursor();			
    			adapterc.swapCursor(newCursor);
			}
			Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
			break;
		case REQUEST_CODE_EDIT:
			item = data.getParcelableExtra(KEY);
			
			int position = data.getIntExtra(POSITION_KEY,-1);
			// -1 is the default when the Position extra is missing; with no valid position the
			// list entry cannot be found, so the update is skipped with a toast.
			if (position < 0)
			{
				Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
				return;
			}
						
			dataSource.updateStationShowRoom(item.getid(),
					item.getRoomNo(), 
					item.getFloorID(),
    				item.getStationID());
			if (type==AdapterType.BaseAdapter)
			{			
				// The existing list object is updated in place with Copy rather than replaced, so
				// the list keeps the same element reference.
				StationShowRoom originalItem = list.get(position);
				originalItem.Copy(item);
				adapter.notifyDataSetChanged();		
			}else
			{
    			Cursor newCursor = dataSource.getAllStationShowRoomsCursor();			
    			adapterc.changeCursor(newCursor);				
			}
			Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
