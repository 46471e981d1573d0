/*
 * Binds each row of a payment-type Cursor to the layout given at construction, reading the _id,
 * ID, Name and RecordStatusID columns by name. newView only inflates the layout and bindView fills
 * it, so one inflated row can be rebound to other cursor positions as the list scrolls.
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

public class PaymentTypeCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept because newView inflates the layout itself instead of relying on the superclass.
     */
    private int layout;

    public PaymentTypeCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // A CheckedTextView row gets a fixed text and no cursor data.
        if (v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView) v).setText(value);
        } else {
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            // Each field is filled only if the layout has its view, so a layout may omit any of
            // the four. The cursor, though, must have the named column for every view that is
            // present.
            if (_idView != null) {
                int idColumnIndex;
                idColumnIndex = c.getColumnIndex("_id");
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }

            TextView IDView = (TextView) v.findViewById(R.id.txtID);
            if (IDView != null) {
                int IDColumnIndex;
                IDColumnIndex = c.getColumnIndex("ID");
                String ID = c.getString(IDColumnIndex);
                IDView.setText(String.valueOf(ID));
            }

            TextView NameView = (TextView) v.findViewById(R.id.txtName);
            if (NameView != null) {
                int NameColumnIndex;
                NameColumnIndex = c.getColumnIndex("Name");
                String Name = c.getString(NameColumnIndex);
                // String.valueOf turns a NULL column, which getString returns as null, into the
                // text "null".
                NameView.setText(String.valueOf(Name));
            }

            TextView RecordStatusIDView = (TextView) v.findViewById(R.id.txtRecordStatusID);
            if (RecordStatusIDView != null) {
                int RecordStatusIDColumnIndex;
                RecordStatusIDColumnIndex = c.getColumnIndex("RecordStatusID");
                String RecordStatusID = c.getString(RecordStatusIDColumnIndex);
                RecordStatusIDView.setText(String.valueOf(RecordStatusID));
            }

        }
    }
}
