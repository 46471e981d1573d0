/*
 * Binds rows of a database Cursor to views inflated from the single layout resource given at
 * construction. newView only inflates that layout. bindView then fills the row, either with a
 * fixed placeholder when the row view is itself a CheckedTextView, or by looking up each known
 * TextView id and, when the layout has it, writing the matching column of the cursor's current row
 * as text. Columns are found by literal name, so the query must select columns with exactly these
 * names. The from/to mapping is passed to the superclass, but bindView here does not read it.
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

public class OrderCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept because newView inflates this resource directly.
     */
    private int layout;
    public OrderCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
          super(context, layout, c, from, to);
          this.layout = layout;
    }
    /**
     * Inflates with the parent so layout params are resolved, but with attachToRoot false, because
     * the adapter view adds the row itself.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
          final LayoutInflater inflater = LayoutInflater.from(context);
          final View v = inflater.inflate(layout, parent, false);

          return v;
    }
    /**
     * CursorAdapter moves the cursor to the row's position before calling this, so every read
     * below refers to the current row only.
     */
    @Override
    public void bindView(View v, Context context, Cursor cursor) {
    	// A row that is a CheckedTextView gets the fixed text "DefaultValue"; no cursor column is
    	// read for it.
    	if(v instanceof CheckedTextView) {
	    	final String value =   "DefaultValue";
	    	((CheckedTextView)v).setText(value);
    	} else {
		// Every lookup below is null-checked, so a layout may contain any subset of these ids and
		// the missing ones are skipped.
		final TextView _idView = (TextView) v.findViewById(R.id.txt_id);
		
			if (_idView != null) {
	            // "_id" is the column that CursorAdapter already requires for item ids.
	            final int _idColumnIndex = cursor.getColumnIndex("_id");
	            final Long _id = cursor.getLong(_idColumnIndex);
	            _idView.setText(String.valueOf(_id));
	        }
		// Each block repeats the same steps: find the view by id, resolve the column index by
		// name, read the value with the getter for the column's type, and set it as text.
		final TextView OrderIDView = (TextView) v.findViewById(R.id.txtOrderID);
	
	        	if (OrderIDView != null) {
		            final int OrderIDColumnIndex = cursor.getColumnIndex("OrderID");
		            // If getString yields null, String.valueOf resolves to its Object overload and
		            // the view shows the text "null".
		            final String OrderID = cursor.getString(OrderIDColumnIndex);
				OrderIDView.setText(String.valueOf(OrderID));
		        }
		final TextView RoomNoView = (TextView) v.findViewById(R.id.txtRoomNo);
	
	        	if (RoomNoView != null) {
		            final int RoomNoColumnIndex = cursor.getColumnIndex("RoomNo");
		            final String RoomNo = cursor.getString(RoomNoColumnIndex);
				RoomNoView.setText(String.valueOf(RoomNo));
		        }
		final TextView SerialNoView = (TextView) v.findViewById(R.id.txtSerialNo);
	
	        	if (SerialNoView != null) {
		            final int SerialNoColumnIndex = cursor.getColumnIndex("SerialNo");
		            final Long SerialNo = cursor.getLong(SerialNoColumnIndex);
				SerialNoView.setText(String.valueOf(SerialNo));
		        }
		final TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
	
	        	if (BrandNoView != null) {
		            final int BrandNoColumnIndex = cursor.getColumnIndex("BrandNo");
		            final String BrandNo = cursor.getString(BrandNoColumnIndex);
				BrandNoView.setText(String.valueOf(BrandNo));
		        }
		final TextView BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
	
	        	if (BrandNameView != null) {
		            final int BrandNameColumnIndex = cursor.getColumnIndex("BrandName");
		            final String BrandName = cursor.getString(BrandNameColumnIndex);
				BrandNameView.setText(String.valueOf(BrandName));
		        }
		final TextView PinyinView = (TextView) v.findViewById(R.id.txtPinyin);
	
	        	if (PinyinView != null) {
		            final int PinyinColumnIndex = cursor.getColumnIndex("Pinyin");
		            final String Pinyin = cursor.getString(PinyinColumnIndex);
				PinyinView.setText(String.valueOf(Pinyin));
		        }
		final TextView UnitNameView = (TextView) v.findViewById(R.id.txtUnitName);
	
	        	if (UnitNameView != null) {
		            final int UnitNameColumnIndex = cursor.getColumnIndex("UnitName");
		            final String UnitName = cursor.getString(UnitNameColumnIndex);
				UnitNameView.setText(String.valueOf(UnitName));
		        }
		final TextView QuantityView = (TextView) v.findViewById(R.id.txtQuantity);
	
	        	if (QuantityView != null) {
		            final int QuantityColumnIndex = cursor.getColumnIndex("Quantity");
		            // Read as a long, so the quantity shows as plain decimal text, e.g. 3 becomes
		            // "3".
		            final Long Quantity = cursor.getLong(QuantityColumnIndex);
				QuantityView.setText(String.valueOf(Quantity));
		        }
		final TextView MemoView = (TextView) v.findViewById(R.id.txtMemo);
	
	        	if (MemoView != null) {
		            final int MemoColumnIndex = cursor.getColumnIndex("Memo");
		            final String Memo = cursor.getString(MemoColumnIndex);
				MemoView.setText(String.valueOf(Memo));
		        }
		final TextView ParentOrderIDView = (TextView) v.findViewById(R.id.txtParentOrderID);
	
	        	if (ParentOrderIDView != null) {
		            final int ParentOrderIDColumnIndex = cursor.getColumnIndex("ParentOrderID");
		            final String ParentOrderID = cursor.getString(ParentOrderIDColumnIndex);
				ParentOrderIDView.setText(String.valueOf(ParentOrderID));
		        }
		final TextView ParentBrandNoView = (TextView) v.findViewById(R.id.txtParentBrandNo);
	
	        	if (ParentBrandNoView != null) {
		            final int ParentBrandNoColumnIndex = cursor.getColumnIndex("ParentBrandNo");
		            final String ParentBrandNo = cursor.getString(ParentBrandNoColumnIndex);
				ParentBrandNoView.setText(String.valueOf(ParentBrandNo));
		        }
		final TextView ParentMealSerialNoView = (TextView) v.findViewById(R.id.txtParentMealSerialNo);
	
	        	if (ParentMealSerialNoView != null) {
		            final int ParentMealSerialNoColumnIndex = cursor.getColumnIndex("ParentMealSerialNo");
		            final Long ParentMealSerialNo = cursor.getLong(ParentMealSerialNoColumnIndex);
				ParentMealSerialNoView.setText(String.valueOf(ParentMealSerialNo));
		        }
		final TextView CategoryIDView = (TextView) v.findViewById(R.id.txtCategoryID);
	
	        	if (CategoryIDView != null) {
		            final int CategoryIDColumnIndex = cursor.getColumnIndex("CategoryID");
		            final String CategoryID = cursor.getString(CategoryIDColumnIndex);
				CategoryIDView.setText(String.valueOf(CategoryID));
		        }
		final TextView CategoryNameView = (TextView) v.findViewById(R.id.txtCategoryName);
	
	        	if (CategoryNameView != null) {
		            final int CategoryNameColumnIndex = cursor.getColumnIndex("CategoryName");
		            final String CategoryName = cursor.getString(CategoryNameColumnIndex);
				CategoryNameView.setText(String.valueOf(CategoryName));
		        }
		final TextView SalePriceView = (TextView) v.findViewById(R.id.txtSalePrice);
	
	        	if (SalePriceView != null) {
		            final int SalePriceColumnIndex = cursor.getColumnIndex("SalePrice");
		            // Float text keeps a decimal part, e.g. 12 shows as "12.0" and 12.5 as "12.5",
		            // unlike the whole-number format in OrderBaseAdapter.
		            final Float SalePrice = cursor.getFloat(SalePriceColumnIndex);
				SalePriceView.setText(String.valueOf(SalePrice));
		        }
		final TextView IsComboView = (TextView) v.findViewById(R.id.txtIsCombo);
	
	        	if (IsComboView != null) {
		            final int IsComboColumnIndex = cursor.getColumnIndex("IsCombo");
		            // Any positive stored int counts as true: 1 shows "true", while 0 or a
		            // negative value shows "false".
		            final Boolean IsCombo = cursor.getInt(IsComboColumnIndex) > 0;
				IsComboView.setText(String.valueOf(IsCombo));
		        }
		final TextView PrintGroupIDView = (TextView) v.findViewById(R.id.txtPrintGroupID);
	
	        	if (PrintGroupIDView != null) {
		            final int PrintGroupIDColumnIndex = cursor.getColumnIndex("PrintGroupID");
		            final String PrintGroupID = cursor.getString(PrintGroupIDColumnIndex);
				PrintGroupIDView.setText(String.valueOf(PrintGroupID));
		        }
		final TextView ExtraView = (TextView) v.findViewById(R.id.txtExtra);
	
	        	if (ExtraView != null) {
		            final int ExtraColumnIndex = cursor.getColumnIndex("Extra");
		            final String Extra = cursor.getString(ExtraColumnIndex);
				ExtraView.setText(String.valueOf(Extra));
		        }
		final TextView OrderDateTimeView = (TextView) v.findViewById(R.id.txtOrderDateTime);
	
	        	if (OrderDateTimeView != null) {
		            // The date/time column is read as raw text and shown unchanged, with no
		            // parsing or formatting.
		            final int OrderDateTimeColumnIndex = cursor.getColumnIndex("OrderDateTime");
		            final String OrderDateTime = cursor.getString(OrderDateTimeColumnIndex);
				OrderDateTimeView.setText(String.valueOf(OrderDateTime));
		        }
	}
    }
}
