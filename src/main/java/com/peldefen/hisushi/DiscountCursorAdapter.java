/*
 * Binds rows of a discount query Cursor to views of a layout chosen by the caller. newView
 * inflates that layout for each new row, and bindView fills it from the cursor's current row.
 * bindView looks up each child view by id and, only where the view exists, reads the column of the
 * same name. Ids, texts and dates are read as strings or longs, rates and money as floats, and the
 * two flag columns as booleans derived from integers. A view that is itself a CheckedTextView gets
 * a fixed text instead and reads no columns.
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

public class DiscountCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Kept so newView can inflate the same layout that was given to the superclass.
	 */
	private int layout;
	public DiscountCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout; 
		
	}
	@Override
    public View newView (Context context, Cursor cursor, ViewGroup parent) { 
        // Inflated with the parent for layout params but not attached; the adapter positions the
        // cursor and calls bindView afterwards to fill the new view.
        LayoutInflater inflater = LayoutInflater.from(context); 
        View v = inflater.inflate(layout, parent, false); 
        return v; 
    }
   @Override
    public void bindView(View v, Context context, Cursor c) { 
	   
	   // A CheckedTextView gets only the fixed text below and skips every column.
	   if (v instanceof CheckedTextView) 
	    {
	        String value = "DefaultValue";
	        /* Then we set the TextView */
	        ((CheckedTextView) v).setText(value);
	    } // For list view.
	  
	  else {

   	   
		   // Each block below runs only when the layout has that view, so a layout may carry any
		   // subset of these ids; getColumnIndex returns -1 for a column the query lacks, so every
		   // column whose view is present must be in the cursor.
		   TextView _idView = (TextView) v.findViewById(R.id.txt_id);
	       if (_idView != null) {
	           int idColumnIndex =
	                    c.getColumnIndex("_id");
	           // The _id column is read as a long, separately from the ID column, which is read as
	           // a string.
	           Long id = c.getLong(idColumnIndex);
	           _idView.setText(String.valueOf(id));
	       }
		   
	       TextView IDView = (TextView) v.findViewById(R.id.txtID);
	       if (IDView != null) {
	           int IDColumnIndex =
	                    c.getColumnIndex("ID");
	           String ID = c.getString(IDColumnIndex);
	           IDView.setText(String.valueOf(ID));
	       }
		   
	       TextView CodeView = (TextView) v.findViewById(R.id.txtCode);
	       if (CodeView != null) {
	           int CodeColumnIndex =
	                    c.getColumnIndex("Code");
	           String Code = c.getString(CodeColumnIndex);
	           CodeView.setText(String.valueOf(Code));
	       }
		   
	       TextView DescriptionView = (TextView) v.findViewById(R.id.txtDescription);
	       if (DescriptionView != null) {
	           int DescriptionColumnIndex =
	                    c.getColumnIndex("Description");
	           String Description = c.getString(DescriptionColumnIndex);
	           DescriptionView.setText(String.valueOf(Description));
	       }
		   
	       TextView DiscountTypeIDView = (TextView) v.findViewById(R.id.txtDiscountTypeID);
	       if (DiscountTypeIDView != null) {
	           int DiscountTypeIDColumnIndex =
	                    c.getColumnIndex("DiscountTypeID");
	           Long DiscountTypeID = c.getLong(DiscountTypeIDColumnIndex);
	           DiscountTypeIDView.setText(String.valueOf(DiscountTypeID));
	       }
		   
	       TextView DiscountTypeNameView = (TextView) v.findViewById(R.id.txtDiscountTypeName);
	       if (DiscountTypeNameView != null) {
	           int DiscountTypeNameColumnIndex =
	                    c.getColumnIndex("DiscountTypeName");
	           String DiscountTypeName = c.getString(DiscountTypeNameColumnIndex);
	           DiscountTypeNameView.setText(String.valueOf(DiscountTypeName));
	       }
		   
	       TextView DiscountRateView = (TextView) v.findViewById(R.id.txtDiscountRate);
	       if (DiscountRateView != null) {
	           int DiscountRateColumnIndex =
	                    c.getColumnIndex("DiscountRate");
	           // Floats print with a decimal point, so a stored 85 shows as "85.0", without the
	           // grouping format the list adapter applies.
	           Float DiscountRate = c.getFloat(DiscountRateColumnIndex);
	           DiscountRateView.setText(String.valueOf(DiscountRate));
	       }
		   
	       TextView DiscountMoneyView = (TextView) v.findViewById(R.id.txtDiscountMoney);
	       if (DiscountMoneyView != null) {
	           int DiscountMoneyColumnIndex =
	                    c.getColumnIndex("DiscountMoney");
	           Float DiscountMoney = c.getFloat(DiscountMoneyColumnIndex);
	           DiscountMoneyView.setText(String.valueOf(DiscountMoney));
	       }
		   
	       TextView BeginDateTimeView = (TextView) v.findViewById(R.id.txtBeginDateTime);
	       if (BeginDateTimeView != null) {
	           int BeginDateTimeColumnIndex =
	                    c.getColumnIndex("BeginDateTime");
	           // The date is shown exactly as the column stores it, with no parsing or formatting.
	           String BeginDateTime = c.getString(BeginDateTimeColumnIndex);
	           BeginDateTimeView.setText(String.valueOf(BeginDateTime));
	       }
		   
	       TextView EndDateTimeView = (TextView) v.findViewById(R.id.txtEndDateTime);
	       if (EndDateTimeView != null) {
	           int EndDateTimeColumnIndex =
	                    c.getColumnIndex("EndDateTime");
	           String EndDateTime = c.getString(EndDateTimeColumnIndex);
	           EndDateTimeView.setText(String.valueOf(EndDateTime));
	       }
		   
	       TextView VendorIDView = (TextView) v.findViewById(R.id.txtVendorID);
	       if (VendorIDView != null) {
	           int VendorIDColumnIndex =
	                    c.getColumnIndex("VendorID");
	           String VendorID = c.getString(VendorIDColumnIndex);
	           VendorIDView.setText(String.valueOf(VendorID));
	       }
		   
	       TextView VendorNameView = (TextView) v.findViewById(R.id.txtVendorName);
	       if (VendorNameView != null) {
	           int VendorNameColumnIndex =
	                    c.getColumnIndex("VendorName");
	           String VendorName = c.getString(VendorNameColumnIndex);
	           VendorNameView.setText(String.valueOf(VendorName));
	       }
		   
	       TextView ReimbursementRateView = (TextView) v.findViewById(R.id.txtReimbursementRate);
	       if (ReimbursementRateView != null) {
	           int ReimbursementRateColumnIndex =
	                    c.getColumnIndex("ReimbursementRate");
	           Float ReimbursementRate = c.getFloat(ReimbursementRateColumnIndex);
	           ReimbursementRateView.setText(String.valueOf(ReimbursementRate));
	       }
		   
	       TextView ReimbursementMoneyView = (TextView) v.findViewById(R.id.txtReimbursementMoney);
	       if (ReimbursementMoneyView != null) {
	           int ReimbursementMoneyColumnIndex =
	                    c.getColumnIndex("ReimbursementMoney");
	           Float ReimbursementMoney = c.getFloat(ReimbursementMoneyColumnIndex);
	           ReimbursementMoneyView.setText(String.valueOf(ReimbursementMoney));
	       }
		   
	       TextView LimitedCountView = (TextView) v.findViewById(R.id.txtLimitedCount);
	       if (LimitedCountView != null) {
	           int LimitedCountColumnIndex =
	                    c.getColumnIndex("LimitedCount");
	           // Read as a long, so a limit of 5 shows as "5" with no decimal point.
	           Long LimitedCount = c.getLong(LimitedCountColumnIndex);
	           LimitedCountView.setText(String.valueOf(LimitedCount));
	       }
		   
	       // This id belongs to a CheckBox in the list adapter's row; CheckBox extends TextView,
	       // so the cast holds, and here the flag becomes the box's label rather than its checked
	       // state.
	       TextView IsCompatibleWithVIPView = (TextView) v.findViewById(R.id.txtIsCompatibleWithVIP);
	       if (IsCompatibleWithVIPView != null) {
	           int IsCompatibleWithVIPColumnIndex =
	                    c.getColumnIndex("IsCompatibleWithVIP");
	           // Any positive integer counts as true: 1 gives "true", while 0 or a negative value
	           // gives "false".
	           Boolean IsCompatibleWithVIP =
	                    c.getInt(IsCompatibleWithVIPColumnIndex) > 0;
	           IsCompatibleWithVIPView.setText(String.valueOf(IsCompatibleWithVIP));
	       }
		   
	       TextView EnableARTransactionView = (TextView) v.findViewById(R.id.txtEnableARTransaction);
	       if (EnableARTransactionView != null) {
	           int EnableARTransactionColumnIndex =
	                    c.getColumnIndex("EnableARTransaction");
	           // Same integer-to-flag rule as IsCompatibleWithVIP: only values above 0 render as
	           // "true".
	           Boolean EnableARTransaction =
	                    c.getInt(EnableARTransactionColumnIndex) > 0;
	           EnableARTransactionView.setText(String.valueOf(EnableARTransaction));
	       }
		   
		   
	   }
	}
   
}
