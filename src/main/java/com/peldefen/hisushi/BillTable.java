/*
 * Defines the SQLite schema for the Bills table: public column-name constants, a private CREATE
 * TABLE statement built from them, and static create and upgrade hooks for a database helper to
 * call. Because onUpgrade drops the table before recreating it, any version change discards every
 * stored bill.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BillTable {
	
public static final String TABLE_BILL = "Bills";
public static final String COLUMN__ID = "_id";
public static final String COLUMN_BILLNO = "BillNo";
public static final String COLUMN_DISHAMOUNT = "DishAmount";
public static final String COLUMN_ONSALESERVICEFEEAMOUNT = "OnSaleServiceFeeAmount";
public static final String COLUMN_ONSALENOSERVICEFEEAMOUNT = "OnSaleNoServiceFeeAmount";
public static final String COLUMN_SERVICEFEE = "ServiceFee";
public static final String COLUMN_DISCOUNTRATE = "DiscountRate";
public static final String COLUMN_DISCOUNTMONEY = "DiscountMoney";
public static final String COLUMN_EXTRAMONEY = "ExtraMoney";
public static final String COLUMN_TOILETFEE = "ToiletFee";
public static final String COLUMN_FINALAMOUNT = "FinalAmount";
public static final String COLUMN_CARDID = "CardID";
public static final String COLUMN_MEMBERNAME = "MemberName";
public static final String COLUMN_MEMBERID = "MemberID";
 
/**
 * _id is an autoincrement integer key; BillNo, CardID, MemberName and MemberID are TEXT, and every
 * amount, fee and rate column is REAL.
 */
private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
	+ TABLE_BILL + " (" + COLUMN__ID + " integer primary key autoincrement, "
	+ COLUMN_BILLNO + " TEXT, " + COLUMN_DISHAMOUNT + " REAL, " 
	+ COLUMN_ONSALESERVICEFEEAMOUNT + " REAL, " + COLUMN_ONSALENOSERVICEFEEAMOUNT
    + " REAL, " + COLUMN_SERVICEFEE + " REAL, " + COLUMN_DISCOUNTRATE + " REAL, "
    + COLUMN_DISCOUNTMONEY + " REAL, " + COLUMN_EXTRAMONEY + " REAL, " 
    + COLUMN_TOILETFEE + " REAL, " + COLUMN_FINALAMOUNT + " REAL, " + COLUMN_CARDID + " TEXT, "
    + COLUMN_MEMBERNAME + " TEXT, " + COLUMN_MEMBERID + " TEXT)";

public static void onCreate(SQLiteDatabase database) {
	database.execSQL(TABLE_CREATE_CMD_TEXT);
}
	
/**
 * The version numbers appear only in the log message. Dropping first is needed because the CREATE
 * statement has no IF NOT EXISTS and would fail on an existing table.
 */
public static void onUpgrade(SQLiteDatabase database, int oldVersion,
	int newVersion) {
	Log.w(BillTable.class.getName(), "Upgrading database from version "
		+ oldVersion + " to " + newVersion
		+ ", which will destroy all old data");
	// IF EXISTS lets the upgrade run even when the table was never created.
	database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILL);
	onCreate(database);
}
}
