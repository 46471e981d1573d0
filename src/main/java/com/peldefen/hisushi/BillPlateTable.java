/*
 * Defines the "BillPlates" table name, its column names and its SQLite schema, and creates or
 * rebuilds it. Other code such as BillPlateCursorAdapter uses these column constants to find
 * cursor columns by name.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BillPlateTable {

	  public static final String TABLE_BILLPLATE = "BillPlates";
	  public static final String COLUMN__ID = "_id";
	  public static final String COLUMN_BILLNO = "BillNo";
	  public static final String COLUMN_PLATEID = "PlateID";
	  public static final String COLUMN_NAME = "Name";
	  public static final String COLUMN_FORECOLOR = "ForeColor";
	  public static final String COLUMN_BACKCOLOR = "BackColor";
	  public static final String COLUMN_PRICE = "Price";
	  public static final String COLUMN_QUANTITY = "Quantity";
	  
	  // Database creation sql statement
	  private static final String TABLE_CREATE_CMD_TEXT =
	      "CREATE TABLE " + TABLE_BILLPLATE + " (" +
			COLUMN__ID   +  " integer primary key autoincrement, "  +
			COLUMN_BILLNO +  " TEXT, "  +
			COLUMN_PLATEID +  " TEXT, "  +
			COLUMN_NAME +  " TEXT, "  +
			COLUMN_FORECOLOR +  " TEXT, "  +
			COLUMN_BACKCOLOR +  " TEXT, "  +
			COLUMN_PRICE +  " REAL, "  +
			COLUMN_QUANTITY +  " INTEGER"  +
	    ")";

	  /**
	   * Runs the CREATE TABLE statement; "_id" is an autoincrement integer key, Price is REAL and
	   * Quantity is INTEGER.
	   */
	  public static void onCreate(final SQLiteDatabase database) {
	    database.execSQL(TABLE_CREATE_CMD_TEXT);
	  }

	  /**
	   * On any version change the table is dropped and created empty, so every stored bill plate
	   * row is lost, whatever oldVersion and newVersion are.
	   */
	  public static void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
	    Log.w(BillPlateTable.class.getName(),
	      "Upgrading database from version " + oldVersion + " to " + newVersion
	        + ", which will destroy all old data");
	    database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILLPLATE);
	    onCreate(database);
	  }
}
