/*
 * Binds Configuration rows from a database cursor to list_configuration views and serves as the
 * CursorAdapter option of ConfigurationActivity. newView inflates the layout given to the
 * constructor, and bindView fills each TextView it finds by looking its column up by name. A
 * CheckedTextView row gets a fixed title instead of cursor data.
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

public class ConfigurationCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Kept because newView inflates it directly instead of leaving that to the superclass.
	 */
	private int layout;
	
	public ConfigurationCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
	}
	
	@Override
	public View newView (Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(layout, parent, false);
		return v;
	}

	@Override
	public void bindView (View v, Context context, Cursor c) {
		if (v instanceof CheckedTextView) {
			String title = "DefaultValue";
			((CheckedTextView)v).setText(title);

		} else {
			TextView _idView = (TextView) v.findViewById(R.id.txt_id);
			// Each view is optional: a layout without one of these ids just leaves that column
			// out.
			if (_idView != null) {
				// Columns are looked up by name, so the cursor's column order does not matter
				// here.
				int idColumnIndex = c.getColumnIndex("_id");
				Long id = c.getLong(idColumnIndex);
				_idView.setText(String.valueOf(id));
			}
			TextView NameView = (TextView) v.findViewById(R.id.txtName);
			if (NameView != null) {
				int NameColumnIndex = c.getColumnIndex("Name");
				String Name = c.getString(NameColumnIndex);
				NameView.setText(String.valueOf(Name));
			}
			TextView ValueView = (TextView) v.findViewById(R.id.txtValue);
			if (ValueView != null) {
				int ValueColumnIndex = c.getColumnIndex("Value");
				String Value = c.getString(ValueColumnIndex);
				ValueView.setText(String.valueOf(Value));
			}
			TextView DescriptionView = (TextView) v.findViewById(R.id.txtDescription);
			if (DescriptionView != null) {
				int DescriptionColumnIndex = c.getColumnIndex("Description");
				String Description = c.getString(DescriptionColumnIndex);
				DescriptionView.setText(String.valueOf(Description));
			}
			TextView RecordDateTimeView = (TextView) v.findViewById(R.id.txtRecordDateTime);
			if (RecordDateTimeView != null) {
				int RecordDateTimeColumnIndex = c.getColumnIndex("RecordDateTime");
				String RecordDateTime = c.getString(RecordDateTimeColumnIndex);
				RecordDateTimeView.setText(String.valueOf(RecordDateTime));
			}
			TextView LastOperatorView = (TextView) v.findViewById(R.id.txtLastOperator);
			if (LastOperatorView != null) {
				int LastOperatorColumnIndex = c.getColumnIndex("LastOperator");
				String LastOperator = c.getString(LastOperatorColumnIndex);
				LastOperatorView.setText(String.valueOf(LastOperator));
			}
		}
	}
}
