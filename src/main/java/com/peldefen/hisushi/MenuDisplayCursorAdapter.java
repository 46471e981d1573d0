/*
 * Binds a Cursor over the MenuDisplays table to rows of the given layout. It fills the id, BrandNo
 * and DisplayKindID text views by looking up each column by name. newView only inflates the row;
 * bindView sets all values, so a recycled row is refilled from the cursor's current position.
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

public class MenuDisplayCursorAdapter extends SimpleCursorAdapter {

	/**
	 * Layout resource that newView inflates for each new row.
	 */
	private int layout;

	public MenuDisplayCursorAdapter(Context context, int layout,  Cursor c, String[] from, int[] to) {
		super(context, layout, c, from , to);
		this.layout = layout;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(layout, parent, false);

		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		// check whether I am working on spinner
		if (v instanceof CheckedTextView) {
			String value = "DefaultValue";
			((CheckedTextView) v).setText(value);
			return;
		}

		// I am working on listview.
		TextView _idView = (TextView) v.findViewById(R.id.txt_id);
		// Each view is looked up separately, so a layout without one of these ids just leaves that
		// column out.
		if (_idView != null) {
			// Columns are found by name here, so the projection order does not matter, unlike in
			// cursorToMenuDisplay.
			int idColumnIndex = c.getColumnIndex(MenuDisplayTable.COLUMN__ID);
			Long id = c.getLong(idColumnIndex);
			_idView.setText(String.valueOf(id));
		}
		TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
		if (BrandNoView != null) {
			int BrandNoColumnIndex = c.getColumnIndex(MenuDisplayTable.COLUMN_BRANDNO);
			String BrandNo = c.getString(BrandNoColumnIndex);
			BrandNoView.setText(String.valueOf(BrandNo));
		}
		TextView DisplayKindIDView = (TextView) v.findViewById(R.id.txtDisplayKindID);
		if (DisplayKindIDView != null) {
			int DisplayKindIDColumnIndex = c.getColumnIndex(MenuDisplayTable.COLUMN_DISPLAYKINDID);
			String DisplayKindID = c.getString(DisplayKindIDColumnIndex);
			DisplayKindIDView.setText(String.valueOf(DisplayKindID));
		}

	}

}
