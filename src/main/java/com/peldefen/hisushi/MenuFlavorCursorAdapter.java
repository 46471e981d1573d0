/*
 * Binds rows of a MenuFlavors cursor to list item views, looking up each column by name and
 * writing its value as text. newView inflates the layout id saved from the constructor. bindView
 * then fills whichever of the seven TextViews the inflated view contains and skips any that are
 * missing. A CheckedTextView row instead gets fixed text. The from and to arrays reach
 * SimpleCursorAdapter, but because bindView is overridden, the code here is what fills the rows.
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

public class MenuFlavorCursorAdapter extends SimpleCursorAdapter {
    /**
     * Kept so that newView can inflate the same layout the superclass was given.
     */
    private int layout;

    /**
     * @param context The context where the ListView is running
     * @param layout  resource identifier of the layout inflated for each list item
     * @param c       The database cursor.
     * @param from    A list of column names representing the data to bind to the UI.
     * @param to      The views that should display the columns in the "from" parameter.
     */
    public MenuFlavorCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the ListView adds the returned row itself.
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // A CheckedTextView row reads nothing from the cursor; it always shows the fixed string
        // below.
        if (v instanceof CheckedTextView) {
            String value ="DefaultValue";
            ((CheckedTextView) v).setText(value);
        } else {
            TextView _idView = (TextView) v.findViewById(R.id.txt_id);
            if (_idView != null) {
                // The cursor must include the _id column whenever txt_id exists in the row,
                // because getColumnIndex returns -1 for an absent column.
                int idColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN__ID);
                Long id = c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }

            TextView MenuIDView = (TextView) v.findViewById(R.id.txtMenuID);
            if (MenuIDView != null) {
                // The text columns are read with getString and shown as-is.
                int MenuIDColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_MENUID);
                String MenuID = c.getString(MenuIDColumnIndex);
                MenuIDView.setText(String.valueOf(MenuID));
            }

            TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
            if (BrandNoView != null) {
                int BrandNoColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_BRANDNO);
                String BrandNo = c.getString(BrandNoColumnIndex);
                BrandNoView.setText(String.valueOf(BrandNo));
            }

            TextView BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
            if (BrandNameView != null) {
                int BrandNameColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_BRANDNAME);
                String BrandName = c.getString(BrandNameColumnIndex);
                BrandNameView.setText(String.valueOf(BrandName));
            }

            TextView FlavorIDView = (TextView) v.findViewById(R.id.txtFlavorID);
            if (FlavorIDView != null) {
                int FlavorIDColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_FLAVORID);
                String FlavorID = c.getString(FlavorIDColumnIndex);
                FlavorIDView.setText(String.valueOf(FlavorID));
            }

            TextView NameView = (TextView) v.findViewById(R.id.txtName);
            if (NameView != null) {
                int NameColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_NAME);
                String Name = c.getString(NameColumnIndex);
                NameView.setText(String.valueOf(Name));
            }

            TextView SeqNoView = (TextView) v.findViewById(R.id.txtSeqNo);
            if (SeqNoView != null) {
                int SeqNoColumnIndex = c.getColumnIndex(MenuFlavorTable.COLUMN_SEQNO);
                // SeqNo is an INTEGER column, so it is read as a long, unlike the TEXT columns
                // above.
                Long SeqNo = c.getLong(SeqNoColumnIndex);
                SeqNoView.setText(String.valueOf(SeqNo));
            }

        }
    }
}
