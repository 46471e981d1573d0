/*
 * Binds a cursor over MealQuitKinds to rows of a given layout for the activity's cursor path.
 * newView inflates the layout passed to the constructor. bindView fills the txt_id, txtQuitKindID
 * and txtQuitKindName views by looking up columns by name, in place of the from/to mapping given
 * to the superclass.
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

public class MealQuitKindCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept because newView inflates this layout itself.
     */
    private int layout;

    public MealQuitKindCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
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
        // A CheckedTextView row gets the fixed text "DefaultValue" instead of cursor data.
        if (v instanceof CheckedTextView) {
            CheckedTextView tv = ((CheckedTextView)v);
            String value = "DefaultValue";
            tv.setText(value);
        }
        else {
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            if (_idView != null) {
                // Columns are found by name, so the column order of the cursor does not matter;
                // getColumnIndex returns -1 when the cursor lacks the column. Each view is
                // optional, and a layout missing one of the ids just skips that field.
                int idColumnIndex = c.getColumnIndex(MealQuitKindTable.COLUMN__ID);
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }
            TextView QuitKindIDView = (TextView) v.findViewById(R.id.txtQuitKindID);
            if (QuitKindIDView != null) {
                int QuitKindIDColumnIndex = c.getColumnIndex(MealQuitKindTable.COLUMN_QUITKINDID);
                String QuitKindID = c.getString(QuitKindIDColumnIndex);
                QuitKindIDView.setText(String.valueOf(QuitKindID));
            }
            TextView QuitKindNameView = (TextView) v.findViewById(R.id.txtQuitKindName);
            if (QuitKindNameView != null) {
                int QuitKindNameColumnIndex = c.getColumnIndex(MealQuitKindTable.COLUMN_QUITKINDNAME);
                String QuitKindName = c.getString(QuitKindNameColumnIndex);
                QuitKindNameView.setText(String.valueOf(QuitKindName));
            }
        }
    }
}
