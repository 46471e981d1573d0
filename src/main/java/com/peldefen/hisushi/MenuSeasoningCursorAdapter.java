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
 * Binds each field by column name in bindView. The adapter requires the cursor to contain an _id
 * column.
 */
public class MenuSeasoningCursorAdapter extends SimpleCursorAdapter {

    private int layout;

    public MenuSeasoningCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);

        // Kept because newView inflates the layout itself.
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the ListView attaches the row itself.
        View v = inflater.inflate(layout, parent, false);

        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c){

        // A CheckedTextView row gets fixed text and no cursor data.
        if(v instanceof CheckedTextView){
            String value = "DefaultValue";
            ((CheckedTextView)v).setText(value);
        }
        else {
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            // Each field is null-checked, so a layout missing one of these views still binds the
            // others.
            if (_idView != null) {
                // getColumnIndex returns -1 when the query did not select the column. The data
                // source's queries select all three.
                int idColumnIndex = c.getColumnIndex(MenuSeasoningTable.COLUMN__ID);      //get the index of the column

                Long id = c.getLong(idColumnIndex);     // get the value from the current cursor row

                _idView.setText(String.valueOf(id));    // display the value on the screen
            }

            TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
            if (BrandNoView != null) {
                int BrandNoColumnIndex = c.getColumnIndex(MenuSeasoningTable.COLUMN_BRANDNO);      // get the index of the column

                String BrandNo = c.getString(BrandNoColumnIndex);     // get the value from the current cursor row

                BrandNoView.setText(String.valueOf(BrandNo));    // display the value on the screen
            }

            TextView SeasoningIDView = (TextView) v.findViewById(R.id.txtSeasoningID);
            if (SeasoningIDView != null) {
                int SeasoningIDColumnIndex = c.getColumnIndex(MenuSeasoningTable.COLUMN_SEASONINGID);      // get the index of the column

                Long SeasoningID = c.getLong(SeasoningIDColumnIndex);     // get the value from the current cursor row

                SeasoningIDView.setText(String.valueOf(SeasoningID));    // display the value on the screen
            }
        }
    }
}
