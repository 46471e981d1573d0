/*
 * Holds the SQLite schema for the RoomSpends table: one constant per column name, plus the CREATE
 * TABLE text built from them. onCreate runs that statement on the database it is given. onUpgrade
 * logs a warning, drops the table and calls onCreate, so every upgrade starts from an empty table.
 * The column list follows the fields the RoomSpend editor reads and writes: values it parses as
 * Long are INTEGER, the float price is REAL and the flags are NUMERIC.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class RoomSpendTable 
{
	public static final String TABLE_ROOMSPEND = "RoomSpends";
	
	/**
	 * CursorAdapter requires a column named exactly _id, so this name must stay as it is if the
	 * table feeds one.
	 */
	public static final String COLUMN__ID = "_id";
	public static final String COLUMN_BILLNO = "BillNo";
	public static final String COLUMN_MEALSERIALNO = "MealSerialNo";
	public static final String COLUMN_ROOMNO = "RoomNo";
	public static final String COLUMN_BRANDNO = "BrandNo";
	public static final String COLUMN_UNITPRICE = "UnitPrice";
	public static final String COLUMN_QUANTITY = "Quantity";
	public static final String COLUMN_SALEKINDID = "SaleKindID";
	public static final String COLUMN_TAKEKINDID = "TakeKindID";
	public static final String COLUMN_STOREKINDID = "StoreKindID";
	public static final String COLUMN_PARENTBRANDNO = "ParentBrandNo";
	public static final String COLUMN_MEALOUTGROUP = "MealOutGroup";
	public static final String COLUMN_MEALBATCHNO = "MealBatchNo";
	public static final String COLUMN_MEALOUTSTATIONKIND = "MealOutStationKind";
	public static final String COLUMN_ISCLOSED = "IsClosed";
	public static final String COLUMN_INVOICEID = "InvoiceID";
	public static final String COLUMN_EXCHANGEDCOUNT = "ExchangedCount";
	public static final String COLUMN_SEATPOSITION = "SeatPosition";
	public static final String COLUMN_SOURCEMEALSERIALNO = "SourceMealSerialNo";
	public static final String COLUMN_PARENTMEALSERIALNO = "ParentMealSerialNo";
	public static final String COLUMN_CREATESTATIONID = "CreateStationID";
	public static final String COLUMN_CREATEOPERATOR = "CreateOperator";
	public static final String COLUMN_CREATEDATETIME = "CreateDateTime";
	public static final String COLUMN_RECORDFLAG = "RecordFlag";
	public static final String COLUMN_RECORDDATETIME = "RecordDateTime";
	public static final String COLUMN_LASTOPERATOR = "LastOperator";
	public static final String COLUMN_BRANDNAME = "BrandName";
	public static final String COLUMN_TAKEKINDNAME = "TakeKindName";
	/**
	 * The constant name ends in MINU, but the column it names is PlusOrMinus; code has to refer to
	 * it by the constant name as it stands.
	 */
	public static final String COLUMN_PLUSORMINU = "PlusOrMinus";
	public static final String COLUMN_MEALTAKEKINDSHORTNAME = "MealTakeKindShortName";
	public static final String COLUMN_SALEKINDNAME = "SaleKindName";
	public static final String COLUMN_MEALFEEFLAG = "MealFeeFlag";
	public static final String COLUMN_ASSEMBLEFLAG = "AssembleFlag";
	public static final String COLUMN_MEALSALEKINDSHORTNAME = "MealSaleKindShortName";
	public static final String COLUMN_FEEKINDID = "FeeKindID";
	public static final String COLUMN_ISSINGLEMEAL = "IsSingleMeal";
	public static final String COLUMN_ISLOWESTMEAL = "IsLowestMeal";
	public static final String COLUMN_STOREUNIT = "StoreUnit";
	public static final String COLUMN_STOREKINDNAME = "StoreKindName";
	public static final String COLUMN_STOCKAMOUNT = "StockAmount";
	public static final String COLUMN_OUTOFSTOCK = "OutOfStock";
	
	/**
	 * There is no IF NOT EXISTS, so running this on a database that already has the table throws
	 * an SQLException, and onUpgrade has to drop the table first. NUMERIC holds the flags because
	 * SQLite has no boolean type; a stored true reads back as 1.
	 */
	private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "+TABLE_ROOMSPEND+" ("
			+COLUMN__ID+" integer primary key autoincrement, "
			+COLUMN_BILLNO+" TEXT, "
			+COLUMN_MEALSERIALNO+" INTEGER, "
			+COLUMN_ROOMNO+" TEXT, "
			+COLUMN_BRANDNO+" TEXT, "
			+COLUMN_UNITPRICE+" REAL, "
			+COLUMN_QUANTITY+" INTEGER, "
			+COLUMN_SALEKINDID+" TEXT, "
			+COLUMN_TAKEKINDID+" TEXT, "
			+COLUMN_STOREKINDID+" TEXT, "
			+COLUMN_PARENTBRANDNO+" TEXT, "
			+COLUMN_MEALOUTGROUP+" INTEGER, "
			+COLUMN_MEALBATCHNO+" TEXT, "
			+COLUMN_MEALOUTSTATIONKIND+" TEXT, "
			+COLUMN_ISCLOSED+" NUMERIC, "
			+COLUMN_INVOICEID+" TEXT, "
			+COLUMN_EXCHANGEDCOUNT+" INTEGER, "
			+COLUMN_SEATPOSITION+" TEXT, "
			+COLUMN_SOURCEMEALSERIALNO+" INTEGER, "
			+COLUMN_PARENTMEALSERIALNO+" INTEGER, "
			+COLUMN_CREATESTATIONID+" TEXT, "
			+COLUMN_CREATEOPERATOR+" TEXT, "
			+COLUMN_CREATEDATETIME+" TEXT, "
			+COLUMN_RECORDFLAG+" TEXT, "
			+COLUMN_RECORDDATETIME+" TEXT, "
			+COLUMN_LASTOPERATOR+" TEXT, "
			+COLUMN_BRANDNAME+" TEXT, "
			+COLUMN_TAKEKINDNAME+" TEXT, "
			+COLUMN_PLUSORMINU+" TEXT, "
			+COLUMN_MEALTAKEKINDSHORTNAME+" TEXT, "
			+COLUMN_SALEKINDNAME+" TEXT, "
			+COLUMN_MEALFEEFLAG+" NUMERIC, "
			+COLUMN_ASSEMBLEFLAG+" NUMERIC, "
			+COLUMN_MEALSALEKINDSHORTNAME+" TEXT, "
			+COLUMN_FEEKINDID+" TEXT, "
			+COLUMN_ISSINGLEMEAL+" NUMERIC, "
			+COLUMN_ISLOWESTMEAL+" NUMERIC, "
			+COLUMN_STOREUNIT+" TEXT, "
			+COLUMN_STOREKINDNAME+" TEXT, "
			+COLUMN_STOCKAMOUNT+" INTEGER, "
			+COLUMN_OUTOFSTOCK+" NUMERIC"
			+")";
	
	/**
	 * Changing the create text affects only tables created after the change; an existing table is
	 * replaced only through onUpgrade.
	 */
	public static void onCreate(SQLiteDatabase database) {
		database.execSQL(TABLE_CREATE_CMD_TEXT);
	}
	
	/**
	 * The version numbers are only logged, so any call, for example from version 1 to 2, discards
	 * every stored row regardless of what changed.
	 */
	public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		Log.w(RoomSpendTable.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// IF EXISTS lets this succeed when the table is missing, and the drop has to come before
		// onCreate because the create statement fails on an existing table.
		database.execSQL("DROP TABLE IF EXISTS "+TABLE_ROOMSPEND);
		onCreate(database);
	}	
}
