/*
 * Binds category rows from a cursor to views inflated from a single layout. If the layout's root
 * is a CheckedTextView, it shows a fixed placeholder text. Otherwise the id, kind ID and name
 * TextViews are filled from the cursor by column name, so the cursor must contain _id,
 * DisplayKindID and DisplayKindName.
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

public class CategoryCursorAdapter extends SimpleCursorAdapter {

	/**
	 * The layout id is kept because newView inflates it directly.
	 */
	private int layout;

	public CategoryCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because the list view attaches each row itself.
		View v = inflater.inflate(layout, parent, false);
		return v;

	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		if( v instanceof CheckedTextView) {
			// Every row of a CheckedTextView layout shows "DefaultValue", and the cursor is not
			// read.
			String checkedName = "DefaultValue";
				
			final CheckedTextView txtDefaultItem = (CheckedTextView) v;
			txtDefaultItem .setText(checkedName);
		}
		else {
			TextView txt_id = (TextView) v.findViewById(R.id.txt_id);
			// Each TextView is optional, so layouts that omit a field still bind.
			if (txt_id  != null) {
				int idColumnIndex = c.getColumnIndex("_id");
				Long id = c.getLong(idColumnIndex);
				txt_id .setText(String.valueOf(id));			
			}		
			
			TextView txtDisplayKindID = (TextView) v.findViewById(R.id.txtDisplayKindID);
			if (txtDisplayKindID  != null) {
				int DisplayKindIDColumnIndex = c.getColumnIndex("DisplayKindID");
				String DisplayKindID = c.getString(DisplayKindIDColumnIndex);
				// String.valueOf turns a null column value into the text "null".
				txtDisplayKindID .setText(String.valueOf(DisplayKindID));			
			}
			
			TextView txtDisplayKindName = (TextView) v.findViewById(R.id.txtDisplayKindName);
			if (txtDisplayKindName  != null) {
				int DisplayKindNameColumnIndex = c.getColumnIndex("DisplayKindName");
				String DisplayKindName = c.getString(DisplayKindNameColumnIndex);
				txtDisplayKindName .setText(String.valueOf(DisplayKindName));			
			}			
		}	
	}
}
