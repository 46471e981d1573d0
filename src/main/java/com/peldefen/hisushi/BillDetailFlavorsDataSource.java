/*
 * Reads and writes bill-detail-flavor rows in the local SQLite database from MenuDatabaseHelper.
 * open must come before any other call, since database stays null until then; close releases the
 * helper. createBillDetailFlavor inserts a row and reads it back by its new _id, while update and
 * delete target a row by _id. Both list readers turn rows into BillDetailFlavor objects through
 * cursorToBillDetailFlavor, which reads by column position.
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

/**
 * Database access object for {@link BillDetailFlavor}s.
 */
public class BillDetailFlavorsDataSource {
  static final String TAG = "TAG";

  // Database fields
  private SQLiteDatabase database;
  private MenuDatabaseHelper dbHelper;
  /**
   * Projection for every query here; its order fixes the indexes 0 to 9 read in
   * cursorToBillDetailFlavor, so reordering or adding a column means changing those indexes too.
   */
  private String[] allColumns = { BillDetailFlavorTable.COLUMN__ID,
                                   BillDetailFlavorTable.COLUMN_ID,
                                   BillDetailFlavorTable.COLUMN_BILLDETAILID,
                                   BillDetailFlavorTable.COLUMN_FLAVORID,
                                   BillDetailFlavorTable.COLUMN_PRICE,
                                   BillDetailFlavorTable.COLUMN_CREATEDATETIME,
                                   BillDetailFlavorTable.COLUMN_CREATEBY,
                                   BillDetailFlavorTable.COLUMN_UPDATEDATETIME,
                                   BillDetailFlavorTable.COLUMN_UPDATEBY,
                                   BillDetailFlavorTable.COLUMN_DELETED};

  public BillDetailFlavorsDataSource(Context context) {
    dbHelper = new MenuDatabaseHelper(context);
  }

  public void open() throws SQLException {
    database = dbHelper.getWritableDatabase();
  }

  public void close() {
    dbHelper.close();
  }

  /**
   * Returns the row as read back from the table, so the object carries the generated _id.
   */
  public BillDetailFlavor createBillDetailFlavor(String ID, String BillDetailID, String FlavorID, Float Price, String CreateDateTime, String CreateBy, String UpdateDateTime, String UpdateBy, Boolean Deleted) {
      ContentValues values = new ContentValues();
    values.put(BillDetailFlavorTable.COLUMN_ID, ID);
    values.put(BillDetailFlavorTable.COLUMN_BILLDETAILID, BillDetailID);
    values.put(BillDetailFlavorTable.COLUMN_FLAVORID, FlavorID);
    values.put(BillDetailFlavorTable.COLUMN_PRICE, Price);
    values.put(BillDetailFlavorTable.COLUMN_CREATEDATETIME, CreateDateTime);
    values.put(BillDetailFlavorTable.COLUMN_CREATEBY, CreateBy);
    values.put(BillDetailFlavorTable.COLUMN_UPDATEDATETIME, UpdateDateTime);
    values.put(BillDetailFlavorTable.COLUMN_UPDATEBY, UpdateBy);
    values.put(BillDetailFlavorTable.COLUMN_DELETED, Deleted);
    // insert returns the new row id, or -1 if the insert fails, in which case the follow-up query
    // matches no row.
    long insertId = database.insert(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR, null,
        values);
    Cursor cursor = database.query(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR,
        allColumns, BillDetailFlavorTable.COLUMN__ID + " = " + insertId, null,
        null, null, null);
    cursor.moveToFirst();
    BillDetailFlavor newBillDetailFlavor = cursorToBillDetailFlavor(cursor);
      cursor.close();
    return newBillDetailFlavor;
  }

    /**
     * Writes every column except _id, so a null argument overwrites the stored value with NULL. It
     * returns the number of changed rows: 0 when no row has that _id, and at most 1 because _id is
     * the primary key.
     */
    public int updateBillDetailFlavor(Long _id,String ID, String BillDetailID, String FlavorID, Float Price, String CreateDateTime, String CreateBy, String UpdateDateTime, String UpdateBy, Boolean Deleted) {
        ContentValues values = new ContentValues();
        values.put(BillDetailFlavorTable.COLUMN_ID, ID);
        values.put(BillDetailFlavorTable.COLUMN_BILLDETAILID, BillDetailID);
        values.put(BillDetailFlavorTable.COLUMN_FLAVORID, FlavorID);
        values.put(BillDetailFlavorTable.COLUMN_PRICE, Price);
        values.put(BillDetailFlavorTable.COLUMN_CREATEDATETIME, CreateDateTime);
        values.put(BillDetailFlavorTable.COLUMN_CREATEBY, CreateBy);
        values.put(BillDetailFlavorTable.COLUMN_UPDATEDATETIME, UpdateDateTime);
        values.put(BillDetailFlavorTable.COLUMN_UPDATEBY, UpdateBy);
        values.put(BillDetailFlavorTable.COLUMN_DELETED, Deleted);
        int rowAffected = database.update(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR, values,
                BillDetailFlavorTable.COLUMN__ID + " = ? ", new String[]{String.valueOf(_id)});

      return rowAffected;
    }

  public void deleteBillDetailFlavor(BillDetailFlavor billdetailflavor) {
    long id = billdetailflavor.getid();
    int rowAffected = database.delete(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR, BillDetailFlavorTable.COLUMN__ID
        + " = " + id, null);
    // A count of 0 means no row had that _id.
    Log.i(TAG,"Deleted "+rowAffected +" row(s).");
  }

  public List<BillDetailFlavor> getAllBillDetailFlavors() {
    List<BillDetailFlavor> billdetailflavors = new ArrayList<BillDetailFlavor>();

    Cursor cursor = database.query(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR,
        allColumns, null, null, null, null, null);

    // On an empty table moveToFirst leaves the cursor past the end, so the loop never runs and an
    // empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      BillDetailFlavor billdetailflavor = cursorToBillDetailFlavor(cursor);
      billdetailflavors.add(billdetailflavor);
      cursor.moveToNext();
    }
    // Make sure to close the cursor
    cursor.close();
    return billdetailflavors;
  }

  /**
   * Returns the cursor still open and on its first row; whoever receives it must close it.
   */
  public Cursor getAllBillDetailFlavorsCursor(){
      Cursor cursor = database.query(BillDetailFlavorTable.TABLE_BILLDETAILFLAVOR,
              allColumns, null, null, null, null, null);

      cursor.moveToFirst();
      return cursor;
  }

  public BillDetailFlavor cursorToBillDetailFlavor(Cursor cursor) {
    BillDetailFlavor billdetailflavor = new BillDetailFlavor();
    billdetailflavor.setid(cursor.getLong(0));
    billdetailflavor.setID(cursor.getString(1));
    billdetailflavor.setBillDetailID(cursor.getString(2));
    billdetailflavor.setFlavorID(cursor.getString(3));
    // Price is stored as REAL but read as float, so values lose precision beyond float range.
    billdetailflavor.setPrice(cursor.getFloat(4));
    billdetailflavor.setCreateDateTime(cursor.getString(5));
    billdetailflavor.setCreateBy(cursor.getString(6));
    billdetailflavor.setUpdateDateTime(cursor.getString(7));
    billdetailflavor.setUpdateBy(cursor.getString(8));
    // Matches the adapter's rule: any stored value above 0 is true.
    billdetailflavor.setDeleted(cursor.getInt(9) > 0);

    return billdetailflavor;
  }
}
