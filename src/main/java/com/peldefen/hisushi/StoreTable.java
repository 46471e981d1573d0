/*
 * Defines the Stores table schema as name constants plus a CREATE statement. Callers use the
 * column constants to build queries. onUpgrade rebuilds the table from scratch instead of
 * migrating it.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Database Table of Stores.
 * 資料庫模型
 */
public class StoreTable {
    public static final String TABLE_STORE = "Stores";
    /**
     * Row key generated by SQLite. It is separate from the ID text column below.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_CODE = "Code";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_GROUPID = "GroupID";
    public static final String COLUMN_CONTACT = "Contact";
    public static final String COLUMN_TELEPHONE = "Telephone";
    public static final String COLUMN_ADDRESS = "Address";
    /**
     * The two fee rates are REAL columns. HasServiceFee is NUMERIC, so a boolean written into it
     * is stored as a number.
     */
    public static final String COLUMN_SERVICEFEERATE = "ServiceFeeRate";
    public static final String COLUMN_HASSERVICEFEE = "HasServiceFee";
    public static final String COLUMN_BUSINESSFEERATE = "BusinessFeeRate";
    public static final String COLUMN_MEMO = "Memo";

    /*以下建立資料庫資料表結構語法 SqlCmd*/
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE "
                    + TABLE_STORE + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " TEXT, "
                    + COLUMN_CODE + " TEXT, "
                    + COLUMN_NAME + " TEXT, "
                    + COLUMN_GROUPID + " TEXT, "
                    + COLUMN_CONTACT + " TEXT, "
                    + COLUMN_TELEPHONE + " TEXT, "
                    + COLUMN_ADDRESS + " TEXT, "
                    + COLUMN_SERVICEFEERATE + " REAL, "
                    + COLUMN_HASSERVICEFEE + " NUMERIC, "
                    + COLUMN_BUSINESSFEERATE + " REAL, "
                    + COLUMN_MEMO + " TEXT" + ")";

    /**
     * 執行建立
     *
     * @param database the database
     */
    public static void onCreate(final SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * 執行更新
     *
     * @param database   the database
     * @param oldVersion the old version
     * @param newVersion the new version
     */
    public static void onUpgrade(final SQLiteDatabase database,
                                 final int oldVersion, final int newVersion) {
        Log.w(StoreTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets this run even when the table was never created. Every stored row is lost
        // at this point.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_STORE);
        // Recreating right after the drop leaves an empty table with the current schema, whatever
        // the old version was.
        onCreate(database);
    }
}
