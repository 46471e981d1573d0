/*
 * Holds the ActiveRooms table and column names and the SQL that builds the table. Static onCreate
 * and onUpgrade hooks are provided for a database helper to call. onUpgrade drops the table and
 * recreates it empty, so every stored row is lost on any version change.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

// ActiveRoom table
public class ActiveRoomTable {
	// Database table
	public static final String TABLE_ACTIVEROOM = "ActiveRooms";
	/**
	 * Named _id because Android cursor adapters need a column with that name.
	 */
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ROOMNO = "RoomNo";
	public static final String COLUMN_ROOMNAME = "RoomName";
	public static final String COLUMN_ROOMTYPEID = "RoomTypeID";
	public static final String COLUMN_TYPENAME = "TypeName";

	// Database creation sql statement
	private static final String TABLE_CREATE_CMD_TEXT =
			"CREATE TABLE "
		+ TABLE_ACTIVEROOM
		+ " ("
		+ COLUMN__ID
		+ " integer primary key autoincrement, "
		+ COLUMN_ROOMNO
		+ " TEXT, "
		+ COLUMN_ROOMNAME
		+ " TEXT, "
		+ COLUMN_ROOMTYPEID
		+ " TEXT, "
		+ COLUMN_TYPENAME
		+ " TEXT"
		+ ")";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(ActiveRoomTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion
						+ ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_ACTIVEROOM);
		onCreate(database);
	}
}
