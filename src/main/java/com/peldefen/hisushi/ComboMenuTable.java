/*
 * Defines the ComboMenus table: column-name constants that ComboMenuCursorAdapter also uses, the
 * create statement, and onCreate and onUpgrade steps for a database helper to call. An upgrade
 * drops the table and recreates it empty, so every stored row is lost whatever the old and new
 * versions are.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class ComboMenuTable {

	public static final String TABLE_COMBOMENU = "ComboMenus";
	/**
	 * The autoincrement integer key gets the name _id, the name cursor-backed adapters expect for
	 * row ids.
	 */
	public static final String COLUMN__ID = "_id"; 
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_MENUID = "MenuID";
	public static final String COLUMN_GROUPID = "GroupID";
	public static final String COLUMN_MINQUANTITY = "MinQuantity";
	public static final String COLUMN_MAXQUANTITY = "MaxQuantity";
	public static final String COLUMN_ISREQUIRED = "IsRequired";
	public static final String COLUMN_GROUPNAME = "GroupName";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_BRANDNAME = "BrandName";

	private static final String TABLE_CREATE_CMD_TEXT = 
			"CREATE TABLE "
					+ TABLE_COMBOMENU + " ("
					+ COLUMN__ID + " integer primary key autoincrement, "
					+ COLUMN_ID + " TEXT, "
					+ COLUMN_MENUID + " TEXT, "
					+ COLUMN_GROUPID + " TEXT, "
					+ COLUMN_MINQUANTITY + " INTEGER, "
					+ COLUMN_MAXQUANTITY + " INTEGER, "
					+ COLUMN_ISREQUIRED + " NUMERIC, "
					+ COLUMN_GROUPNAME + " TEXT, "
					+ COLUMN_BRANDNO + " TEXT, "
					+ COLUMN_BRANDNAME + " TEXT"
					+ ")";

	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}

	public static void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		Log.w(ComboMenuTable.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");

		// IF EXISTS lets the upgrade run even when the table was never created.
		database.execSQL("DROP TABLE IF EXISTS " + TABLE_COMBOMENU);
		onCreate(database);

	}
}
