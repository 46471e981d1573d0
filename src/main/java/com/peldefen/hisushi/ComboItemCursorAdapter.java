/*
 * Binds rows from a cursor over the ComboItems table to a row layout. newView inflates the layout
 * given to the constructor. For a row that is not a CheckedTextView, bindView finds each field's
 * TextView by id and, where the view exists, reads the column with the matching ComboItemTable
 * name and shows it as text, so a layout can hold any subset of the twelve fields. bindView does
 * not call super, so the from/to mapping is not what fills these rows.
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

public class ComboItemCursorAdapter extends SimpleCursorAdapter {

	/**
	 * Kept because newView inflates it itself, instead of relying on the superclass.
	 */
	private int layout;

	public ComboItemCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because the list adds the returned row itself.
		View v = inflater.inflate(layout, parent, false);
		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {

		if (v instanceof CheckedTextView) {
			// checked text view
			String value = "DefaultValue";
			((CheckedTextView) v).setText(value);
		} else {

			TextView _idView = (TextView) v
					.findViewById(R.id.txt_id);
			// Each block does nothing when the layout lacks that view, so one adapter serves
			// layouts that show different fields.
			if (_idView != null) {
				// Columns are found by name for every bound row; the cursor's projection must
				// include a column whenever the layout has the view for it.
				int _idColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN__ID);
				Long _id = c.getLong(_idColumnIndex);
				_idView.setText(String.valueOf(_id));
			}
			TextView IDView = (TextView) v.findViewById(R.id.txtID);
			if (IDView != null) {
				int IDColumnIndex = c.getColumnIndex(ComboItemTable.COLUMN_ID);
				// A SQL NULL comes back from getString as null, which String.valueOf shows as
				// "null".
				String ID = c.getString(IDColumnIndex);
				IDView.setText(String.valueOf(ID));
			}
			TextView SetIDView = (TextView) v.findViewById(R.id.txtSetID);
			if (SetIDView != null) {
				int SetIDColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_SETID);
				String SetID = c.getString(SetIDColumnIndex);
				SetIDView.setText(String.valueOf(SetID));
			}
			TextView MenuIDView = (TextView) v.findViewById(R.id.txtMenuID);
			if (MenuIDView != null) {
				int MenuIDColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_MENUID);
				String MenuID = c.getString(MenuIDColumnIndex);
				MenuIDView.setText(String.valueOf(MenuID));
			}
			TextView ItemNoView = (TextView) v.findViewById(R.id.txtItemNo);
			if (ItemNoView != null) {
				int ItemNoColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_ITEMNO);
				String ItemNo = c.getString(ItemNoColumnIndex);
				ItemNoView.setText(String.valueOf(ItemNo));
			}
			TextView ItemNameView = (TextView) v.findViewById(R.id.txtItemName);
			if (ItemNameView != null) {
				int ItemNameColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_ITEMNAME);
				String ItemName = c.getString(ItemNameColumnIndex);
				ItemNameView.setText(String.valueOf(ItemName));
			}
			TextView UnitNameView = (TextView) v.findViewById(R.id.txtUnitName);
			if (UnitNameView != null) {
				int UnitNameColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_UNITNAME);
				String UnitName = c.getString(UnitNameColumnIndex);
				UnitNameView.setText(String.valueOf(UnitName));
			}
			TextView PriceView = (TextView) v.findViewById(R.id.txtPrice);
			if (PriceView != null) {
				int PriceColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_PRICE);
				// The REAL column is read as a float and shown through Float's string form, for
				// example 3.5 becomes "3.5".
				Float Price = c.getFloat(PriceColumnIndex);
				PriceView.setText(String.valueOf(Price));
			}
			TextView CanDuplicateView = (TextView) v
					.findViewById(R.id.txtCanDuplicate);
			if (CanDuplicateView != null) {
				int CanDuplicateColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_CANDUPLICATE);
				// The NUMERIC flag is read as an int, and only values above zero count as true: 1
				// shows "true", while 0 or -1 shows "false".
				Boolean CanDuplicate = (c.getInt(CanDuplicateColumnIndex) > 0);

				CanDuplicateView.setText(String.valueOf(CanDuplicate));
			}
			TextView MinQuantityView = (TextView) v
					.findViewById(R.id.txtMinQuantity);
			if (MinQuantityView != null) {
				int MinQuantityColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_MINQUANTITY);
				Long MinQuantity = c.getLong(MinQuantityColumnIndex);
				MinQuantityView.setText(String.valueOf(MinQuantity));
			}
			TextView MaxQuantityView = (TextView) v
					.findViewById(R.id.txtMaxQuantity);
			if (MaxQuantityView != null) {
				int MaxQuantityColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_MAXQUANTITY);
				Long MaxQuantity = c.getLong(MaxQuantityColumnIndex);
				MaxQuantityView.setText(String.valueOf(MaxQuantity));
			}
			TextView UnitQuantityView = (TextView) v
					.findViewById(R.id.txtUnitQuantity);
			if (UnitQuantityView != null) {
				int UnitQuantityColumnIndex = c
						.getColumnIndex(ComboItemTable.COLUMN_UNITQUANTITY);
				Long UnitQuantity = c.getLong(UnitQuantityColumnIndex);
				UnitQuantityView.setText(String.valueOf(UnitQuantity));
			}

		}
	}
}
