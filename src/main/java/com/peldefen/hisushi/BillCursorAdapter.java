/*
 * Binds rows of a bill Cursor to views. newView inflates the layout passed at construction, and
 * bindView fills each TextView it finds by reading the matching column by name. The from and to
 * arrays go only to SimpleCursorAdapter; bindView does not call super, so the name lookups here
 * decide what is shown. A row view that is itself a CheckedTextView gets fixed text and no cursor
 * data.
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

public class BillCursorAdapter extends SimpleCursorAdapter{
	 /**
	  * Kept because newView inflates it directly; the same value is also handed to the superclass.
	  */
	 private int layout;

     public BillCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
         super(context, layout, c, from, to);
         this.layout=layout;

     }

     @Override
     public View newView(Context context, Cursor cursor, ViewGroup parent) {
         LayoutInflater inflater = LayoutInflater.from(context);
         // Inflated with attachToRoot false so the list attaches it; every row uses this same
         // layout.
         View v = inflater.inflate(this.layout, parent, false);

         return v;

     }

     @Override
     public void bindView(View v, Context context, Cursor c) {
    	 
         // When the whole row is a CheckedTextView, it receives the fixed text below and no column
         // is read.
         if(v instanceof CheckedTextView){
             String value = "DefaultValue";
             ((CheckedTextView)v).setText(value);
         }else{
             // Each block finds its view and skips it when the layout lacks that id. One adapter
             // can therefore serve layouts that show only some of the columns.
             TextView _idView = (TextView) v.findViewById(R.id.txt_id);
             if(_idView != null){
                 // The column index is resolved by name on every bind, so the cursor's projection
                 // must contain a column named exactly "_id".
                 final int idColumnIndex = c.getColumnIndex("_id");
                 // The long is boxed and printed as decimal text; for example, 42 shows "42".
                 Long id = c.getLong(idColumnIndex);
                 _idView.setText(String.valueOf(id));
             }
             
             TextView BillNoView = (TextView)v.findViewById(R.id.txtBillNo);
             if(BillNoView != null){
                 final int BillNoColumnIndex = c.getColumnIndex("BillNo");
                 // Text columns pass through String.valueOf(Object), so a null String becomes the
                 // text "null".
                 String BillNo = c.getString(BillNoColumnIndex);
                 BillNoView.setText(String.valueOf(BillNo));
             }
             
             TextView DishAmountView = (TextView)v.findViewById(R.id.txtDishAmount);
             if(DishAmountView != null){
                 final int DishAmountColumnIndex = c.getColumnIndex("DishAmount");
                 // Amount columns are read as float and printed in Java float form; for example,
                 // 12.5 shows "12.5" and 100 shows "100.0".
                 Float DishAmount = c.getFloat(DishAmountColumnIndex);
                 DishAmountView.setText(String.valueOf(DishAmount));
             }
             
             TextView OnSaleServiceFeeAmountView = (TextView)v.findViewById(R.id.txtOnSaleServiceFeeAmount);
             if(OnSaleServiceFeeAmountView != null){
                 final int OnSaleServiceFeeAmountColumnIndex = c.getColumnIndex("OnSaleServiceFeeAmount");
                 Float OnSaleServiceFeeAmount = c.getFloat(OnSaleServiceFeeAmountColumnIndex);
                 OnSaleServiceFeeAmountView.setText(String.valueOf(OnSaleServiceFeeAmount));
             }
             
             TextView OnSaleNoServiceFeeAmountView = (TextView)v.findViewById(R.id.txtOnSaleNoServiceFeeAmount);
             if(OnSaleNoServiceFeeAmountView != null){
                 final int OnSaleNoServiceFeeAmountColumnIndex = c.getColumnIndex("OnSaleNoServiceFeeAmount");
                 Float OnSaleNoServiceFeeAmount = c.getFloat(OnSaleNoServiceFeeAmountColumnIndex);
                 OnSaleNoServiceFeeAmountView.setText(String.valueOf(OnSaleNoServiceFeeAmount));
             }
             
             TextView ServiceFeeView = (TextView)v.findViewById(R.id.txtServiceFee);
             if(ServiceFeeView != null){
                 final int ServiceFeeColumnIndex = c.getColumnIndex("ServiceFee");
                 Float ServiceFee = c.getFloat(ServiceFeeColumnIndex);
                 ServiceFeeView.setText(String.valueOf(ServiceFee));
             }
             
             TextView DiscountRateView = (TextView)v.findViewById(R.id.txtDiscountRate);
             if(DiscountRateView != null){
                 final int DiscountRateColumnIndex = c.getColumnIndex("DiscountRate");
                 Float DiscountRate = c.getFloat(DiscountRateColumnIndex);
                 DiscountRateView.setText(String.valueOf(DiscountRate));
             }
             
             TextView DiscountMoneyView = (TextView)v.findViewById(R.id.txtDiscountMoney);
             if(DiscountMoneyView != null){
                 final int DiscountMoneyColumnIndex = c.getColumnIndex("DiscountMoney");
                 Float DiscountMoney = c.getFloat(DiscountMoneyColumnIndex);
                 DiscountMoneyView.setText(String.valueOf(DiscountMoney));
             }
             
             TextView ExtraMoneyView = (TextView)v.findViewById(R.id.txtExtraMoney);
             if(ExtraMoneyView != null){
                 final int ExtraMoneyColumnIndex = c.getColumnIndex("ExtraMoney");
                 Float ExtraMoney = c.getFloat(ExtraMoneyColumnIndex);
                 ExtraMoneyView.setText(String.valueOf(ExtraMoney));
             }
             
             TextView ToiletFeeView = (TextView)v.findViewById(R.id.txtToiletFee);
             if(ToiletFeeView != null){
                 final int ToiletFeeColumnIndex = c.getColumnIndex("ToiletFee");
                 Float ToiletFee = c.getFloat(ToiletFeeColumnIndex);
                 ToiletFeeView.setText(String.valueOf(ToiletFee));
             }
             
             TextView FinalAmountView = (TextView)v.findViewById(R.id.txtFinalAmount);
             if(FinalAmountView != null){
                 final int FinalAmountColumnIndex = c.getColumnIndex("FinalAmount");
                 Float FinalAmount = c.getFloat(FinalAmountColumnIndex);
                 FinalAmountView.setText(String.valueOf(FinalAmount));
             }
             
             TextView CardIDView = (TextView)v.findViewById(R.id.txtCardID);
             if(CardIDView != null){
                 final int CardIDColumnIndex = c.getColumnIndex("CardID");
                 // CardID, MemberName and MemberID are read as strings, like BillNo, unlike the
                 // float amount columns above.
                 String CardID = c.getString(CardIDColumnIndex);
                 CardIDView.setText(String.valueOf(CardID));
             }
             
             TextView MemberNameView = (TextView)v.findViewById(R.id.txtMemberName);
             if(MemberNameView != null){
                 final int MemberNameColumnIndex = c.getColumnIndex("MemberName");
                 String MemberName = c.getString(MemberNameColumnIndex);
                 MemberNameView.setText(String.valueOf(MemberName));
             }
             
             TextView MemberIDView = (TextView)v.findViewById(R.id.txtMemberID);
             if(MemberIDView != null){
                 final int MemberIDColumnIndex = c.getColumnIndex("MemberID");
                 String MemberID = c.getString(MemberIDColumnIndex);
                 MemberIDView.setText(String.valueOf(MemberID));
             }
             
         }
     }
}
