/*
 * Binds rows of a cursor over MealTotalDetail columns to a row layout. newView inflates the layout
 * given at construction. bindView fills whichever of up to 24 text views that layout contains,
 * reading each one from the column with the matching name in the cursor's current row. Views
 * missing from the layout are skipped, so one adapter can serve layouts that show different sets
 * of columns. A CheckedTextView row gets fixed text and no cursor data at all.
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

/**
 * Defines a simple CursorAdapter for MealTotalDetail table
 */
public class MealTotalDetailCursorAdapter extends SimpleCursorAdapter {
   /**
    * The layout resource id is kept for newView; the same id is also passed to the superclass.
    */
   private int layout;

    /**
     * from and to go to the superclass, but bindView below binds by view id and column name and
     * never calls the superclass version. Those arrays therefore do not decide what is shown.
     */
    public MealTotalDetailCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent; the adapter view adds the row itself.
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // A CheckedTextView row gets the fixed text and returns before any column is read.
        if (v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView) v).setText(value);
            return;
        }

        // Every block follows the same pattern: find the view by id, and only if the layout has
        // it, look up the column by name and read it. The cursor needs a column of that name for
        // each such view the layout contains.
        TextView _idView = (TextView) v.findViewById(R.id.txt_id);
        if(_idView!=null) {
            int idColumnIndex = c.getColumnIndex("_id");
            // The long is boxed and then turned into text, so an id of 42 shows as "42".
            Long id = c.getLong(idColumnIndex);
            _idView.setText(String.valueOf(id));
        }

        TextView BillNoView = (TextView) v.findViewById(R.id.txtBillNo);
        if(BillNoView!=null) {
            int BillNoColumnIndex = c.getColumnIndex("BillNo");
            // If getString returns null, String.valueOf turns it into the four letters "null", so
            // no exception is thrown here.
            String BillNo = c.getString(BillNoColumnIndex);
            BillNoView.setText(String.valueOf(BillNo));
        }

        TextView MealSerialNoView = (TextView) v.findViewById(R.id.txtMealSerialNo);
        if(MealSerialNoView!=null) {
            int MealSerialNoColumnIndex = c.getColumnIndex("MealSerialNo");
            Long MealSerialNo = c.getLong(MealSerialNoColumnIndex);
            MealSerialNoView.setText(String.valueOf(MealSerialNo));
        }

        TextView RoomNoView = (TextView) v.findViewById(R.id.txtRoomNo);
        if(RoomNoView!=null) {
            int RoomNoColumnIndex = c.getColumnIndex("RoomNo");
            String RoomNo = c.getString(RoomNoColumnIndex);
            RoomNoView.setText(String.valueOf(RoomNo));
        }

        TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
        if(BrandNoView!=null) {
            int BrandNoColumnIndex = c.getColumnIndex("BrandNo");
            String BrandNo = c.getString(BrandNoColumnIndex);
            BrandNoView.setText(String.valueOf(BrandNo));
        }

        TextView BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
        if(BrandNameView!=null) {
            int BrandNameColumnIndex = c.getColumnIndex("BrandName");
            String BrandName = c.getString(BrandNameColumnIndex);
            BrandNameView.setText(String.valueOf(BrandName));
        }

        TextView UnitPriceView = (TextView) v.findViewById(R.id.txtUnitPrice);
        if(UnitPriceView!=null) {
            int UnitPriceColumnIndex = c.getColumnIndex("UnitPrice");
            // Converting a Float always shows a decimal part: 12 becomes "12.0" and 12.5 stays
            // "12.5".
            Float UnitPrice = c.getFloat(UnitPriceColumnIndex);
            UnitPriceView.setText(String.valueOf(UnitPrice));
        }

        TextView QuantityView = (TextView) v.findViewById(R.id.txtQuantity);
        if(QuantityView!=null) {
            int QuantityColumnIndex = c.getColumnIndex("Quantity");
            Long Quantity = c.getLong(QuantityColumnIndex);
            QuantityView.setText(String.valueOf(Quantity));
        }

        TextView SaleKindIDView = (TextView) v.findViewById(R.id.txtSaleKindID);
        if(SaleKindIDView!=null) {
            int SaleKindIDColumnIndex = c.getColumnIndex("SaleKindID");
            String SaleKindID = c.getString(SaleKindIDColumnIndex);
            SaleKindIDView.setText(String.valueOf(SaleKindID));
        }

        TextView TakeKindIDView = (TextView) v.findViewById(R.id.txtTakeKindID);
        if(TakeKindIDView!=null) {
            int TakeKindIDColumnIndex = c.getColumnIndex("TakeKindID");
            // Id-type columns such as this one are read as strings and shown exactly as stored.
            String TakeKindID = c.getString(TakeKindIDColumnIndex);
            TakeKindIDView.setText(String.valueOf(TakeKindID));
        }

        TextView StoreKindIDView = (TextView) v.findViewById(R.id.txtStoreKindID);
        if(StoreKindIDView!=null) {
            int StoreKindIDColumnIndex = c.getColumnIndex("StoreKindID");
            String StoreKindID = c.getString(StoreKindIDColumnIndex);
            StoreKindIDView.setText(String.valueOf(StoreKindID));
        }

        TextView MealOutGroupView = (TextView) v.findViewById(R.id.txtMealOutGroup);
        if(MealOutGroupView!=null) {
            int MealOutGroupColumnIndex = c.getColumnIndex("MealOutGroup");
            // Read as a long like the serial number and quantity above, so a fractional stored
            // value would lose its fraction.
            Long MealOutGroup = c.getLong(MealOutGroupColumnIndex);
            MealOutGroupView.setText(String.valueOf(MealOutGroup));
        }

        TextView CreateStationIDView = (TextView) v.findViewById(R.id.txtCreateStationID);
        if(CreateStationIDView!=null) {
            int CreateStationIDColumnIndex = c.getColumnIndex("CreateStationID");
            String CreateStationID = c.getString(CreateStationIDColumnIndex);
            CreateStationIDView.setText(String.valueOf(CreateStationID));
        }

        TextView CreateDateTimeView = (TextView) v.findViewById(R.id.txtCreateDateTime);
        if(CreateDateTimeView!=null) {
            int CreateDateTimeColumnIndex = c.getColumnIndex("CreateDateTime");
            // The date-time is read as a string and shown exactly as stored, with no date parsing
            // or formatting.
            String CreateDateTime = c.getString(CreateDateTimeColumnIndex);
            CreateDateTimeView.setText(String.valueOf(CreateDateTime));
        }

        TextView MealBatchNoView = (TextView) v.findViewById(R.id.txtMealBatchNo);
        if(MealBatchNoView!=null) {
            int MealBatchNoColumnIndex = c.getColumnIndex("MealBatchNo");
            String MealBatchNo = c.getString(MealBatchNoColumnIndex);
            MealBatchNoView.setText(String.valueOf(MealBatchNo));
        }

        TextView TakeKindNameView = (TextView) v.findViewById(R.id.txtTakeKindName);
        if(TakeKindNameView!=null) {
            int TakeKindNameColumnIndex = c.getColumnIndex("TakeKindName");
            String TakeKindName = c.getString(TakeKindNameColumnIndex);
            TakeKindNameView.setText(String.valueOf(TakeKindName));
        }

        TextView PlusOrMinusView = (TextView) v.findViewById(R.id.txtPlusOrMinus);
        if(PlusOrMinusView!=null) {
            int PlusOrMinusColumnIndex = c.getColumnIndex("PlusOrMinus");
            String PlusOrMinus = c.getString(PlusOrMinusColumnIndex);
            PlusOrMinusView.setText(String.valueOf(PlusOrMinus));
        }

        TextView SaleKindNameView = (TextView) v.findViewById(R.id.txtSaleKindName);
        if(SaleKindNameView!=null) {
            int SaleKindNameColumnIndex = c.getColumnIndex("SaleKindName");
            String SaleKindName = c.getString(SaleKindNameColumnIndex);
            SaleKindNameView.setText(String.valueOf(SaleKindName));
        }

        TextView MealFeeFlagView = (TextView) v.findViewById(R.id.txtMealFeeFlag);
        if(MealFeeFlagView!=null) {
            int MealFeeFlagColumnIndex = c.getColumnIndex("MealFeeFlag");
            // The integer flag reads as true only when it is greater than 0: 1 gives "true", while
            // 0 or a negative value gives "false".
            Boolean MealFeeFlag = c.getInt(MealFeeFlagColumnIndex) > 0;
            MealFeeFlagView.setText(String.valueOf(MealFeeFlag));
        }

        TextView MealSaleKindShortNameView = (TextView) v.findViewById(R.id.txtMealSaleKindShortName);
        if(MealSaleKindShortNameView!=null) {
            int MealSaleKindShortNameColumnIndex = c.getColumnIndex("MealSaleKindShortName");
            String MealSaleKindShortName = c.getString(MealSaleKindShortNameColumnIndex);
            MealSaleKindShortNameView.setText(String.valueOf(MealSaleKindShortName));
        }

        TextView SalePriceView = (TextView) v.findViewById(R.id.txtSalePrice);
        if(SalePriceView!=null) {
            int SalePriceColumnIndex = c.getColumnIndex("SalePrice");
            // Uses the same float-to-text rule as UnitPrice, so a price of 8 shows as "8.0".
            Float SalePrice = c.getFloat(SalePriceColumnIndex);
            SalePriceView.setText(String.valueOf(SalePrice));
        }

        TextView IsSingleMealView = (TextView) v.findViewById(R.id.txtIsSingleMeal);
        if(IsSingleMealView!=null) {
            int IsSingleMealColumnIndex = c.getColumnIndex("IsSingleMeal");
            // Uses the same greater-than-zero rule as MealFeeFlag.
            Boolean IsSingleMeal = c.getInt(IsSingleMealColumnIndex) > 0;
            IsSingleMealView.setText(String.valueOf(IsSingleMeal));
        }

        TextView LastOperatorView = (TextView) v.findViewById(R.id.txtLastOperator);
        if(LastOperatorView!=null) {
            int LastOperatorColumnIndex = c.getColumnIndex("LastOperator");
            String LastOperator = c.getString(LastOperatorColumnIndex);
            LastOperatorView.setText(String.valueOf(LastOperator));
        }

        // Each block writes only its own view and reads only its own column, so blocks can be
        // added, removed or reordered without affecting the others.
        TextView CreateOperatorView = (TextView) v.findViewById(R.id.txtCreateOperator);
        if(CreateOperatorView!=null) {
            int CreateOperatorColumnIndex = c.getColumnIndex("CreateOperator");
            String CreateOperator = c.getString(CreateOperatorColumnIndex);
            CreateOperatorView.setText(String.valueOf(CreateOperator));
        }

    }
 }
