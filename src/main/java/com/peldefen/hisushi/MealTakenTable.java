/*
 * Holds the table name, the column names and the SQL schema of the SQLite table that stores
 * MealTaken records, plus two static hooks that create and rebuild that table. onCreate runs the
 * CREATE TABLE text on the database it is given. onUpgrade drops the table and then calls
 * onCreate, so any upgrade discards every stored row. The public column constants let other code
 * build queries with the same names the schema uses.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MealTakenTable {

	//table and column name
	public static final String TABLE_MEALTAKEN = "MealTakens";
	
	//database id == _id
	public static final String COLUMN__ID = "_id";

	//db column-name == entity's column-name
	public static final String COLUMN_BILLNO = "BillNo";
	public static final String COLUMN_MEALSERIALNO = "MealSerialNo";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_UNITPRICE = "UnitPrice";
	public static final String COLUMN_QUANTITY = "Quantity";
	public static final String COLUMN_SALEKINDID = "SaleKindID";
	public static final String COLUMN_TAKEKINDID = "TakeKindID";
	public static final String COLUMN_STOREKINDID = "StoreKindID";
	public static final String COLUMN_PARENTBRANDNO = "ParentBrandNo";
	public static final String COLUMN_MEALOUTGROUP = "MealOutGroup";
	public static final String COLUMN_PARENTMEALSERIALNO = "ParentMealSerialNo";
	public static final String COLUMN_HASSEASONING = "HasSeasoning";
	public static final String COLUMN_CANCELQUANTITY = "CancelQuantity";
	public static final String COLUMN_QUITQUANTITY = "QuitQuantity";
	public static final String COLUMN_KITCHENOUTQUANTITY = "KitchenOutQuantity";
	public static final String COLUMN_BAROUTQUANTITY = "BarOutQuantity";
	public static final String COLUMN_SERVICEOUTQUANTITY = "ServiceOutQuantity";
	public static final String COLUMN_CASHIEROUTQUANTITY = "CashierOutQuantity";
	public static final String COLUMN_LEADINGOUTQUANTITY = "LeadingOutQuantity";
	public static final String COLUMN_OTHEROUTQUANTITY = "OtherOutQuantity";
	public static final String COLUMN_CANOUTMEAL = "CanOutMeal";
	public static final String COLUMN_CANCANCELMEAL = "CanCancelMeal";
	public static final String COLUMN_CANQUITMEAL = "CanQuitMeal";
	public static final String COLUMN_BRANDNAME = "BrandName";
	public static final String COLUMN_SALEKINDNAME = "SaleKindName";
	public static final String COLUMN_SALEKINDSHORTNAME = "SaleKindShortName";
	public static final String COLUMN_TAKEKINDNAME = "TakeKindName";
	public static final String COLUMN_TAKEKINDSHORTNAME = "TakeKindShortName";
	public static final String COLUMN_SOURCEMEALSERIALNO = "SourceMealSerialNo";
	public static final String COLUMN_CREATEOPERATOR = "CreateOperator";
	

	//Database creation sql
	private static final String TABLE_CREATE_CMD_TEXT = ""
			+ "CREATE TABLE " + TABLE_MEALTAKEN + " ("
			+ COLUMN__ID + " integer primary key autoincrement, "
			+ COLUMN_BILLNO + " TEXT, "
			+ COLUMN_MEALSERIALNO + " INTEGER, "
			+ COLUMN_BRANDNO + " TEXT, "
			+ COLUMN_UNITPRICE + " REAL, "
			+ COLUMN_QUANTITY + " INTEGER, "
			+ COLUMN_SALEKINDID + " TEXT, "
			+ COLUMN_TAKEKINDID + " TEXT, "
			+ COLUMN_STOREKINDID + " TEXT, "
			+ COLUMN_PARENTBRANDNO + " TEXT, "
			+ COLUMN_MEALOUTGROUP + " INTEGER, "
			+ COLUMN_PARENTMEALSERIALNO + " INTEGER, "
			+ COLUMN_HASSEASONING + " NUMERIC, "
			+ COLUMN_CANCELQUANTITY + " INTEGER, "
			+ COLUMN_QUITQUANTITY + " INTEGER, "
			+ COLUMN_KITCHENOUTQUANTITY + " INTEGER, "
			+ COLUMN_BAROUTQUANTITY + " INTEGER, "
			+ COLUMN_SERVICEOUTQUANTITY + " INTEGER, "
			+ COLUMN_CASHIEROUTQUANTITY + " INTEGER, "
			+ COLUMN_LEADINGOUTQUANTITY + " INTEGER, "
			+ COLUMN_OTHEROUTQUANTITY + " INTEGER, "
			+ COLUMN_CANOUTMEAL + " NUMERIC, "
			+ COLUMN_CANCANCELMEAL + " NUMERIC, "
			+ COLUMN_CANQUITMEAL + " NUMERIC, "
			+ COLUMN_BRANDNAME + " TEXT, "
			+ COLUMN_SALEKINDNAME + " TEXT, "
			+ COLUMN_SALEKINDSHORTNAME + " TEXT, "
			+ COLUMN_TAKEKINDNAME + " TEXT, "
			+ COLUMN_TAKEKINDSHORTNAME + " TEXT, "
			+ COLUMN_SOURCEMEALSERIALNO + " INTEGER, "
			+ COLUMN_CREATEOPERATOR + " TEXT)"
			;
	
	/**
	 * Executes the schema, which has no IF NOT EXISTS, so it fails if the MealTakens table already
	 * exists in the database.
	 */
	public static void onCreate(SQLiteDatabase database)
	{
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}
	
	/**
	 * Uses the two version numbers only in the warning. Any call drops the table with all its rows
	 * and recreates it empty.
	 */
	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		Log.w(MealTakenTable.class.getName(),
				"Upgrading database from version "+oldVersion+" to "+newVersion+", which will destroy all old data");
		database.execSQL("DROP TABLE IF EXISTS "+TABLE_MEALTAKEN);
		// The drop has to come first, because onCreate's CREATE TABLE would fail on a table that
		// still exists.
		onCreate(database);
	}
	
}
