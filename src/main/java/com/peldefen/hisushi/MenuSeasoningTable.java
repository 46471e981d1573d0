/*
 * Holds the name and column names of the MenuSeasonings table and the SQL that creates it.
 * onCreate and onUpgrade take an open SQLiteDatabase and run the create statement, or a drop
 * followed by the create.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MenuSeasoningTable {
    public static final String TABLE_MENUSEASONING = "MenuSeasonings";
    /**
     * The key column is named _id because CursorAdapter requires a column with exactly that name,
     * and the list screen's cursor mode depends on it.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_BRANDNO = "BrandNo";
    public static final String COLUMN_SEASONINGID = "SeasoningID";

    // Database creation sql statement
    private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_MENUSEASONING + " ("
            + COLUMN__ID + " integer primary key autoincrement, "
            + COLUMN_BRANDNO + " TEXT, "
            + COLUMN_SEASONINGID + " INTEGER)";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,int newVersion) {
        Log.w(MenuSeasoningTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed even when the table is absent, and the table is then
        // rebuilt empty.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MENUSEASONING);
        onCreate(database);
    }
}
