package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Database Table of UnorderableTypes.
 **/
public class UnorderableTypeTable {
    public static final String TABLE_UNORDERABLETYPE = "UnorderableTypes";
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_DESCRIPTION = "Description";

    /**
     * Database creation SQL statement for the table.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE "
                    + TABLE_UNORDERABLETYPE + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " TEXT, "
                    + COLUMN_NAME + " TEXT, "
                    + COLUMN_DESCRIPTION + " TEXT" + ")";

    /**
     * On create database table.
     *
     * @param database the database
     */
    public static void onCreate(final SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * Upgrade database table.
     *
     * @param database   the database
     * @param oldVersion the old version
     * @param newVersion the new version
     */
    public static void onUpgrade(final SQLiteDatabase database,
                                 final int oldVersion, final int newVersion) {
        Log.w(UnorderableTypeTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_UNORDERABLETYPE);

        onCreate(database);
    }
}
