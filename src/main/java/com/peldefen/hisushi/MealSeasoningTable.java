/*
 * Defines the MealSeasonings table's name, columns and create statement, and creates or rebuilds
 * the table when handed a database.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MealSeasoningTable 
{
	/* 调味品与餐品对应 */
    public static final String TABLE_MEALSEASONING = "MealSeasonings";
    
    /**
     * Named _id because Android cursor adapters require a column with that name.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_SEASONINGID = "SeasoningID";
    public static final String COLUMN_SEASONINGNAME = "SeasoningName";
    public static final String COLUMN_FLAVORID = "FlavorID";
    public static final String COLUMN_FLAVORNAME = "FlavorName";

    // Database creation SQL statement
    private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_MEALSEASONING +" (" 
        + COLUMN__ID + " integer primary key autoincrement, " 
        + COLUMN_SEASONINGID + " INTEGER, "
        + COLUMN_SEASONINGNAME + " TEXT, "
        + COLUMN_FLAVORID + " INTEGER, "
        + COLUMN_FLAVORNAME + " TEXT)";

    public static void onCreate(SQLiteDatabase database) 
    {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * Drops and recreates the table whatever the two version numbers are, so every stored row is
     * lost on any upgrade.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
    {
        Log.w(MealSeasoningTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MEALSEASONING);
        onCreate(database);
    }
}
