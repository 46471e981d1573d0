package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Database Table of StationShowRooms.
 **/
public class StationShowRoomTable {
    public static final String TABLE_STATIONSHOWROOM = "StationShowRooms";
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ROOMNO = "RoomNo";
    public static final String COLUMN_FLOORID = "FloorID";
    public static final String COLUMN_STATIONID = "StationID";
    /**
     * Database creation SQL statement for the table.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE "
                    + TABLE_STATIONSHOWROOM + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_ROOMNO + " TEXT, "
                    + COLUMN_FLOORID + " TEXT, "
                    + COLUMN_STATIONID + " TEXT" + ")";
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
        Log.w(StationShowRoomTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_STATIONSHOWROOM);
        onCreate(database);
    }
}
