/*
 * Binds rows of the Seasonings table from a Cursor to views inflated from a layout the caller
 * supplies. newView only inflates; bindView then fills each TextView that the layout actually
 * contains, finding the column by its SeasoningTable name, so a layout may show any subset of the
 * seven columns. A view that is itself a CheckedTextView gets a fixed text instead of cursor data.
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

public class SeasoningCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Stored separately so newView can inflate the same layout id that was passed to the
	 * superclass.
	 */
	private int layout;

	public SeasoningCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);

		this.layout = layout;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because the adapter view attaches the returned row itself.
		View v = inflater.inflate(layout, parent, false);

		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		// A CheckedTextView row reads no columns from the cursor at all.
		if (v instanceof CheckedTextView) {
			String value = "DefaultValue";
			CheckedTextView t = (CheckedTextView) v;
			t.setText(value);
		} else {
			TextView _idView = (TextView) v.findViewById(R.id.txt_id);
			// Each block is skipped when the layout lacks that view, so only the columns a layout
			// shows are read.
			if (_idView != null)
			{
				// getColumnIndex returns -1 for a column the cursor lacks, so the cursor must
				// include every column whose view the layout holds.
				final int idColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN__ID);			
				Long id = c.getLong(idColumnIndex);
				_idView.setText(String.valueOf(id));
			}

	        TextView IDView = (TextView) v.findViewById(R.id.txtID);
			if (IDView != null)
			{
				final int IDColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_ID);			
				// Read as a string to match the TEXT column; a SQL NULL comes back as null, which
				// String.valueOf shows as "null".
				String ID = c.getString(IDColumnIndex);
				IDView.setText(String.valueOf(ID));
			}

	        TextView OrderIDView = (TextView) v.findViewById(R.id.txtOrderID);
			if (OrderIDView != null)
			{
				final int OrderIDColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_ORDERID);			
				String OrderID = c.getString(OrderIDColumnIndex);
				OrderIDView.setText(String.valueOf(OrderID));
			}

	        TextView SeasoningIDView = (TextView) v.findViewById(R.id.txtSeasoningID);
			if (SeasoningIDView != null)
			{
				final int SeasoningIDColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_SEASONINGID);			
				// SeasoningID is an INTEGER column, so it is read with getLong and shown in
				// decimal.
				Long SeasoningID = c.getLong(SeasoningIDColumnIndex);
				SeasoningIDView.setText(String.valueOf(SeasoningID));
			}

	        TextView SeasoningNameView = (TextView) v.findViewById(R.id.txtSeasoningName);
			if (SeasoningNameView != null)
			{
				final int SeasoningNameColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_SEASONINGNAME);			
				String SeasoningName = c.getString(SeasoningNameColumnIndex);
				SeasoningNameView.setText(String.valueOf(SeasoningName));
			}

	        TextView FlavorIDView = (TextView) v.findViewById(R.id.txtFlavorID);
			if (FlavorIDView != null)
			{
				final int FlavorIDColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_FLAVORID);			
				Long FlavorID = c.getLong(FlavorIDColumnIndex);
				FlavorIDView.setText(String.valueOf(FlavorID));
			}

	        TextView FlavorNameView = (TextView) v.findViewById(R.id.txtFlavorName);
			if (FlavorNameView != null)
			{
				final int FlavorNameColumnIndex = c.getColumnIndex(SeasoningTable.COLUMN_FLAVORNAME);			
				String FlavorName = c.getString(FlavorNameColumnIndex);
				FlavorNameView.setText(String.valueOf(FlavorName));
			}

	    }
	}

}
