/*
 * Holds the schema of the StationControlRooms table: its name, its four column names, and the
 * statements that create it and, on a version change, drop and recreate it.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class StationControlRoomTable {

	public static final String TABLE_STATIONCONTROLROOM = "StationControlRooms";

	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ROOMNO = "RoomNo";
	public static final String COLUMN_FLOORID = "FloorID";
	public static final String COLUMN_STATIONID = "StationID";
	
	/**
	 * _id is an autoincrementing integer key, the name cursor adapters look for; the other three
	 * columns are free text.
	 */
	private static final String TABLE_CREATE_CMD_TEXT = 
		"CREATE TABLE " + TABLE_STATIONCONTROLROOM + 
		" (" + 
			COLUMN__ID + " integer primary key autoincrement, " +
			COLUMN_ROOMNO + " TEXT, " + 
			COLUMN_FLOORID + " TEXT, " + 		
			COLUMN_STATIONID + " TEXT" +
		")";
	
	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
	    int newVersion) {
	  Log.w(StationControlRoomTable.class.getName(),
	      "Upgrading database from version " + oldVersion + " to " + newVersion
	          + ", which will destroy all old data");
	  // Dropping before recreating discards every existing row; IF EXISTS keeps the drop from
	  // failing when the table is absent.
	  database.execSQL("DROP TABLE IF EXISTS " + TABLE_STATIONCONTROLROOM);
	  onCreate(database);
	}		
}
