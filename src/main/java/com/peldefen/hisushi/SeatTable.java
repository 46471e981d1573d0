/*
 * Defines the SQLite schema of the local Seats table and the two schema callbacks that a database
 * helper calls. Each column name is a public constant, so queries elsewhere reuse the same names.
 * onCreate runs the CREATE statement. onUpgrade drops the table and rebuilds it empty.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SeatTable {
    public static final String TABLE_SEAT = "Seats";
    /**
     * Local row key generated by SQLite, separate from the text column COLUMN_ID.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_CAPACITY = "Capacity";
    public static final String COLUMN_STOREID = "StoreID";
    public static final String COLUMN_TABLETYPEID = "TableTypeID";
    public static final String COLUMN_TABLESTATUSID = "TableStatusID";
    public static final String COLUMN_TABLETYPENAME = "TableTypeName";
    public static final String COLUMN_TABLESTATUSNAME = "TableStatusName";
    public static final String COLUMN_COLOR = "Color";
    public static final String COLUMN_BILLNO = "BillNo";
    public static final String COLUMN_OPERATIONID = "OperationID";
    /**
     * Capacity is the only INTEGER column besides _id; every other field, identifiers included, is
     * stored as TEXT. The order here need not match reads, since SeatsDataSource selects columns
     * through an explicit list.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE " + TABLE_SEAT +
                    " (" + COLUMN__ID + " integer primary key autoincrement, " +
                    COLUMN_ID + " TEXT, " +
                    COLUMN_NAME + " TEXT, " +
                    COLUMN_CAPACITY+" INTEGER, "+
                    COLUMN_STOREID+" TEXT, " +
                    COLUMN_TABLETYPEID+" TEXT, " +
                    COLUMN_TABLESTATUSID+" TEXT, " +
                    COLUMN_TABLETYPENAME + " TEXT, " +
                    COLUMN_TABLESTATUSNAME + " TEXT, " +
                    COLUMN_COLOR + " TEXT, " +
                    COLUMN_BILLNO + " TEXT, " +
                    COLUMN_OPERATIONID + " TEXT)";
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(com.peldefen.hisushi.SeatTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // Any version change that reaches here loses every seat row; onCreate then recreates the
        // table empty.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_SEAT);
        onCreate(database);
    }
}
