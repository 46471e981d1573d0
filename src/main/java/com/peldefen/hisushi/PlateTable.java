/*
 * Defines the SQLite schema for the Plates table and rebuilds it when the database version
 * changes. onCreate runs the CREATE TABLE statement, and onUpgrade drops the table and then calls
 * onCreate, so each upgrade discards every stored plate. The column-name constants are shared with
 * PlatesDataSource, which reads rows by column position.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PlateTable {
    public static final String TABLE_PLATE = "Plates";

    /**
     * "_id" is the autoincrement integer row key; it is separate from the text "ID" column below.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_PRICE = "Price";
    public static final String COLUMN_FORECOLOR = "ForeColor";
    public static final String COLUMN_BACKCOLOR = "BackColor";



    /**
     * Price is stored as REAL and both colors as TEXT.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE " + TABLE_PLATE +
                    " (" + COLUMN__ID + " integer primary key autoincrement, " +
                    COLUMN_ID + " TEXT, " +  COLUMN_NAME + " TEXT, " +
                    COLUMN_PRICE + " REAL, " + COLUMN_FORECOLOR + " TEXT, " + COLUMN_BACKCOLOR + " TEXT)";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(PlateTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // The drop must come first because the CREATE statement has no IF NOT EXISTS clause and
        // would fail on an existing table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PLATE);
        onCreate(database);
    }

}
