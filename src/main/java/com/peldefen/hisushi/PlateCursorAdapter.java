/*
 * Binds rows of a plate cursor into the given layout. newView inflates that layout, and bindView
 * finds each of six TextViews and fills it from the column of the same name, skipping any view the
 * layout lacks. A row that is itself a CheckedTextView, as drop-down layouts use, gets only a
 * fixed placeholder text and no column is read.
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

public class PlateCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept so that newView inflates the same layout that was passed to the superclass.
     */
    private int layout;
    
    public PlateCursorAdapter(Context context, int layout, Cursor c,
                                String[] from, int[] to) {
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
        // 如果是 Spinner 元件，代表是 Dropdown View
        if(v instanceof CheckedTextView ) {
            String value = "DefaultValue"; //預設值: 以防產生無意義的運算
            // Here the whole row is the CheckedTextView, so its text is set directly.
            CheckedTextView PlatesText = (CheckedTextView )v;
            PlatesText.setText(value);
        }
        else
        {
        TextView _idText = (TextView) v.findViewById(R.id.txt_id);
        // The null checks let a layout that omits some of these ids still use this binding.
        if (_idText != null) {
            // Columns are found by name, so the cursor's column order does not matter;
            // getColumnIndex returns -1 when a column is missing.
            int _idColumnIndex = c.getColumnIndex("_id");
            Long _id = c.getLong(_idColumnIndex);
            _idText.setText(String.valueOf(_id));
        }

        TextView IDText = (TextView) v.findViewById(R.id.txtID);
        if (IDText != null) {
            int IDColumnIndex = c.getColumnIndex("ID");
            String ID = c.getString(IDColumnIndex);
            IDText.setText(String.valueOf(ID));
        }

        TextView NameText = (TextView) v.findViewById(R.id.txtName);
        if (NameText != null) {
            int NameColumnIndex = c.getColumnIndex("Name");
            String Name = c.getString(NameColumnIndex);
            NameText.setText(String.valueOf(Name));
        }

        TextView PriceText = (TextView) v.findViewById(R.id.txtPrice);
        if (PriceText != null) {
            int PriceColumnIndex = c.getColumnIndex("Price");
            // getFloat returns a primitive that is then boxed, so Price here is never null.
            Float Price = c.getFloat(PriceColumnIndex);
            PriceText.setText(String.valueOf(Price));
        }

        TextView ForeColorText = (TextView) v.findViewById(R.id.txtForeColor);
        if (ForeColorText != null) {
            int ForeColorColumnIndex = c.getColumnIndex("ForeColor");
            String ForeColor = c.getString(ForeColorColumnIndex);
            ForeColorText.setText(String.valueOf(ForeColor));
        }

        TextView BackColorText = (TextView) v.findViewById(R.id.txtBackColor);
        if (BackColorText != null) {
            int BackColorColumnIndex = c.getColumnIndex("BackColor");
            String BackColor = c.getString(BackColorColumnIndex);
            BackColorText.setText(String.valueOf(BackColor));
        }
        }
    }
}
