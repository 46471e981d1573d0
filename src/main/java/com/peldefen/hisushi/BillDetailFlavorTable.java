/*
 * Names the SQLite table and columns for bill detail flavors, and creates or recreates that table.
 * onCreate runs the CREATE TABLE statement. onUpgrade drops the table and then calls onCreate, so
 * each call discards every stored row. The column constants are shared with the cursor adapter and
 * the data source, which build queries and read cursors with them.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BillDetailFlavorTable {
    public static final String TABLE_BILLDETAILFLAVOR = "BillDetailFlavors";
    /**
     * An integer autoincrement key named "_id" is the column name that Android's CursorAdapter
     * requires.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_BILLDETAILID = "BillDetailID";
    public static final String COLUMN_FLAVORID = "FlavorID";
    public static final String COLUMN_PRICE = "Price";
    public static final String COLUMN_CREATEDATETIME = "CreateDateTime";
    public static final String COLUMN_CREATEBY = "CreateBy";
    public static final String COLUMN_UPDATEDATETIME = "UpdateDateTime";
    public static final String COLUMN_UPDATEBY = "UpdateBy";
    /**
     * Declared NUMERIC; Boolean values written through ContentValues are stored as 1 or 0, which
     * readers here test with "> 0".
     */
    public static final String COLUMN_DELETED = "Deleted";

    // Database creation sql statement
    private static final String TABLE_CREATE_CMD_TEXT= "CREATE TABLE " + TABLE_BILLDETAILFLAVOR
            + " (" + COLUMN__ID + " integer primary key autoincrement, "
            + COLUMN_ID + " TEXT, "
            + COLUMN_BILLDETAILID + " TEXT, "
            + COLUMN_FLAVORID + " TEXT, "
            + COLUMN_PRICE + " REAL, "
            + COLUMN_CREATEDATETIME + " TEXT, "
            + COLUMN_CREATEBY + " TEXT, "
            + COLUMN_UPDATEDATETIME + " TEXT, "
            + COLUMN_UPDATEBY + " TEXT, "
            + COLUMN_DELETED + " NUMERIC)";

  public static void onCreate(SQLiteDatabase database) {
    database.execSQL(TABLE_CREATE_CMD_TEXT);
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion,
      int newVersion) {
    Log.w(BillDetailFlavorTable.class.getName(),
        "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
    // IF EXISTS lets this run even when the table was never created; onCreate then rebuilds it
    // empty.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILLDETAILFLAVOR);
    onCreate(database);
  }

}
