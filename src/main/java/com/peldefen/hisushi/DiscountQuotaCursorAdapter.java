/*
 * Binds rows of a discount-quota cursor to the six-field row layout. newView inflates the layout
 * given to the constructor. bindView reads each column by name from the cursor's current row and
 * writes it to the matching TextView, skipping any field the layout lacks.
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

public class DiscountQuotaCursorAdapter extends SimpleCursorAdapter {

    /**
     * Kept here because newView inflates the layout itself instead of leaving that to the
     * superclass.
     */
    private int layout;

    public DiscountQuotaCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        // The cursor must include a column named _id, which CursorAdapter requires;
        // DiscountQuotaTable.COLUMN__ID supplies it.
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the list adds the row itself.
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {

        // If the row view is a CheckedTextView, it gets a fixed literal text and no column data is
        // read.
        if (v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView) v).setText(value);
        }
        else{
            // Each field is looked up by id and filled only if the layout has it, so a layout with
            // fewer fields still binds.
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            if(_idView!=null){
                // Columns are found by name on every bind, so the cursor's column order does not
                // matter; only the names have to match DiscountQuotaTable.
                int idColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN__ID);
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }

            TextView OperatorIDView = (TextView) v.findViewById(R.id.txtOperatorID);
            if(OperatorIDView!=null){
                int OperatorIDColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN_OPERATORID);
                String OperatorID = c.getString(OperatorIDColumnIndex);
                OperatorIDView.setText(String.valueOf(OperatorID));
            }

            TextView MaxItemDiscountRateView = (TextView) v.findViewById(R.id.txtMaxItemDiscountRate);
            if(MaxItemDiscountRateView!=null){
                int MaxItemDiscountRateColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN_MAXITEMDISCOUNTRATE);
                // Real columns are read as floats and shown with String.valueOf, so 0.5 becomes
                // "0.5".
                Float MaxItemDiscountRate = c.getFloat(MaxItemDiscountRateColumnIndex);
                MaxItemDiscountRateView.setText(String.valueOf(MaxItemDiscountRate));
            }

            TextView MaxItemDiscountMoneyView = (TextView) v.findViewById(R.id.txtMaxItemDiscountMoney);
            if(MaxItemDiscountMoneyView!=null){
                int MaxItemDiscountMoneyColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN_MAXITEMDISCOUNTMONEY);
                Float MaxItemDiscountMoney = c.getFloat(MaxItemDiscountMoneyColumnIndex);
                MaxItemDiscountMoneyView.setText(String.valueOf(MaxItemDiscountMoney));
            }

            TextView MaxBillDiscountRateView = (TextView) v.findViewById(R.id.txtMaxBillDiscountRate);
            if(MaxBillDiscountRateView!=null){
                int MaxBillDiscountRateColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN_MAXBILLDISCOUNTRATE);
                Float MaxBillDiscountRate = c.getFloat(MaxBillDiscountRateColumnIndex);
                MaxBillDiscountRateView.setText(String.valueOf(MaxBillDiscountRate));
            }

            TextView MaxBillDiscountMoneyView = (TextView) v.findViewById(R.id.txtMaxBillDiscountMoney);
            if(MaxBillDiscountMoneyView!=null){
                int MaxBillDiscountMoneyColumnIndex = c.getColumnIndex(DiscountQuotaTable.COLUMN_MAXBILLDISCOUNTMONEY);
                Float MaxBillDiscountMoney = c.getFloat(MaxBillDiscountMoneyColumnIndex);
                MaxBillDiscountMoneyView.setText(String.valueOf(MaxBillDiscountMoney));
            }

        }
    }
}
