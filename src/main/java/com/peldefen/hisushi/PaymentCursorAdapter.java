/*
 * Binds rows of a cursor over the payment table to a layout chosen by the caller. newView inflates
 * that layout for each new row. bindView then fills whichever of the fourteen known TextViews the
 * layout contains, each from the cursor column of the same name, reading the cursor's current row.
 * Columns stored as integers or reals are read with getLong or getFloat, and the rest with
 * getString.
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

public class PaymentCursorAdapter extends SimpleCursorAdapter {

    /**
     * Layout resource id passed to the constructor; newView inflates it for every new row.
     */
    private int layout;

    public PaymentCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the row takes the parent's layout params while the list view
        // adds the row itself.
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // A row whose root is itself a CheckedTextView has no child fields to look up, so it is
        // handled before the findViewById branch.
        if(v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView) v).setText(value);
        } else {
            // Each field is optional. When a layout omits an id, findViewById returns null and
            // that column is not read, so one adapter can serve layouts that show any subset of
            // the columns.
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            if (_idView != null) {
                // Column indexes are looked up by name for every row, so the order of the cursor's
                // projection does not matter as long as the column for each shown field is
                // present.
                int idColumnIndex = c.getColumnIndex("_id");
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }
            TextView IDView = (TextView) v.findViewById(R.id.txtID);
            if (IDView != null) {
                int IDColumnIndex = c.getColumnIndex("ID");
                // getString returns null for an SQL NULL, and String.valueOf then puts the text
                // null in the view.
                String ID = c.getString(IDColumnIndex);
                IDView.setText(String.valueOf(ID));
            }
            TextView BillNoView = (TextView) v.findViewById(R.id.txtBillNo);
            if (BillNoView != null) {
                int BillNoColumnIndex = c.getColumnIndex("BillNo");
                String BillNo = c.getString(BillNoColumnIndex);
                BillNoView.setText(String.valueOf(BillNo));
            }
            TextView InvoiceNoView = (TextView) v.findViewById(R.id.txtInvoiceNo);
            if (InvoiceNoView != null) {
                int InvoiceNoColumnIndex = c.getColumnIndex("InvoiceNo");
                String InvoiceNo = c.getString(InvoiceNoColumnIndex);
                InvoiceNoView.setText(String.valueOf(InvoiceNo));
            }
            TextView GroupNoView = (TextView) v.findViewById(R.id.txtGroupNo);
            if (GroupNoView != null) {
                int GroupNoColumnIndex = c.getColumnIndex("GroupNo");
                // GroupNo, Reservation1 and Reservation2 are read as long and Amount as float,
                // matching their INTEGER and REAL column types. The boxed values come from
                // primitives, so they are never null.
                Long GroupNo = c.getLong(GroupNoColumnIndex);
                GroupNoView.setText(String.valueOf(GroupNo));
            }
            TextView AmountView = (TextView) v.findViewById(R.id.txtAmount);
            if (AmountView != null) {
                int AmountColumnIndex = c.getColumnIndex("Amount");
                // Reading a REAL through getFloat narrows it to float precision. For example, a
                // stored 1234567.89 becomes 1234567.875 and displays as 1234567.9.
                Float Amount = c.getFloat(AmountColumnIndex);
                AmountView.setText(String.valueOf(Amount));
            }
            TextView PaymentTypeIDView = (TextView) v.findViewById(R.id.txtPaymentTypeID);
            if (PaymentTypeIDView != null) {
                int PaymentTypeIDColumnIndex = c.getColumnIndex("PaymentTypeID");
                String PaymentTypeID = c.getString(PaymentTypeIDColumnIndex);
                PaymentTypeIDView.setText(String.valueOf(PaymentTypeID));
            }
            TextView MemoView = (TextView) v.findViewById(R.id.txtMemo);
            if (MemoView != null) {
                int MemoColumnIndex = c.getColumnIndex("Memo");
                String Memo = c.getString(MemoColumnIndex);
                MemoView.setText(String.valueOf(Memo));
            }
            TextView BusinessIDView = (TextView) v.findViewById(R.id.txtBusinessID);
            if (BusinessIDView != null) {
                int BusinessIDColumnIndex = c.getColumnIndex("BusinessID");
                String BusinessID = c.getString(BusinessIDColumnIndex);
                BusinessIDView.setText(String.valueOf(BusinessID));
            }
            TextView CreditCardNoView = (TextView) v.findViewById(R.id.txtCreditCardNo);
            if (CreditCardNoView != null) {
                int CreditCardNoColumnIndex = c.getColumnIndex("CreditCardNo");
                String CreditCardNo = c.getString(CreditCardNoColumnIndex);
                CreditCardNoView.setText(String.valueOf(CreditCardNo));
            }
            TextView ReservationAView = (TextView) v.findViewById(R.id.txtReservationA);
            if (ReservationAView != null) {
                int ReservationAColumnIndex = c.getColumnIndex("ReservationA");
                String ReservationA = c.getString(ReservationAColumnIndex);
                ReservationAView.setText(String.valueOf(ReservationA));
            }
            TextView ReservationBView = (TextView) v.findViewById(R.id.txtReservationB);
            if (ReservationBView != null) {
                int ReservationBColumnIndex = c.getColumnIndex("ReservationB");
                String ReservationB = c.getString(ReservationBColumnIndex);
                ReservationBView.setText(String.valueOf(ReservationB));
            }
            TextView Reservation1View = (TextView) v.findViewById(R.id.txtReservation1);
            if (Reservation1View != null) {
                int Reservation1ColumnIndex = c.getColumnIndex("Reservation1");
                Long Reservation1 = c.getLong(Reservation1ColumnIndex);
                Reservation1View.setText(String.valueOf(Reservation1));
            }
            TextView Reservation2View = (TextView) v.findViewById(R.id.txtReservation2);
            if (Reservation2View != null) {
                int Reservation2ColumnIndex = c.getColumnIndex("Reservation2");
                Long Reservation2 = c.getLong(Reservation2ColumnIndex);
                Reservation2View.setText(String.valueOf(Reservation2));
            }
        }
    }
}
