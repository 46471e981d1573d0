/*
 * Defines the local SQLite table of orders: its column names as constants, the CREATE TABLE
 * statement built from them, and two static steps that run on a database handed in by the caller.
 * onCreate creates the table in an empty database. onUpgrade logs a warning, drops the table and
 * runs onCreate again, so each upgrade loses every stored row. The constants let other code name
 * columns without repeating the strings.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class OrderTable{
	public static final String TABLE_ORDER = "Orders";
	/**
	 * Android's CursorAdapter requires a column with this exact name, and the table makes it an
	 * autoincrement primary key.
	 */
	public static final String COLUMN__ID = "_id";

	public static final String COLUMN_ORDERID = "OrderID";
	public static final String COLUMN_MENUID = "MenuID";
	public static final String COLUMN_ROOMNO = "RoomNo";
	public static final String COLUMN_SERIALNO = "SerialNo";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_BRANDNAME = "BrandName";
	public static final String COLUMN_PINYIN = "Pinyin";
	public static final String COLUMN_UNITNAME = "UnitName";
	public static final String COLUMN_QUANTITY = "Quantity";
	public static final String COLUMN_MEMO = "Memo";
	public static final String COLUMN_PARENTORDERID = "ParentOrderID";
	public static final String COLUMN_PARENTBRANDNO = "ParentBrandNo";
	public static final String COLUMN_PARENTMEALSERIALNO = "ParentMealSerialNo";
	public static final String COLUMN_CATEGORYID = "CategoryID";
	public static final String COLUMN_CATEGORYNAME = "CategoryName";
	public static final String COLUMN_SALEPRICE = "SalePrice";
	public static final String COLUMN_ISCOMBO = "IsCombo";
	public static final String COLUMN_PRINTGROUPID = "PrintGroupID";
	public static final String COLUMN_EXTRA = "Extra";
	public static final String COLUMN_ORDERDATETIME = "OrderDateTime";
	public static final String COLUMN_ISONTHEHOUSE = "IsOnTheHouse";

	/**
	 * SQLite takes these types as affinities. IsCombo and IsOnTheHouse are NUMERIC, so a boolean
	 * is stored as a number, and OrderDateTime is plain TEXT. A column added here reaches existing
	 * databases only through onUpgrade, which wipes the table.
	 */
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
		    + TABLE_ORDER + " ("
		    + COLUMN__ID + " integer primary key autoincrement, "
			+ COLUMN_ORDERID +" TEXT, " 
			+ COLUMN_MENUID +" TEXT, " 
			+ COLUMN_ROOMNO +" TEXT, " 
			+ COLUMN_SERIALNO +" INTEGER, " 
			+ COLUMN_BRANDNO +" TEXT, " 
			+ COLUMN_BRANDNAME +" TEXT, " 
			+ COLUMN_PINYIN +" TEXT, " 
			+ COLUMN_UNITNAME +" TEXT, " 
			+ COLUMN_QUANTITY +" INTEGER, " 
			+ COLUMN_MEMO +" TEXT, " 
			+ COLUMN_PARENTORDERID +" TEXT, " 
			+ COLUMN_PARENTBRANDNO +" TEXT, " 
			+ COLUMN_PARENTMEALSERIALNO +" INTEGER, " 
			+ COLUMN_CATEGORYID +" TEXT, " 
			+ COLUMN_CATEGORYNAME +" TEXT, " 
			+ COLUMN_SALEPRICE +" REAL, " 
			+ COLUMN_ISCOMBO +" NUMERIC, " 
			+ COLUMN_PRINTGROUPID +" TEXT, " 
			+ COLUMN_EXTRA +" TEXT, " 
			+ COLUMN_ORDERDATETIME +" TEXT, " 
			+ COLUMN_ISONTHEHOUSE +" NUMERIC"
		    + ")";
	public static void onCreate(SQLiteDatabase database){
		database.execSQL(TABLE_CREATE_CMD_TEXT);		
	}
	/**
	 * The version numbers only go into the log message. Any upgrade gives the same result, an
	 * empty table of the current shape.
	 */
	public static void onUpgrade(SQLiteDatabase database,int oldVersion,int newVersion){
	    Log.w(OrderTable.class.getName(), "Upgrading database from version "
	            + oldVersion + " to " + newVersion
	            + ", which will destroy all old data");
	    // IF EXISTS lets this run on a database where the table was never created.
	    database.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER);
	    onCreate(database);
	}

}
