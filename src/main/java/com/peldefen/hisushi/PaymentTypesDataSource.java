/*
 * Reads and writes PaymentTypes rows through a SQLiteDatabase opened from MenuDatabaseHelper. open
 * must be called before any other method, since only open sets database, and close releases the
 * helper. Insert, update and delete are keyed on the _id column. Every read goes through
 * cursorToPaymentType, which relies on columns coming back in the order of allColumns.
 */
package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PaymentTypesDataSource {

    static final String TAG = "TAG";

    // Database fields
    private SQLiteDatabase database;
    private MenuDatabaseHelper dbHelper;
    /**
     * The order here fixes the cursor indexes 0 to 3 used by cursorToPaymentType, so reordering it
     * changes what every read returns.
     */
    private String[] allColumns = {PaymentTypeTable.COLUMN__ID,
            PaymentTypeTable.COLUMN_ID,
            PaymentTypeTable.COLUMN_NAME,
            PaymentTypeTable.COLUMN_RECORDSTATUSID,
    };

    public PaymentTypesDataSource(Context context) {
        dbHelper = new MenuDatabaseHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public PaymentType createPaymentType(String ID, String Name, String RecordStatusID) {
        ContentValues values = new ContentValues();
        values.put(PaymentTypeTable.COLUMN_ID, ID);
        values.put(PaymentTypeTable.COLUMN_NAME, Name);
        values.put(PaymentTypeTable.COLUMN_RECORDSTATUSID, RecordStatusID);
        // The row is read back by the returned insert id so that the caller gets the _id the
        // database assigned.
        long insertId = database.insert(PaymentTypeTable.TABLE_PAYMENTTYPE, null, values);
        Cursor cursor = database.query(PaymentTypeTable.TABLE_PAYMENTTYPE,
                allColumns, PaymentTypeTable.COLUMN__ID + " = " + insertId, null,
                null, null, null);
        // Positions the cursor on the matching row before conversion.
        cursor.moveToFirst();
        PaymentType newPaymentType = cursorToPaymentType(cursor);
        cursor.close();
        return newPaymentType;
    }

    public int updatePaymentType(Long _id, String ID, String Name, String RecordStatusID) {
        ContentValues values = new ContentValues();
        values.put(PaymentTypeTable.COLUMN_ID, ID);
        values.put(PaymentTypeTable.COLUMN_NAME, Name);
        values.put(PaymentTypeTable.COLUMN_RECORDSTATUSID, RecordStatusID);
        // The _id is passed as a bound argument. The return value is the number of rows changed,
        // which is 0 when no row has that _id.
        int rowAffected = database.update(PaymentTypeTable.TABLE_PAYMENTTYPE, values, PaymentTypeTable.COLUMN__ID + " = ? ", new String[] {String.valueOf(_id)});
        return rowAffected;
    }

    public void deletePaymentType(PaymentType paymenttype) {
        long id = paymenttype.getid();
        // Only the item's _id is used to pick the row to delete.
        int rowAffected = database.delete(PaymentTypeTable.TABLE_PAYMENTTYPE,
                PaymentTypeTable.COLUMN__ID
                    + " = " + id, null);
        Log.i(TAG, "Deleted " + rowAffected + " row(s).");
    }

    public List<PaymentType> getAllPaymentTypes() {
        List<PaymentType> paymenttypes = new ArrayList<PaymentType>();

        Cursor cursor = database.query(PaymentTypeTable.TABLE_PAYMENTTYPE,
                allColumns, null, null, null, null, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaymentType paymenttype = cursorToPaymentType(cursor);
            paymenttypes.add(paymenttype);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return paymenttypes;
    }

    public Cursor getAllPaymentTypesCursor() {
        Cursor cursor = database.query(PaymentTypeTable.TABLE_PAYMENTTYPE,
                allColumns, null, null, null, null, null);
        // Returned already on the first row. The caller owns the cursor and must close it, or hand
        // it to an adapter that does.
        cursor.moveToFirst();
        return cursor;
    }


    public PaymentType cursorToPaymentType(Cursor cursor) {
        PaymentType paymenttype = new PaymentType();
        // Reads by index, so the cursor must have its columns in allColumns order, as every query
        // in this class does.
        paymenttype.setid(cursor.getLong(0));
        paymenttype.setID(cursor.getString(1));
        paymenttype.setName(cursor.getString(2));
        paymenttype.setRecordStatusID(cursor.getString(3));
        return paymenttype;
    }
}
