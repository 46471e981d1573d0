/*
 * Defines the Discounts table: one name constant per column, the CREATE TABLE statement built from
 * those constants, and static create and upgrade routines that run it on a given database.
 * DiscountsDataSource builds its column list and ContentValues keys from these same constants, so
 * renaming a constant here renames the column everywhere. The table keeps two identifiers: the
 * local autoincrement _id and a separate text ID column. The two boolean flags are stored in
 * NUMERIC columns.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DiscountTable {

	public static final String TABLE_DISCOUNT = "Discounts";
	//Column names
	public static final String COLUMN__ID = "_id"; //SQLite primary key
	/**
	 * Text identifier kept apart from the local _id key; nothing in the schema makes it unique.
	 */
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_CODE = "Code";
	public static final String COLUMN_DESCRIPTION = "Description";
	public static final String COLUMN_DISCOUNTTYPEID = "DiscountTypeID";
	public static final String COLUMN_DISCOUNTTYPENAME = "DiscountTypeName";
	public static final String COLUMN_DISCOUNTRATE = "DiscountRate";
	public static final String COLUMN_DISCOUNTMONEY = "DiscountMoney";
	public static final String COLUMN_BEGINDATETIME = "BeginDateTime";
	public static final String COLUMN_ENDDATETIME = "EndDateTime";
	public static final String COLUMN_VENDORID = "VendorID";
	public static final String COLUMN_VENDORNAME = "VendorName";
	public static final String COLUMN_REIMBURSEMENTRATE = "ReimbursementRate";
	public static final String COLUMN_REIMBURSEMENTMONEY = "ReimbursementMoney";
	public static final String COLUMN_LIMITEDCOUNT = "LimitedCount";
	/**
	 * NUMERIC column; a Boolean is written as 1 or 0 and read back as true when getInt is above 0.
	 */
	public static final String COLUMN_ISCOMPATIBLEWITHVIP = "IsCompatibleWithVIP";
	public static final String COLUMN_ENABLEARTRANSACTION = "EnableARTransaction";
	
	// Database creation SQL statement
		private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
				+ TABLE_DISCOUNT + " ("
				+ COLUMN__ID + " integer primary key autoincrement, "
				+ COLUMN_ID + " TEXT, " 
				+ COLUMN_CODE + " TEXT, " 
				+ COLUMN_DESCRIPTION + " TEXT, " 
				+ COLUMN_DISCOUNTTYPEID + " INTEGER, " 
				+ COLUMN_DISCOUNTTYPENAME + " TEXT, "
				+ COLUMN_DISCOUNTRATE + " REAL, "
				+ COLUMN_DISCOUNTMONEY + " REAL, "
				+ COLUMN_BEGINDATETIME + " TEXT, "
				+ COLUMN_ENDDATETIME + " TEXT, "
				+ COLUMN_VENDORID + " TEXT, "
				+ COLUMN_VENDORNAME + " TEXT, "
				+ COLUMN_REIMBURSEMENTRATE + " REAL, "
				+ COLUMN_REIMBURSEMENTMONEY + " REAL, "
				+ COLUMN_LIMITEDCOUNT + " INTEGER, "
				+ COLUMN_ISCOMPATIBLEWITHVIP + " NUMERIC, "
				+ COLUMN_ENABLEARTRANSACTION + " NUMERIC"
				+")";

		/**
		 * Plain CREATE TABLE without IF NOT EXISTS, so running it when the table already exists
		 * throws.
		 */
		public static void onCreate(SQLiteDatabase database) {
			database.execSQL(TABLE_CREATE_CMD_TEXT);
		}

		/**
		 * Drops the table whatever the two version numbers are, so every upgrade erases all
		 * discount rows; the versions only appear in the log message.
		 */
		public static void onUpgrade(SQLiteDatabase database, int oldVersion,
				int newVersion) {
			Log.w(DiscountTable.class.getName(), "Upgrading database from version "
					+ oldVersion + " to " + newVersion
					+ ", which will destroy all old data");
			database.execSQL("DROP TABLE IF EXISTS " + TABLE_DISCOUNT);
			// Recreates the table empty with the current schema.
			onCreate(database);
		}

}
