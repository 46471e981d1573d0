/*
 * Names the SQLite table and columns for bill details, and creates or recreates that table.
 * onCreate runs the CREATE TABLE statement. onUpgrade drops the table and calls onCreate again, so
 * each call discards every stored row.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BillDetailTable {
    public static final String TABLE_BILLDETAIL = "BillDetails";
    /**
     * An integer autoincrement key named "_id" is the column name that Android's CursorAdapter
     * requires.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_BILLNO = "BillNo";
    public static final String COLUMN_TABLEID = "TableID";
    public static final String COLUMN_BRANDNO = "BrandNo";
    public static final String COLUMN_BRANDNAME = "BrandName";
    public static final String COLUMN_QUANTITY = "Quantity";
    public static final String COLUMN_UNITTYPENAME = "UnitTypeName";
    public static final String COLUMN_SOURCE = "Source";
    public static final String COLUMN_SEQNO = "SeqNo";
    /**
     * Flavors are held as a single TEXT value per bill-detail row.
     */
    public static final String COLUMN_FLAVOR = "Flavors";

    // Database creation sql statement
    private static final String TABLE_CREATE_CMD_TEXT= "CREATE TABLE " + TABLE_BILLDETAIL
        + " (" + COLUMN__ID + " integer primary key autoincrement, "
        + COLUMN_BILLNO + " TEXT, "
        + COLUMN_TABLEID + " TEXT, "
        + COLUMN_ID + " TEXT, "
        + COLUMN_BRANDNO + " TEXT, "
        + COLUMN_BRANDNAME + " TEXT, "
        + COLUMN_QUANTITY + " INTEGER, "
        + COLUMN_UNITTYPENAME + " TEXT, "
        + COLUMN_SOURCE + " TEXT, "
        + COLUMN_SEQNO + " INTEGER, "
        + COLUMN_FLAVOR + " TEXT)";

  public static void onCreate(SQLiteDatabase database) {
    database.execSQL(TABLE_CREATE_CMD_TEXT);
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion,
      int newVersion) {
    Log.w(BillDetailTable.class.getName(),
        "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
    // IF EXISTS lets this run even when the table was never created.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILLDETAIL);
    onCreate(database);
  }

}
