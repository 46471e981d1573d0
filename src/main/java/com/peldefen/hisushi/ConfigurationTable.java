/*
 * Defines the Configurations table: its column names, its CREATE statement, and the create and
 * upgrade steps that a database helper calls. An upgrade throws away every row and rebuilds the
 * table empty.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ConfigurationTable {

	public static final String TABLE_CONFIGURATION = "Configurations";

	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_NAME = "Name";
	public static final String COLUMN_VALUE = "Value";
	public static final String COLUMN_DESCRIPTION = "Description";
	public static final String COLUMN_RECORDDATETIME = "RecordDateTime";
	public static final String COLUMN_LASTOPERATOR = "LastOperator";

	/**
	 * _id is an autoincrementing integer key; every other column, the record time included, is
	 * stored as TEXT.
	 */
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_CONFIGURATION + " ("
			+ COLUMN__ID + " integer primary key autoincrement, " 
			+ COLUMN_NAME + " TEXT, "
			+ COLUMN_VALUE + " TEXT, " 
			+ COLUMN_DESCRIPTION + " TEXT, " 
			+ COLUMN_RECORDDATETIME + " TEXT, " 
			+ COLUMN_LASTOPERATOR + " TEXT)";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);	
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

		Log.w(ConfigurationTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");

		// Dropping with IF EXISTS first lets onCreate run without a name clash, whether or not the
		// table was there, at the cost of all stored rows.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIGURATION);
		onCreate(database);
	}

}
