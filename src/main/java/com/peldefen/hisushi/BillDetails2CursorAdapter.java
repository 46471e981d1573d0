/*
 * Turns rows of a cursor over the BillDetails2 table into list item views for an Android list. The
 * adapter keeps the row layout id. newView inflates a fresh view from it, and bindView then copies
 * the cursor's current row into that view. A field is written only when the inflated layout has a
 * TextView with the matching id, and its column is found by the name defined in BillDetails2Table,
 * so the layout decides which columns appear. A row view that is a CheckedTextView gets fixed text
 * instead of row data.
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

public class BillDetails2CursorAdapter extends SimpleCursorAdapter {

    /**
     * Row layout resource id, kept so newView can inflate the same layout that was given to the
     * superclass.
     */
    private int layout;

    /**
     * The from and to arrays go only to the superclass; bindView below fills every view itself
     * without calling super, so they do not decide what is shown.
     */
    public BillDetails2CursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.layout = layout;
    }

    /**
     * Inflates against the parent with attachToRoot false, so the parent's layout parameters apply
     * while the list itself adds the view; a recycled row skips this and goes straight to
     * bindView.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(layout, parent, false);
        return v;
    }

    /**
     * Called with the cursor already positioned on the row to show; nothing here moves it. Each
     * field block stands alone, so a layout may contain any subset of the ids.
     */
    @Override
    public void bindView(View v, Context context, Cursor c) {

        // A row view that is itself a CheckedTextView reads nothing from the cursor and shows the
        // same fixed text for every row.
        if (v instanceof CheckedTextView) {
            String value = "DefaultValue";
            ((CheckedTextView) v).setText(value);
        } else {
        // findViewById searches the row view and its children and returns null when the layout
        // lacks the id; the null check then skips this column.
        TextView _idView = (TextView)v.findViewById(R.id.txt_id);
        if (_idView != null) {
        // Columns are resolved by name on every bind, and getColumnIndex gives -1 for a name
        // missing from the cursor, so any column whose view is in the layout must also be selected
        // by the query.
        int idColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN__ID);
        Long id = c.getLong(idColumnIndex);
        _idView.setText(String.valueOf(id));
        }

        TextView BillNoView = (TextView)v.findViewById(R.id.txtBillNo);
        if (BillNoView != null) {
        int BillNoColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_BILLNO);
        // When getString returns null for an empty column, String.valueOf writes the literal text
        // "null" into the view.
        String BillNo = c.getString(BillNoColumnIndex);
        BillNoView.setText(String.valueOf(BillNo));
        }


        TextView TableIDView = (TextView)v.findViewById(R.id.txtTableID);
        if (TableIDView != null) {
        int TableIDColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_TABLEID);
        String TableID = c.getString(TableIDColumnIndex);
        TableIDView.setText(String.valueOf(TableID));
        }


        TextView IDView = (TextView)v.findViewById(R.id.txtID);
        if (IDView != null) {
        int IDColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_ID);
        String ID = c.getString(IDColumnIndex);
        IDView.setText(String.valueOf(ID));
        }


        TextView ParentIDView = (TextView)v.findViewById(R.id.txtParentID);
        if (ParentIDView != null) {
        int ParentIDColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_PARENTID);
        String ParentID = c.getString(ParentIDColumnIndex);
        ParentIDView.setText(String.valueOf(ParentID));
        }


        TextView BrandNoView = (TextView)v.findViewById(R.id.txtBrandNo);
        if (BrandNoView != null) {
        int BrandNoColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_BRANDNO);
        String BrandNo = c.getString(BrandNoColumnIndex);
        BrandNoView.setText(String.valueOf(BrandNo));
        }


        TextView BrandNameView = (TextView)v.findViewById(R.id.txtBrandName);
        if (BrandNameView != null) {
        int BrandNameColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_BRANDNAME);
        String BrandName = c.getString(BrandNameColumnIndex);
        BrandNameView.setText(String.valueOf(BrandName));
        }


        TextView QuantityView = (TextView)v.findViewById(R.id.txtQuantity);
        if (QuantityView != null) {
        int QuantityColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_QUANTITY);
        // Quantity is read as a long and shown as plain digits, so a stored 3 appears as "3".
        Long Quantity = c.getLong(QuantityColumnIndex);
        QuantityView.setText(String.valueOf(Quantity));
        }


        TextView UnitTypeNameView = (TextView)v.findViewById(R.id.txtUnitTypeName);
        if (UnitTypeNameView != null) {
        int UnitTypeNameColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_UNITTYPENAME);
        String UnitTypeName = c.getString(UnitTypeNameColumnIndex);
        UnitTypeNameView.setText(String.valueOf(UnitTypeName));
        }


        TextView SourceView = (TextView)v.findViewById(R.id.txtSource);
        if (SourceView != null) {
        int SourceColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_SOURCE);
        String Source = c.getString(SourceColumnIndex);
        SourceView.setText(String.valueOf(Source));
        }


        TextView SeqNoView = (TextView)v.findViewById(R.id.txtSeqNo);
        if (SeqNoView != null) {
        int SeqNoColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_SEQNO);
        Long SeqNo = c.getLong(SeqNoColumnIndex);
        SeqNoView.setText(String.valueOf(SeqNo));
        }


        TextView MenuIDView = (TextView)v.findViewById(R.id.txtMenuID);
        if (MenuIDView != null) {
        int MenuIDColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_MENUID);
        String MenuID = c.getString(MenuIDColumnIndex);
        MenuIDView.setText(String.valueOf(MenuID));
        }


        TextView TableTypeNameView = (TextView)v.findViewById(R.id.txtTableTypeName);
        if (TableTypeNameView != null) {
        int TableTypeNameColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_TABLETYPENAME);
        String TableTypeName = c.getString(TableTypeNameColumnIndex);
        TableTypeNameView.setText(String.valueOf(TableTypeName));
        }


        TextView TableServiceFeeView = (TextView)v.findViewById(R.id.txtTableServiceFee);
        if (TableServiceFeeView != null) {
        int TableServiceFeeColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_TABLESERVICEFEE);
        // Float columns use Float's own formatting: a stored 12 appears as "12.0" and 12.5 as
        // "12.5", with no currency sign or rounding.
        Float TableServiceFee = c.getFloat(TableServiceFeeColumnIndex);
        TableServiceFeeView.setText(String.valueOf(TableServiceFee));
        }


        TextView SalePriceView = (TextView)v.findViewById(R.id.txtSalePrice);
        if (SalePriceView != null) {
        int SalePriceColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_SALEPRICE);
        Float SalePrice = c.getFloat(SalePriceColumnIndex);
        SalePriceView.setText(String.valueOf(SalePrice));
        }


        TextView ServiceFeeRateView = (TextView)v.findViewById(R.id.txtServiceFeeRate);
        if (ServiceFeeRateView != null) {
        int ServiceFeeRateColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_SERVICEFEERATE);
        Float ServiceFeeRate = c.getFloat(ServiceFeeRateColumnIndex);
        ServiceFeeRateView.setText(String.valueOf(ServiceFeeRate));
        }


        TextView DiscountableView = (TextView)v.findViewById(R.id.txtDiscountable);
        if (DiscountableView != null) {
        int DiscountableColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_DISCOUNTABLE);
        // Flags are stored as integers; any value above zero shows "true", while 0 or a negative
        // number shows "false".
        Boolean Discountable = c.getInt(DiscountableColumnIndex) > 0;
        DiscountableView.setText(String.valueOf(Discountable));
        }


        TextView IsOnSaleView = (TextView)v.findViewById(R.id.txtIsOnSale);
        if (IsOnSaleView != null) {
        int IsOnSaleColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_ISONSALE);
        Boolean IsOnSale = c.getInt(IsOnSaleColumnIndex) > 0;
        IsOnSaleView.setText(String.valueOf(IsOnSale));
        }


        TextView BillDiscountRateView = (TextView)v.findViewById(R.id.txtBillDiscountRate);
        if (BillDiscountRateView != null) {
        int BillDiscountRateColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_BILLDISCOUNTRATE);
        Float BillDiscountRate = c.getFloat(BillDiscountRateColumnIndex);
        BillDiscountRateView.setText(String.valueOf(BillDiscountRate));
        }


        TextView BillDiscountMoneyView = (TextView)v.findViewById(R.id.txtBillDiscountMoney);
        if (BillDiscountMoneyView != null) {
        int BillDiscountMoneyColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_BILLDISCOUNTMONEY);
        Float BillDiscountMoney = c.getFloat(BillDiscountMoneyColumnIndex);
        BillDiscountMoneyView.setText(String.valueOf(BillDiscountMoney));
        }


        TextView PrintingGroupIDView = (TextView)v.findViewById(R.id.txtPrintingGroupID);
        if (PrintingGroupIDView != null) {
        int PrintingGroupIDColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_PRINTINGGROUPID);
        String PrintingGroupID = c.getString(PrintingGroupIDColumnIndex);
        PrintingGroupIDView.setText(String.valueOf(PrintingGroupID));
        }


        TextView IsOnTheHouseView = (TextView)v.findViewById(R.id.txtIsOnTheHouse);
        if (IsOnTheHouseView != null) {
        int IsOnTheHouseColumnIndex = c.getColumnIndex(BillDetails2Table.COLUMN_ISONTHEHOUSE);
        Boolean IsOnTheHouse = c.getInt(IsOnTheHouseColumnIndex) > 0;
        IsOnTheHouseView.setText(String.valueOf(IsOnTheHouse));
        }


        }
    }

}
