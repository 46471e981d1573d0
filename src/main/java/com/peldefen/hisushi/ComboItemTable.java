/*
 * Defines the ComboItems table: the table and column names, and the SQL that creates it. The
 * static onCreate and onUpgrade run that SQL on the SQLiteDatabase they are given.
 * ComboItemCursorAdapter reads cursor columns by these same name constants.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ComboItemTable {

	// Database table
	public static final String TABLE_COMBOITEM = "ComboItems";
	/**
	 * Android's CursorAdapter needs a column named "_id", and here it is the autoincrement integer
	 * primary key.
	 */
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_SETID = "SetID";
	public static final String COLUMN_MENUID = "MenuID";
	public static final String COLUMN_ITEMNO = "ItemNo";
	public static final String COLUMN_ITEMNAME = "ItemName";
	public static final String COLUMN_UNITNAME = "UnitName";
	public static final String COLUMN_PRICE = "Price";
	public static final String COLUMN_CANDUPLICATE = "CanDuplicate";
	public static final String COLUMN_MINQUANTITY = "MinQuantity";
	public static final String COLUMN_MAXQUANTITY = "MaxQuantity";
	public static final String COLUMN_UNITQUANTITY = "UnitQuantity";

	// Database creation SQL statement
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
			+ TABLE_COMBOITEM + " (" + COLUMN__ID
			+ " integer primary key autoincrement, " + COLUMN_ID + " TEXT, "
			+ COLUMN_SETID + " TEXT, " + COLUMN_MENUID + " TEXT, "
			+ COLUMN_ITEMNO + " TEXT, " + COLUMN_ITEMNAME + " TEXT, "
			+ COLUMN_UNITNAME + " TEXT, " + COLUMN_PRICE + " REAL, "
			+ COLUMN_CANDUPLICATE + " NUMERIC, " + COLUMN_MINQUANTITY
			+ " INTEGER, " + COLUMN_MAXQUANTITY + " INTEGER, " + COLUMN_UNITQUANTITY + " INTEGER" + ")";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	/**
	 * The versions are only logged: any upgrade drops the table and creates it again empty, so
	 * every stored combo item row is lost.
	 */
	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w(ComboItemTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_COMBOITEM);
		onCreate(database);
	}
}
