/*
 * Defines the SQLite Devices table: column-name constants, a CREATE TABLE statement built from
 * them, and static hooks for database creation and upgrade. onUpgrade logs a warning, drops the
 * table and calls onCreate, so every call discards all stored devices whatever the versions.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DeviceTable {
		
	   // Database table
	  public static final String TABLE_DEVICE = "Devices";
	  /**
	   * Android cursor adapters expect a column named _id; here it is an autoincrement integer
	   * key.
	   */
	  public static final String COLUMN__ID = "_id";
	  public static final String COLUMN_DEVICEID = "DeviceID";
	  public static final String COLUMN_ROLETYPE = "RoleType";
	  public static final String COLUMN_IP = "IP";
	  /**
	   * SQLite has no boolean type, so the flag is stored with NUMERIC affinity.
	   */
	  public static final String COLUMN_ENABLED = "Enabled";
	  public static final String COLUMN_UPDATEDATETIME = "UpdateDateTime"; 
	  public static final String COLUMN_MEMO = "Memo";

	  // Database creation sql statement
	  private static final String TABLE_CREATE_CMD_TEXT 
	      = "CREATE TABLE " + TABLE_DEVICE
	      + " (" 
	      + COLUMN__ID +" integer primary key autoincrement, "
	      + COLUMN_DEVICEID + " TEXT, " 
	      + COLUMN_ROLETYPE + " TEXT, " 
	      + COLUMN_IP + " TEXT, " 
	      + COLUMN_ENABLED + " NUMERIC, " 
	      + COLUMN_UPDATEDATETIME + " TEXT, " 
	      + COLUMN_MEMO + " TEXT" 
	      + ")";

	  public static void onCreate(SQLiteDatabase database) {
	    database.execSQL(TABLE_CREATE_CMD_TEXT);
	  }

	  public static void onUpgrade(SQLiteDatabase database, int oldVersion,
	      int newVersion) {
	    Log.w(DeviceTable.class.getName(), "Upgrading database from version " 
	        + oldVersion + " to " + newVersion + ", which will destroy all old data");
	    // IF EXISTS keeps the drop from failing when the table was never created.
	    database.execSQL("DROP TABLE IF EXISTS " + TABLE_DEVICE);

	    onCreate(database);
	  }
}
