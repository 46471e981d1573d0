/*
 * Binds cursor rows from the MealSeasonings table to a layout the caller gives, filling the id,
 * seasoning id and name, and flavor id and name. Each column is looked up by name. The constructor
 * keeps the layout id so newView can inflate it, and bindView then fills whichever of the five
 * text views that layout contains.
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

public class MealSeasoningCursorAdapter extends SimpleCursorAdapter
{
    /**
     * Kept because newView inflates the layout itself instead of leaving that to the superclass.
     */
    private int layout = 0;

    public MealSeasoningCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) 
    {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) 
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) 
    {
    	// A CheckedTextView row gets fixed text instead of cursor data, and no column is read for
    	// it.
    	if( (v instanceof CheckedTextView) )
    	{
    	    String value = "DefaultValue";
    		((CheckedTextView) v).setText(value);
    	}
    	else
    	{
	        TextView _idView = (TextView) v.findViewById(R.id.txt_id);
	        // Each field is filled only when the layout has a view with its id, so a layout may
	        // leave out any of the five.
	        if(_idView!=null) 
	        {
	            // Column indexes are resolved by name on every bind, so the column order in the
	            // query does not matter.
	            int idColumnIndex = c.getColumnIndex(MealSeasoningTable.COLUMN__ID);
	            Long id = c.getLong(idColumnIndex);
	            _idView.setText(String.valueOf(id));
	        }
	        
	        TextView SeasoningIDView = (TextView) v.findViewById(R.id.txtSeasoningID);
	        if(SeasoningIDView!=null) 
	        {
	            int SeasoningIDColumnIndex = c.getColumnIndex(MealSeasoningTable.COLUMN_SEASONINGID);
	            Long SeasoningID = c.getLong(SeasoningIDColumnIndex);
	            SeasoningIDView.setText(String.valueOf(SeasoningID));
	        }
	    
	        TextView SeasoningNameView = (TextView) v.findViewById(R.id.txtSeasoningName);
	        if(SeasoningNameView!=null) 
	        {
	            int SeasoningNameColumnIndex = c.getColumnIndex(MealSeasoningTable.COLUMN_SEASONINGNAME);
	            String SeasoningName = c.getString(SeasoningNameColumnIndex);
	            SeasoningNameView.setText(String.valueOf(SeasoningName));
	        }
	
	        TextView FlavorIDView = (TextView) v.findViewById(R.id.txtFlavorID);
	        if(FlavorIDView!=null) 
	        {
	            int FlavorIDColumnIndex = c.getColumnIndex(MealSeasoningTable.COLUMN_FLAVORID);
	            Long FlavorID = c.getLong(FlavorIDColumnIndex);
	            FlavorIDView.setText(String.valueOf(FlavorID));
	        }
	
	        TextView FlavorNameView = (TextView) v.findViewById(R.id.txtFlavorName);
	        if(FlavorNameView!=null) 
	        {
	            int FlavorNameColumnIndex = c.getColumnIndex(MealSeasoningTable.COLUMN_FLAVORNAME);
	            String FlavorName = c.getString(FlavorNameColumnIndex);
	            FlavorNameView.setText(String.valueOf(FlavorName));
	        }
    	}

    }
}
