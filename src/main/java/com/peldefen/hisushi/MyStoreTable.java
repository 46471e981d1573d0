/*
 * Defines the MyStore SQLite table: its name, the column names that other code uses to build
 * queries and read cursors, and the CREATE statement. onCreate runs that statement. onUpgrade
 * drops the table and recreates it, so an upgrade loses all stored rows whatever the two version
 * numbers are.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MyStoreTable {

		// Database table
		  public static final String TABLE_MYSTORE = "MyStore";
		  /**
		   * Named _id so that Android cursor adapters, which require a column of that name, can
		   * bind rows from this table.
		   */
		  public static final String COLUMN__ID = "_id";
		  public static final String COLUMN_SETTINGKEY = "SettingKey";
		  public static final String COLUMN_SETTINGVALUE  = "SettingValue";
		  public static final String COLUMN_DESCRIPTION = "Description";
		  public static final String COLUMN_UPDATEDATETIME = "UpdateDateTime";
		  public static final String COLUMN_UPDATEBY = "UpdateBy";

		  // Database creation sql statement
		  private static final String TABLE_CREATE_CMD_TEXT =
		      "CREATE TABLE " 
		      + TABLE_MYSTORE
		      + " ("
		      + COLUMN__ID + " integer primary key autoincrement, " 
		      + COLUMN_SETTINGKEY + " TEXT, "
		      + COLUMN_SETTINGVALUE + " TEXT, "
		      + COLUMN_DESCRIPTION + " TEXT, "
		      + COLUMN_UPDATEDATETIME + " TEXT, "
		      + COLUMN_UPDATEBY + " TEXT"
			 + ")";
		  
		  public static void onCreate(SQLiteDatabase database) {
		    database.execSQL(TABLE_CREATE_CMD_TEXT);
		  }

		  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		    Log.w(MyStoreTable.class.getName(), "Upgrading database from version " 
		        + oldVersion + " to "
		        + newVersion + ", which will destroy all old data");
		    database.execSQL("DROP TABLE IF EXISTS " + TABLE_MYSTORE);
		    onCreate(database);
		  }
	}
