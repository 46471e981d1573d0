/*
 * Defines the Restaurants table's name, columns and CREATE statement, and offers static hooks that
 * create it and, on a version change, drop and recreate it.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class RestaurantTable {
    public static final String TABLE_RESTAURANT = "Restaurants";

    /**
     * _id is the autoincrement integer key, while RestaurantID is a separate text column with no
     * uniqueness constraint.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_RESTAURANTID = "RestaurantID";
    public static final String COLUMN_RESTAURANTNAME = "RestaurantName";


    // Database creation sql statement
    private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_RESTAURANT +
            " (" + COLUMN__ID + " integer primary key autoincrement, " +
            COLUMN_RESTAURANTID + " TEXT, " +
            COLUMN_RESTAURANTNAME + " TEXT)";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(RestaurantTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Dropping first discards every stored restaurant; onCreate then rebuilds an empty table
        // with the current columns.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_RESTAURANT);
        onCreate(database);
    }

}
