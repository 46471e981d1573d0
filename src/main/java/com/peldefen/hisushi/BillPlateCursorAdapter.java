/*
 * Binds rows of a BillPlates cursor to views built from a caller-chosen layout. newView inflates
 * that layout for each new row. bindView then fills only the TextViews the layout actually has,
 * looking columns up by the names in BillPlateTable, so one adapter serves layouts that show any
 * subset of the columns. A CheckedTextView row instead gets a fixed text.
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

public class BillPlateCursorAdapter    extends SimpleCursorAdapter{
	/**
	 * Kept because newView inflates this same layout on its own rather than going through the
	 * parent class.
	 */
	private int layout;
	public BillPlateCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
			super(context, layout, c, from, to);
			this.layout = layout;
	}
	@Override
	    public View newView(Context context, Cursor cursor, ViewGroup parent) {
	        final LayoutInflater inflater = LayoutInflater.from(context);
	        View v; 
	        // attachToRoot is false because the list view adds the returned row to its parent
	        // itself.
	        v = inflater.inflate(layout, parent, false);
	        return v;
	    }

	@Override
	public void bindView(View v, Context context, Cursor c) {
		String textValue;
		
		// A CheckedTextView row gets the same fixed text for every cursor row, and no column is
		// read.
		if (v instanceof CheckedTextView) {
			textValue= "DefaultValue";
			((CheckedTextView) v).setText(textValue);
		} else {

		 TextView _idView =(TextView) v.findViewById(R.id.txt_id);
		 // Each field is bound only if its view exists in the layout. Its column is found by name,
		 // so the cursor must include that column (getColumnIndex gives -1 when it is absent).
		 if (_idView  !=  null) {
			 int idColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN__ID);
			 Long id = c.getLong(idColumnIndex);
			 _idView.setText(String.valueOf(id));
		 }
		 TextView BillNoView =(TextView) v.findViewById(R.id.txtBillNo);
		 if (BillNoView  !=  null) {
			 int BillNoColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_BILLNO);
			 String BillNo = c.getString(BillNoColumnIndex);
			 BillNoView.setText(String.valueOf(BillNo));
		 }
		 TextView PlateIDView =(TextView) v.findViewById(R.id.txtPlateID);
		 if (PlateIDView  !=  null) {
			 int PlateIDColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_PLATEID);
			 String PlateID = c.getString(PlateIDColumnIndex);
			 PlateIDView.setText(String.valueOf(PlateID));
		 }
		 TextView NameView =(TextView) v.findViewById(R.id.txtName);
		 if (NameView  !=  null) {
			 int NameColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_NAME);
			 String Name = c.getString(NameColumnIndex);
			 NameView.setText(String.valueOf(Name));
		 }
		 TextView ForeColorView =(TextView) v.findViewById(R.id.txtForeColor);
		 if (ForeColorView  !=  null) {
			 int ForeColorColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_FORECOLOR);
			 String ForeColor = c.getString(ForeColorColumnIndex);
			 ForeColorView.setText(String.valueOf(ForeColor));
		 }
		 TextView BackColorView =(TextView) v.findViewById(R.id.txtBackColor);
		 if (BackColorView  !=  null) {
			 int BackColorColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_BACKCOLOR);
			 String BackColor = c.getString(BackColorColumnIndex);
			 BackColorView.setText(String.valueOf(BackColor));
		 }
		 TextView PriceView =(TextView) v.findViewById(R.id.txtPrice);
		 if (PriceView  !=  null) {
			 int PriceColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_PRICE);
			 // The float is boxed and printed with String.valueOf, so a price of 12.5 shows as
			 // "12.5".
			 Float Price = c.getFloat(PriceColumnIndex);
			 PriceView.setText(String.valueOf(Price));
		 }
		 TextView QuantityView =(TextView) v.findViewById(R.id.txtQuantity);
		 if (QuantityView  !=  null) {
			 int QuantityColumnIndex = c.getColumnIndex(BillPlateTable.COLUMN_QUANTITY);
			 Long Quantity = c.getLong(QuantityColumnIndex);
			 QuantityView.setText(String.valueOf(Quantity));
		 }
		 
		}


	}
}
