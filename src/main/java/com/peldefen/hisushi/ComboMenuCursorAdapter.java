/*
 * Binds rows of a cursor over the ComboMenus table into a caller-supplied layout. newView inflates
 * that layout for each new row, and bindView fills it. A CheckedTextView row gets fixed text,
 * while any other row has each of up to ten TextViews looked up by id and filled from the column
 * of the same meaning. Columns are found by name through the ComboMenuTable constants, not through
 * the from and to arrays given to the constructor, because bindView does not call the superclass
 * binding.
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

public class ComboMenuCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Kept so newView can inflate the same layout that was passed to the superclass.
	 */
	private int layout;
	
	public ComboMenuCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }
	
	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);
        return v;
    }
	
	@Override
    public void bindView(View v, Context context, Cursor c) {
					
		// For check-list rows, the text is a fixed string and no column is read from the cursor.
		if (v instanceof CheckedTextView) {
			// for check list
			// get column data
			String value = "DefaultValue";
			
			// display data
			((CheckedTextView) v).setText(value);
		}
		else {
			// for normal list
			TextView _idView;
			TextView IDView;
			TextView MenuIDView;
			TextView GroupIDView;
			TextView MinQuantityView;
			TextView MaxQuantityView;
			TextView IsRequiredView;
			TextView GroupNameView;
			TextView BrandNoView;
			TextView BrandNameView;
			
			// 1 _id
			_idView = (TextView) v.findViewById(R.id.txt_id);
			// Each view is optional, so one layout can show any subset of fields, and a column is
			// read only when its view exists.
			if (_idView != null) {
				// getColumnIndex returns -1 for a column the cursor lacks, so the query must
				// include every column whose view is present in the layout.
				int _idColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN__ID);
				Long _id = c.getLong(_idColumnIndex);
				_idView.setText(String.valueOf(_id));
			}
			
			// 2 ID
			IDView = (TextView) v.findViewById(R.id.txtID);
			if (IDView != null) {
				int IDColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_ID);
				String ID = c.getString(IDColumnIndex);
				IDView.setText(String.valueOf(ID));
			}
			
			// 3 MenuID
			MenuIDView = (TextView) v.findViewById(R.id.txtMenuID);
			if (MenuIDView != null) {
				int MenuIDColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_MENUID);
				String MenuID = c.getString(MenuIDColumnIndex);
				MenuIDView.setText(String.valueOf(MenuID));
			}
			
			// 4 GroupID
			GroupIDView = (TextView) v.findViewById(R.id.txtGroupID);
			if (GroupIDView != null) {
				int GroupIDColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_GROUPID);
				String GroupID = c.getString(GroupIDColumnIndex);
				GroupIDView.setText(String.valueOf(GroupID));
			}
			
			// 5 MinQuantity
			MinQuantityView = (TextView) v.findViewById(R.id.txtMinQuantity);
			if (MinQuantityView != null) {
				int MinQuantityColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_MINQUANTITY);
				Long MinQuantity = c.getLong(MinQuantityColumnIndex);
				MinQuantityView.setText(String.valueOf(MinQuantity));
			}
			
			// 6 MaxQuantity
			MaxQuantityView = (TextView) v.findViewById(R.id.txtMaxQuantity);
			if (MaxQuantityView != null) {
				int MaxQuantityColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_MAXQUANTITY);
				Long MaxQuantity = c.getLong(MaxQuantityColumnIndex);
				MaxQuantityView.setText(String.valueOf(MaxQuantity));
			}
			
			// 7 IsRequired
			IsRequiredView = (TextView) v.findViewById(R.id.txtIsRequired);
			if (IsRequiredView != null) {
				int IsRequiredColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_ISREQUIRED);
				// IsRequired is stored as a number and read as true when it is above 0, so 1 shows
				// "true" and 0 shows "false".
				Boolean IsRequired = c.getInt(IsRequiredColumnIndex) > 0;
				IsRequiredView.setText(String.valueOf(IsRequired));
			}
			
			// 8 GroupName
			GroupNameView = (TextView) v.findViewById(R.id.txtGroupName);
			if (GroupNameView != null) {
				int GroupNameColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_GROUPNAME);
				String GroupName = c.getString(GroupNameColumnIndex);
				GroupNameView.setText(String.valueOf(GroupName));
			}
			
			// 9 BrandNo
			BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
			if (BrandNoView != null) {
				int BrandNoColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_BRANDNO);
				String BrandNo = c.getString(BrandNoColumnIndex);
				BrandNoView.setText(String.valueOf(BrandNo));
			}
			
			// 10 BrandName
			BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
			if (BrandNameView != null) {
				int BrandNameColumnIndex = c.getColumnIndex(ComboMenuTable.COLUMN_BRANDNAME);
				String BrandName = c.getString(BrandNameColumnIndex);
				BrandNameView.setText(String.valueOf(BrandName));
			}

		}
   
    }
}
