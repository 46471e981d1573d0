/*
 * Binds rows of a StationControlRooms cursor to list item views inflated from one layout resource.
 * The constructor keeps the layout id so newView can inflate it directly. bindView then fills
 * whichever of four text fields the inflated view contains, reading each value by column name.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

public class StationControlRoomCursorAdapter  extends SimpleCursorAdapter {
	/**
	 * Layout resource id inflated for every new row; the same value is also handed to the
	 * superclass.
	 */
	private int layout;
	
    public StationControlRoomCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);        
        // attachToRoot is false because the list view adds the returned row itself, while passing
        // parent still lets the layout's own size parameters apply.
        View v = inflater.inflate(layout, parent, false);     
        return v;
    }
     
    public void bindView(View v, Context context, Cursor c) {
    	// A row that is itself a CheckedTextView gets fixed text instead of cursor data; any other
    	// row is searched for the four ids, and a missing id simply skips that field.
    	if (v instanceof CheckedTextView)
    	{
    		String value = "DefaultValue";
    		((CheckedTextView) v).setText(value);
    	}else
    	{
	        TextView _idView = (TextView) v.findViewById(R.id.txt_id);
	        if (_idView != null) {
	            int idColumnIndex = c.getColumnIndex("_id");
	            Long id = c.getLong(idColumnIndex);           
	           _idView.setText(String.valueOf(id));
	        }
	     
	        TextView RoomNoView = (TextView) v.findViewById(R.id.txtRoomNo);
	        if (RoomNoView != null) {
	            int RoomNoColumnIndex = c.getColumnIndex("RoomNo");
	            String RoomNo = c.getString(RoomNoColumnIndex);           
	           RoomNoView.setText(String.valueOf(RoomNo));
	        }
	        TextView FloorIDView = (TextView) v.findViewById(R.id.txtFloorID);
	        if (FloorIDView != null) {
	            int FloorIDColumnIndex = c.getColumnIndex("FloorID");
	            String FloorID = c.getString(FloorIDColumnIndex);           
	           FloorIDView.setText(String.valueOf(FloorID));
	        }
	        TextView StationIDView = (TextView) v.findViewById(R.id.txtStationID);
	        if (StationIDView != null) {
	            int StationIDColumnIndex = c.getColumnIndex("StationID");
	            String StationID = c.getString(StationIDColumnIndex);           
	           StationIDView.setText(String.valueOf(StationID));
	        }
    	}
    }
}
