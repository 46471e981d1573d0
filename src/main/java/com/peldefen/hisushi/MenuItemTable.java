/*
 * Defines the schema of the MenuItems SQLite table: its name, the column-name constants and the
 * CREATE TABLE statement. It also provides create and upgrade hooks that take an SQLiteDatabase.
 * MenuItemsDataSource uses these constants and projects the columns in the same order as they are
 * created here.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MenuItemTable {

	public static final String TABLE_MENUITEM = "MenuItems";
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_UNITTYPENAME = "UnitTypeName";
	public static final String COLUMN_SALEPRICE = "SalePrice";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_BRANDNAME = "BrandName";
	public static final String COLUMN_ISNEW = "IsNew";
	public static final String COLUMN_ISWELL = "IsWell";
	public static final String COLUMN_ISPROMOTED = "IsPromoted";
	public static final String COLUMN_REMARK = "Remarks";
	public static final String COLUMN_SUPPLYDAYLIST = "SupplyDayList";
	public static final String COLUMN_SUPPLYINTERVALLIST = "SupplyIntervalList";
	public static final String COLUMN_UNORDERABLETYPEID = "UnorderableTypeID";
	public static final String COLUMN_AVAILABLESTORELIST = "AvailableStoreList";
	public static final String COLUMN_AVAILABLESOURCELIST = "AvailableSourceList";
	public static final String COLUMN_ISCOMBOMENU = "IsComboMenu";
	public static final String COLUMN_HASSEASONING = "HasSeasonings";
	public static final String COLUMN_INDEXCATEGORYNAME = "IndexCategoryName";
	public static final String COLUMN_INDEXSEQNO = "IndexSeqNo";

	/**
	 * SQLite assigns _id itself as an autoincrementing integer key. Flags are stored as NUMERIC,
	 * and readers turn them into booleans with a greater-than-zero test.
	 */
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
			+ MenuItemTable.TABLE_MENUITEM + " (" + COLUMN__ID
			+ " integer primary key autoincrement, " + COLUMN_ID + " TEXT, "
			+ COLUMN_UNITTYPENAME + " TEXT, " + COLUMN_SALEPRICE + " REAL, "
			+ COLUMN_BRANDNO + " TEXT, " + COLUMN_BRANDNAME + " TEXT, "
			+ COLUMN_ISNEW + " NUMERIC, " + COLUMN_ISWELL + " NUMERIC, "
			+ COLUMN_ISPROMOTED + " NUMERIC, " + COLUMN_REMARK + " TEXT, "
			+ COLUMN_SUPPLYDAYLIST + " TEXT, " + COLUMN_SUPPLYINTERVALLIST
			+ " TEXT, " + COLUMN_UNORDERABLETYPEID + " TEXT, "
			+ COLUMN_AVAILABLESTORELIST + " TEXT, "
			+ COLUMN_AVAILABLESOURCELIST + " TEXT, " + COLUMN_ISCOMBOMENU
			+ " NUMERIC, " + COLUMN_HASSEASONING + " NUMERIC, "
			+ COLUMN_INDEXCATEGORYNAME + " TEXT, "
			+ COLUMN_INDEXSEQNO + " INTEGER)";

	public static void onCreate(SQLiteDatabase db) {
		db.execSQL(MenuItemTable.TABLE_CREATE_CMD_TEXT);
	}

	/**
	 * Any version change drops the table and creates it again empty, so stored menu rows are not
	 * carried over.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		Log.w(MenuItemTable.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + MenuItemTable.TABLE_MENUITEM);
		onCreate(db);
	}

}
