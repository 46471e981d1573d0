/*
 * Binds each row of an ActiveRooms cursor to a list item view. The view is inflated from the
 * layout resource given at construction. newView only inflates. bindView then looks up to five
 * TextViews by id and copies the matching column of the cursor's current row into each as text.
 * bindView is overridden without calling the superclass, so the from/to arrays passed to the
 * constructor do not drive binding here; the column names come from ActiveRoomTable instead.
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

public class ActiveRoomCursorAdapter extends SimpleCursorAdapter{
	/**
	 * Layout resource id kept so newView can inflate the same layout the superclass was given.
	 */
	private int layout;  
	  
    public ActiveRoomCursorAdapter(Context context, int layout, Cursor c,  
            String[] from, int[] to) {  
        super(context, layout, c, from, to);  
        this.layout = layout;  
    }  
  
    /**
     * Inflates with attachToRoot false because the list view adds the returned row to the parent
     * itself; the parent is passed only so its layout params are resolved.
     */
    @Override  
    public View newView(Context context, Cursor cursor, ViewGroup parent) {  
        LayoutInflater inflater = LayoutInflater.from(context);  
        View v = inflater.inflate(layout, parent, false);  
        return v;  
    }  
  
    /**
     * A CheckedTextView row gets fixed text and reads nothing from the cursor; any other view is
     * searched for the five child TextViews.
     */
    @Override  
    public void bindView(View v, Context context, Cursor c) {  
  
        if (v instanceof CheckedTextView) {  
            String value = "DefaultValue";  
            ((CheckedTextView) v).setText(value);  
        } else {  

   		 TextView _idView = (TextView) v.findViewById(R.id.txt_id);
   		// Each lookup is null-checked, so a layout that lacks one of these ids skips that column.
   		// For example, a layout with only txtRoomNo and txtRoomName shows just those two values.
   		if (_idView != null)
   		{
	            // 获取_id列的索引  
	            int idColumnIndex = c.getColumnIndex(ActiveRoomTable.COLUMN__ID);  
	            // 根据索引获取id列的整型值     
	            Long id = c.getLong(idColumnIndex);  
	            // TextView，以文字形式显示  
	            _idView.setText(String.valueOf(id));  
   		}
   		
  		 
   		 TextView RoomNoView = (TextView) v.findViewById(R.id.txtRoomNo);
   		if (RoomNoView!= null)
   		{
	            // 获取RoomNo列的索引  
	            int RoomNoColumnIndex = c.getColumnIndex(ActiveRoomTable.COLUMN_ROOMNO);  
	            // 根据索引获取RoomNo列的字符串值     
	            String RoomNo = c.getString(RoomNoColumnIndex);  
	            // TextView，以文字形式显示  
	            RoomNoView.setText(String.valueOf(RoomNo));  
   		}
   		
  		 
   		 TextView RoomNameView = (TextView) v.findViewById(R.id.txtRoomName);
   		if (RoomNameView!= null)
   		{
	            // 获取RoomName列的索引  
	            int RoomNameColumnIndex = c.getColumnIndex(ActiveRoomTable.COLUMN_ROOMNAME);  
	            // 根据索引获取RoomName列的字符串值     
	            String RoomName = c.getString(RoomNameColumnIndex);  
	            // TextView，以文字形式显示  
	            RoomNameView.setText(String.valueOf(RoomName));  
   		}
   		
  		 
   		 TextView RoomTypeIDView = (TextView) v.findViewById(R.id.txtRoomTypeID);
   		if (RoomTypeIDView!= null)
   		{
	            // 获取RoomTypeID列的索引  
	            int RoomTypeIDColumnIndex = c.getColumnIndex(ActiveRoomTable.COLUMN_ROOMTYPEID);  
	            // 根据索引获取RoomTypeID列的字符串值     
	            String RoomTypeID = c.getString(RoomTypeIDColumnIndex);  
	            // TextView，以文字形式显示  
	            RoomTypeIDView.setText(String.valueOf(RoomTypeID));  
   		}
   		
  		 
   		 TextView TypeNameView = (TextView) v.findViewById(R.id.txtTypeName);
   		if (TypeNameView!= null)
   		{
	            // 获取TypeName列的索引  
	            int TypeNameColumnIndex = c.getColumnIndex(ActiveRoomTable.COLUMN_TYPENAME);  
	            // 根据索引获取TypeName列的字符串值     
	            String TypeName = c.getString(TypeNameColumnIndex);  
	            // TextView，以文字形式显示  
	            TypeNameView.setText(String.valueOf(TypeName));  
   		}
   		}
  
    }  

}
