/*
 * Defines the LackMenus table schema and its create and upgrade steps, which
 * KtvorderDatabaseHelper calls. Each row has an autoincrement _id plus text ID and
 * UnorderableTypeID columns, in the order LackMenusDataSource reads by index.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class LackMenuTable {
	public static final String TABLE_LACKMENU = "LackMenus";
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_UnorderableTypeID = "UnorderableTypeID";

	// Database creation SQL statement
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
			+ TABLE_LACKMENU + " (" + COLUMN__ID
			+ " integer primary key autoincrement, " + COLUMN_ID + " TEXT, "
			+ COLUMN_UnorderableTypeID + " Text)";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(LackMenuTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Any version change drops the table with all its rows and then recreates it empty.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_LACKMENU);
		onCreate(database);
	}
}
