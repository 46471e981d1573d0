/*
 * Binds each row of a bill discount cursor to a list item view. newView inflates the layout
 * resource given to the constructor, and bindView then fills that view from the current cursor
 * row. For each field, bindView looks up a TextView by id and, if it exists, reads the column of
 * the same name and shows it through String.valueOf. Fields missing from the layout are skipped,
 * so one adapter can serve layouts that show any subset of the columns. A row view that is itself
 * a CheckedTextView gets a fixed text instead of row data.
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

public class BillDiscountCursorAdapter extends SimpleCursorAdapter {
    /**
     * Resource id of the row layout, kept so newView can inflate it directly.
     */
    private int layout;

    public BillDiscountCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false lets the layout params from the XML root apply,
        // while the list view attaches the returned view itself.
        View v = inflater.inflate(this.layout, parent, false);

        return v;
    }

    @Override
    public void bindView(View convertView, Context context, Cursor cursor) {
        // In this branch no cursor column is read, so every row shows the same literal text.
        if (convertView instanceof CheckedTextView) {
            String DefaultValue = "DefaultValue";
            ((CheckedTextView) convertView).setText(DefaultValue);
        } else {
            TextView _idView = (TextView) convertView.findViewById(R.id.txt_id);
            // The null check is what lets a layout leave out any field; without it a missing view
            // would throw when setText is called.
            if (_idView != null) {
                // getColumnIndex returns -1 when the cursor's projection lacks the column, so the
                // query must select every column whose view the layout contains.
                int _idColumnIndex = cursor.getColumnIndex("_id");
                Long _id = cursor.getLong(_idColumnIndex);
                _idView.setText(String.valueOf(_id));
            }
            TextView IDView = (TextView) convertView.findViewById(R.id.txtID);
            if (IDView != null) {
                int IDColumnIndex = cursor.getColumnIndex("ID");
                // For an SQL NULL, getString gives null, and String.valueOf then shows the four
                // letters "null" rather than an empty field.
                String ID = cursor.getString(IDColumnIndex);
                IDView.setText(String.valueOf(ID));
            }
            TextView BillNoView = (TextView) convertView.findViewById(R.id.txtBillNo);
            if (BillNoView != null) {
                int BillNoColumnIndex = cursor.getColumnIndex("BillNo");
                String BillNo = cursor.getString(BillNoColumnIndex);
                BillNoView.setText(String.valueOf(BillNo));
            }
            TextView DiscountIDView = (TextView) convertView.findViewById(R.id.txtDiscountID);
            if (DiscountIDView != null) {
                int DiscountIDColumnIndex = cursor.getColumnIndex("DiscountID");
                String DiscountID = cursor.getString(DiscountIDColumnIndex);
                DiscountIDView.setText(String.valueOf(DiscountID));
            }
            TextView CodeView = (TextView) convertView.findViewById(R.id.txtCode);
            if (CodeView != null) {
                int CodeColumnIndex = cursor.getColumnIndex("Code");
                String Code = cursor.getString(CodeColumnIndex);
                CodeView.setText(String.valueOf(Code));
            }
            TextView DescriptionView = (TextView) convertView.findViewById(R.id.txtDescription);
            if (DescriptionView != null) {
                int DescriptionColumnIndex = cursor.getColumnIndex("Description");
                String Description = cursor.getString(DescriptionColumnIndex);
                DescriptionView.setText(String.valueOf(Description));
            }
            TextView DiscountTypeIDView = (TextView) convertView.findViewById(R.id.txtDiscountTypeID);
            if (DiscountTypeIDView != null) {
                int DiscountTypeIDColumnIndex = cursor.getColumnIndex("DiscountTypeID");
                // The value is boxed into a Long and printed in decimal, e.g. 3 shows as "3".
                Long DiscountTypeID = cursor.getLong(DiscountTypeIDColumnIndex);
                DiscountTypeIDView.setText(String.valueOf(DiscountTypeID));
            }
            TextView DiscountRateView = (TextView) convertView.findViewById(R.id.txtDiscountRate);
            if (DiscountRateView != null) {
                int DiscountRateColumnIndex = cursor.getColumnIndex("DiscountRate");
                // String.valueOf on a Float always prints a decimal point, e.g. a stored 3 shows
                // as "3.0" and 12.5 as "12.5".
                Float DiscountRate = cursor.getFloat(DiscountRateColumnIndex);
                DiscountRateView.setText(String.valueOf(DiscountRate));
            }
            TextView DiscountMoneyView = (TextView) convertView.findViewById(R.id.txtDiscountMoney);
            if (DiscountMoneyView != null) {
                int DiscountMoneyColumnIndex = cursor.getColumnIndex("DiscountMoney");
                Float DiscountMoney = cursor.getFloat(DiscountMoneyColumnIndex);
                DiscountMoneyView.setText(String.valueOf(DiscountMoney));
            }
            TextView VendorIDView = (TextView) convertView.findViewById(R.id.txtVendorID);
            if (VendorIDView != null) {
                int VendorIDColumnIndex = cursor.getColumnIndex("VendorID");
                String VendorID = cursor.getString(VendorIDColumnIndex);
                VendorIDView.setText(String.valueOf(VendorID));
            }
            TextView ReimbursementRateView = (TextView) convertView.findViewById(R.id.txtReimbursementRate);
            if (ReimbursementRateView != null) {
                int ReimbursementRateColumnIndex = cursor.getColumnIndex("ReimbursementRate");
                Float ReimbursementRate = cursor.getFloat(ReimbursementRateColumnIndex);
                ReimbursementRateView.setText(String.valueOf(ReimbursementRate));
            }
            TextView ReimbursementMoneyView = (TextView) convertView.findViewById(R.id.txtReimbursementMoney);
            if (ReimbursementMoneyView != null) {
                int ReimbursementMoneyColumnIndex = cursor.getColumnIndex("ReimbursementMoney");
                Float ReimbursementMoney = cursor.getFloat(ReimbursementMoneyColumnIndex);
                ReimbursementMoneyView.setText(String.valueOf(ReimbursementMoney));
            }
            TextView QuantityView = (TextView) convertView.findViewById(R.id.txtQuantity);
            if (QuantityView != null) {
                int QuantityColumnIndex = cursor.getColumnIndex("Quantity");
                // Quantity is read as an integer column, so it prints without a decimal point,
                // unlike the float columns above.
                Long Quantity = cursor.getLong(QuantityColumnIndex);
                QuantityView.setText(String.valueOf(Quantity));
            }
            TextView AmountView = (TextView) convertView.findViewById(R.id.txtAmount);
            if (AmountView != null) {
                int AmountColumnIndex = cursor.getColumnIndex("Amount");
                Float Amount = cursor.getFloat(AmountColumnIndex);
                AmountView.setText(String.valueOf(Amount));
            }
            TextView ReimbursementAmountView = (TextView) convertView.findViewById(R.id.txtReimbursementAmount);
            if (ReimbursementAmountView != null) {
                int ReimbursementAmountColumnIndex = cursor.getColumnIndex("ReimbursementAmount");
                Float ReimbursementAmount = cursor.getFloat(ReimbursementAmountColumnIndex);
                ReimbursementAmountView.setText(String.valueOf(ReimbursementAmount));
            }
            TextView DiscountAmountView = (TextView) convertView.findViewById(R.id.txtDiscountAmount);
            if (DiscountAmountView != null) {
                int DiscountAmountColumnIndex = cursor.getColumnIndex("DiscountAmount");
                Float DiscountAmount = cursor.getFloat(DiscountAmountColumnIndex);
                DiscountAmountView.setText(String.valueOf(DiscountAmount));
            }
            TextView IsCompatibleWithVIPView = (TextView) convertView.findViewById(R.id.txtIsCompatibleWithVIP);
            if (IsCompatibleWithVIPView != null) {
                int IsCompatibleWithVIPColumnIndex = cursor.getColumnIndex("IsCompatibleWithVIP");
                // The flag is stored as an integer, and any value above zero counts as true: 1
                // shows "true", while 0 or a negative number shows "false".
                Boolean IsCompatibleWithVIP = cursor.getInt(IsCompatibleWithVIPColumnIndex) > 0;
                IsCompatibleWithVIPView.setText(String.valueOf(IsCompatibleWithVIP));
            }
            TextView EnableARTransactionView = (TextView) convertView.findViewById(R.id.txtEnableARTransaction);
            if (EnableARTransactionView != null) {
                int EnableARTransactionColumnIndex = cursor.getColumnIndex("EnableARTransaction");
                // This uses the same integer-to-boolean rule as IsCompatibleWithVIP above, so the
                // column must hold 1 or 0 for the text to be meaningful.
                Boolean EnableARTransaction = cursor.getInt(EnableARTransactionColumnIndex) > 0;
                EnableARTransactionView.setText(String.valueOf(EnableARTransaction));
            }
        }
    }
}
