/*
 * Binds rows of a Members table cursor to views inflated from the layout given at construction.
 * newView only inflates the layout. bindView fills whichever of the known TextViews the layout
 * contains, each from the MemberTable column of the same meaning, so one adapter can serve layouts
 * that show any subset of the columns. A CheckedTextView row gets a fixed text instead of cursor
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

public class MemberCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept because newView inflates the layout itself.
     */
    private int layout;

    public MemberCursorAdapter(Context context, int layout, Cursor c,
                               String[] from, int[] to) {
        // from and to go to SimpleCursorAdapter, but bindView is overridden below without calling
        // super, so its own column-to-view mapping is what fills the rows.
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false; the list adds the view itself.
        View v = inflater.inflate(layout, parent, false);

        return v;
    }

    public void bindView(View v, Context context, Cursor c) {
        if (v instanceof CheckedTextView) {

            // Every row in this branch shows the fixed text DefaultValue, and the cursor is not
            // read.
            String value = "DefaultValue";

            TextView nameView = ((CheckedTextView) v);
            nameView.setText(value);

        } else {

            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            // Each block runs only if the layout has that view id, so a missing view is simply
            // skipped. Columns are looked up by their MemberTable names.
            if (null != _idView) {

                int idColumnIndex = c.getColumnIndex(MemberTable.COLUMN__ID);
                // _id is MemberTable's integer primary key and is shown as decimal text.
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));

            }
            TextView MemberIDView = (TextView) v.findViewById(R.id.txtMemberID);
            if (null != MemberIDView) {

                int MemberIDColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_MEMBERID);
                String MemberID = c.getString(MemberIDColumnIndex);
                // A null column value becomes the text null through String.valueOf, here and in
                // the blocks below.
                MemberIDView.setText(String.valueOf(MemberID));

            }
            TextView NameView = (TextView) v.findViewById(R.id.txtName);
            if (null != NameView) {

                int NameColumnIndex = c.getColumnIndex(MemberTable.COLUMN_NAME);
                String Name = c.getString(NameColumnIndex);
                NameView.setText(String.valueOf(Name));

            }
            TextView BirthDateView = (TextView) v.findViewById(R.id.txtBirthDate);
            if (null != BirthDateView) {

                int BirthDateColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_BIRTHDATE);
                String BirthDate = c.getString(BirthDateColumnIndex);
                BirthDateView.setText(String.valueOf(BirthDate));

            }
            TextView CellPhoneView = (TextView) v.findViewById(R.id.txtCellPhone);
            if (null != CellPhoneView) {

                int CellPhoneColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_CELLPHONE);
                String CellPhone = c.getString(CellPhoneColumnIndex);
                CellPhoneView.setText(String.valueOf(CellPhone));

            }
            TextView EmailView = (TextView) v.findViewById(R.id.txtEmail);
            if (null != EmailView) {

                int EmailColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_EMAIL);
                String Email = c.getString(EmailColumnIndex);
                EmailView.setText(String.valueOf(Email));

            }
            TextView GenderView = (TextView) v.findViewById(R.id.txtGender);
            if (null != GenderView) {

                int GenderColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_GENDER);
                String Gender = c.getString(GenderColumnIndex);
                GenderView.setText(String.valueOf(Gender));

            }
            TextView ReceiveSMSView = (TextView) v.findViewById(R.id.txtReceiveSMS);
            if (null != ReceiveSMSView) {

                int ReceiveSMSColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_RECEIVESM);
                // ReceiveSMS is stored in a NUMERIC column, and any positive value shows as true.
                // For example, 1 gives true and 0 gives false.
                Boolean ReceiveSMS = c.getInt(ReceiveSMSColumnIndex) > 0;
                ReceiveSMSView.setText(String.valueOf(ReceiveSMS));

            }
            TextView HYKHView = (TextView) v.findViewById(R.id.txtHYKH);
            if (null != HYKHView) {

                int HYKHColumnIndex = c
                        .getColumnIndex(MemberTable.COLUMN_HYKH);
                String HYKH = c.getString(HYKHColumnIndex);
                HYKHView.setText(String.valueOf(HYKH));

            }

        }
    }
}
