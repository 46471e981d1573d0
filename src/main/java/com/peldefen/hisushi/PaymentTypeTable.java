/*
 * Defines the PaymentTypes table's name, column names and creation SQL. Its static hooks create
 * the table or, on any version change passed to onUpgrade, drop and recreate it. _id is an
 * autoincrement integer key, and ID, Name and RecordStatusID are TEXT.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PaymentTypeTable {

    // Database table
    public static final String TABLE_PAYMENTTYPE = "PaymentTypes";
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_RECORDSTATUSID = "RecordStatusID";

    // Database creation SQL statement
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE " + TABLE_PAYMENTTYPE + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " TEXT, " + COLUMN_NAME + " TEXT, " + COLUMN_RECORDSTATUSID + " TEXT)";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * All rows are lost, because the table is dropped and created empty whatever the two version
     * numbers are.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(PaymentTypeTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PAYMENTTYPE);
        onCreate(database);
    }

}
