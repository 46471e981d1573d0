/*
 * Defines the Notifications SQLite table: its name, its column names and its CREATE statement. The
 * static onCreate and onUpgrade hooks take the database as a parameter so that a database helper
 * can call them. onUpgrade ignores the version numbers and always drops and rebuilds the table, so
 * every stored notification is lost on any upgrade.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class NotificationTable {

	// Database table
	public static final String TABLE_NOTIFICATION = "Notifications";
	/**
	 * _id is SQLite's local autoincrement key, while ID is a separate text identifier that is
	 * never unique-constrained; duplicates of ID are allowed.
	 */
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_MESSAGE = "Message";
	public static final String COLUMN_TYPEID = "TypeID";
	public static final String COLUMN_TYPENAME = "TypeName";
	/**
	 * Dates are stored as TEXT, so ordering or comparing them uses string rules, not time values.
	 */
	public static final String COLUMN_CREATEDATETIME = "CreateDateTime";

	// Database creation sql statement
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_NOTIFICATION
			+ " (" + 
			COLUMN__ID + " integer primary key autoincrement, " + 
			COLUMN_ID + " TEXT, " + 
			COLUMN_MESSAGE + " TEXT, " + 
			COLUMN_TYPEID + " TEXT, " + 
			COLUMN_TYPENAME + " TEXT, " + 
			COLUMN_CREATEDATETIME + " TEXT" + 
			")";

	
	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w(NotificationTable.class.getName(), "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
		// Recreating right after the drop leaves an empty table with the current schema.
		onCreate(database);
	}

}
