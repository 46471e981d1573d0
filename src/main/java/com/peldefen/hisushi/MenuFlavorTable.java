/*
 * Defines the MenuFlavors SQLite table: its name, the column names the adapters and editor bind
 * against, and its CREATE statement. onCreate runs that statement on a new database. onUpgrade
 * drops the table and recreates it, so any version change discards every stored row.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MenuFlavorTable {

    public static final String TABLE_MENUFLAVOR = "MenuFlavors";

    /**
     * The name _id lets cursors over this table back a CursorAdapter, which requires that column.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_MENUID = "MenuID";
    public static final String COLUMN_BRANDNO = "BrandNo";
    public static final String COLUMN_BRANDNAME = "BrandName";
    public static final String COLUMN_FLAVORID = "FlavorID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_SEQNO = "SeqNo";
    // Database creation sql statement
    private static final String TABLE_CREATE_CMD_TEXT = ""
            + "CREATE TABLE " + TABLE_MENUFLAVOR + " ("

            + COLUMN__ID + " integer primary key autoincrement, "
            + COLUMN_MENUID + " TEXT, "
            + COLUMN_BRANDNO + " TEXT, "
            + COLUMN_BRANDNAME + " TEXT, "
            + COLUMN_FLAVORID + " TEXT, "
            + COLUMN_NAME + " TEXT, "
            + COLUMN_SEQNO + " INTEGER"

            + ")" + "";

    // Method is called during creation of the database
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    // Method is called during an upgrade of the database
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(MenuFlavorTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");

        // IF EXISTS keeps the drop from failing when the table is absent, so the recreate that
        // follows still runs.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MENUFLAVOR);
        onCreate(database);
    }
}
