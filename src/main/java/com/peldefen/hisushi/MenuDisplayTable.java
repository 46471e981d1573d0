/*
 * Holds the MenuDisplays table name, its column names and the SQL that creates the table. On a
 * version change, the same SQL recreates the table after dropping it. onCreate and onUpgrade are
 * static and act on the database the caller passes in.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MenuDisplayTable {
	// Database table
	public static final String TABLE_MENUDISPLAY = "MenuDisplays";
	/**
	 * CursorAdapter needs a column named _id for its row ids.
	 */
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_DISPLAYKINDID = "DisplayKindID";

	// Database creation SQL statement
	private static final String TABLE_CREATE_CMD_TEXT =
			"CREATE TABLE " 
					+ MenuDisplayTable.TABLE_MENUDISPLAY + " ("
					+ COLUMN__ID + " integer primary key autoincrement, "
					+ COLUMN_BRANDNO + " TEXT, "
					+ COLUMN_DISPLAYKINDID + " TEXT"
					+ ")";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w(MenuDisplayTable.class.getName(),  "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
		// IF EXISTS lets the drop succeed when the table is absent. Recreating right after leaves
		// an empty table, so every stored row is lost.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_MENUDISPLAY);
		onCreate(database);
	}

}
