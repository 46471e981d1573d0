/*
 * Holds the MealQuitKinds table and column names and the SQL that creates the table, with onCreate
 * and onUpgrade as static hooks that run against a database they are given.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MealQuitKindTable {
    public static final String TABLE_MEALQUITKIND = "MealQuitKinds";
    /**
     * Android cursor adapters require a column with this name as the row id.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_QUITKINDID = "QuitKindID";
    public static final String COLUMN_QUITKINDNAME = "QuitKindName";
    // Database creation SQL statement
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE " + TABLE_MEALQUITKIND + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_QUITKINDID + " TEXT, "
                    + COLUMN_QUITKINDNAME + " TEXT"
                    + ")";
    /**
     * Runs CREATE TABLE MealQuitKinds (_id integer primary key autoincrement, QuitKindID TEXT,
     * QuitKindName TEXT).
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(MealQuitKindTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Any upgrade, whatever the two version numbers, drops the table with all its rows and
        // recreates it empty; IF EXISTS keeps the drop from failing when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MEALQUITKIND);
        onCreate(database);
    }
}
