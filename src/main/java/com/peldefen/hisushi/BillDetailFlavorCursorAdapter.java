/*
 * Binds rows of the bill-detail-flavor table from a Cursor into list row views. newView inflates
 * the layout id given to the constructor, and bindView fills each TextView that layout actually
 * contains by reading the matching column by name. A TextView id missing from the layout just
 * skips that column, but each TextView that is present needs its column in the cursor. A row whose
 * root is a CheckedTextView gets a fixed text instead of row data.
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

public class BillDetailFlavorCursorAdapter extends SimpleCursorAdapter {

    /**
     * Layout resource id, kept so newView can inflate it; the superclass is given the same id.
     */
    private int layout;

    public BillDetailFlavorCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout=layout;
    }
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the list adds the row itself; the parent only supplies
        // layout parameters here.
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    @Override
    public void bindView(View v, Context context, Cursor c) {
        // A CheckedTextView root, such as a choice-list row, has no child TextViews to fill, so it
        // shows the fixed string and no cursor data.
        if (v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView)v).setText(value);
        }
        else {
            TextView _idView=(TextView) v.findViewById(R.id.txt_id);

            if (_idView != null) {
                // Columns are found by name, so their order in the query projection does not
                // matter here, unlike cursorToBillDetailFlavor, which reads by position.
                int idColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN__ID);
                Long id=c.getLong(idColumnIndex);
                _idView.setText(String.valueOf(id));
            }

            TextView IDView=(TextView) v.findViewById(R.id.txtID);

            if (IDView != null) {
                int IDColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_ID);
                // getString returns null for a NULL column, and String.valueOf(Object) turns that
                // into the literal text "null" on screen.
                String ID=c.getString(IDColumnIndex);
                IDView.setText(String.valueOf(ID));
            }

            TextView BillDetailIDView=(TextView) v.findViewById(R.id.txtBillDetailID);

            if (BillDetailIDView != null) {
                int BillDetailIDColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_BILLDETAILID);
                String BillDetailID=c.getString(BillDetailIDColumnIndex);
                BillDetailIDView.setText(String.valueOf(BillDetailID));
            }

            TextView FlavorIDView=(TextView) v.findViewById(R.id.txtFlavorID);

            if (FlavorIDView != null) {
                int FlavorIDColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_FLAVORID);
                String FlavorID=c.getString(FlavorIDColumnIndex);
                FlavorIDView.setText(String.valueOf(FlavorID));
            }

            TextView PriceView=(TextView) v.findViewById(R.id.txtPrice);

            if (PriceView != null) {
                int PriceColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_PRICE);
                // Price is stored as REAL and read as a float, so 12.5 is shown as "12.5".
                Float Price=c.getFloat(PriceColumnIndex);
                PriceView.setText(String.valueOf(Price));
            }

            TextView CreateDateTimeView=(TextView) v.findViewById(R.id.txtCreateDateTime);

            if (CreateDateTimeView != null) {
                int CreateDateTimeColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_CREATEDATETIME);
                String CreateDateTime=c.getString(CreateDateTimeColumnIndex);
                CreateDateTimeView.setText(String.valueOf(CreateDateTime));
            }

            TextView CreateByView=(TextView) v.findViewById(R.id.txtCreateBy);

            if (CreateByView != null) {
                int CreateByColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_CREATEBY);
                String CreateBy=c.getString(CreateByColumnIndex);
                CreateByView.setText(String.valueOf(CreateBy));
            }

            TextView UpdateDateTimeView=(TextView) v.findViewById(R.id.txtUpdateDateTime);

            if (UpdateDateTimeView != null) {
                int UpdateDateTimeColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_UPDATEDATETIME);
                String UpdateDateTime=c.getString(UpdateDateTimeColumnIndex);
                UpdateDateTimeView.setText(String.valueOf(UpdateDateTime));
            }

            TextView UpdateByView=(TextView) v.findViewById(R.id.txtUpdateBy);

            if (UpdateByView != null) {
                int UpdateByColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_UPDATEBY);
                String UpdateBy=c.getString(UpdateByColumnIndex);
                UpdateByView.setText(String.valueOf(UpdateBy));
            }

            TextView DeletedView=(TextView) v.findViewById(R.id.txtDeleted);

            if (DeletedView != null) {
                int DeletedColumnIndex=c.getColumnIndex(BillDetailFlavorTable.COLUMN_DELETED);
                // Deleted is stored as NUMERIC, and any value above 0 counts as true. So 1 shows
                // "true", and 0 or a negative value shows "false".
                Boolean Deleted=c.getInt(DeletedColumnIndex)>0;
                DeletedView.setText(String.valueOf(Deleted));
            }
        }
    }
}
