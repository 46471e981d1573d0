/*
 * Holds the SQLite schema for BillDetails2 rows: the table name, one constant per column, and the
 * CREATE TABLE statement built from them. Other classes read cursor columns through these
 * constants, so renaming one changes both the schema and those lookups. onCreate runs the
 * statement on a new database; onUpgrade drops the table and rebuilds it empty.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class BillDetails2Table {
    // Table name
    public static final String TABLE_BILLDETAILS2 = "BillDetails2";

    // Column names
    public static final String COLUMN__ID = "_id";

	public static final String COLUMN_BILLNO = "BillNo";

	public static final String COLUMN_TABLEID = "TableID";

	/**
	 * Distinct from _id: a plain TEXT column with no key or uniqueness rule in this schema.
	 */
	public static final String COLUMN_ID = "ID";

	public static final String COLUMN_PARENTID = "ParentID";

	public static final String COLUMN_BRANDNO = "BrandNo";

	public static final String COLUMN_BRANDNAME = "BrandName";

	public static final String COLUMN_QUANTITY = "Quantity";

	public static final String COLUMN_UNITTYPENAME = "UnitTypeName";

	public static final String COLUMN_SOURCE = "Source";

	public static final String COLUMN_SEQNO = "SeqNo";

	public static final String COLUMN_MENUID = "MenuID";

	public static final String COLUMN_TABLETYPENAME = "TableTypeName";

	public static final String COLUMN_TABLESERVICEFEE = "TableServiceFee";

	public static final String COLUMN_SALEPRICE = "SalePrice";

	public static final String COLUMN_SERVICEFEERATE = "ServiceFeeRate";

	public static final String COLUMN_DISCOUNTABLE = "Discountable";

	public static final String COLUMN_ISONSALE = "IsOnSale";

	public static final String COLUMN_BILLDISCOUNTRATE = "BillDiscountRate";

	public static final String COLUMN_BILLDISCOUNTMONEY = "BillDiscountMoney";

	public static final String COLUMN_PRINTINGGROUPID = "PrintingGroupID";

	public static final String COLUMN_ISONTHEHOUSE = "IsOnTheHouse";

    // Database creation SQL statement
    private static final String TABLE_CREATE_CMD_TEXT =
			"CREATE TABLE "+ TABLE_BILLDETAILS2 + " (" +
				   COLUMN__ID +" integer primary key autoincrement"
				+ ", " +  COLUMN_BILLNO  + " TEXT"
				+ ", " +  COLUMN_TABLEID  + " TEXT"
				+ ", " +  COLUMN_ID  + " TEXT"
				+ ", " +  COLUMN_PARENTID  + " TEXT"
				+ ", " +  COLUMN_BRANDNO  + " TEXT"
				+ ", " +  COLUMN_BRANDNAME  + " TEXT"
				+ ", " +  COLUMN_QUANTITY  + " INTEGER"
				+ ", " +  COLUMN_UNITTYPENAME  + " TEXT"
				+ ", " +  COLUMN_SOURCE  + " TEXT"
				+ ", " +  COLUMN_SEQNO  + " INTEGER"
				+ ", " +  COLUMN_MENUID  + " TEXT"
				+ ", " +  COLUMN_TABLETYPENAME  + " TEXT"
				+ ", " +  COLUMN_TABLESERVICEFEE  + " REAL"
				+ ", " +  COLUMN_SALEPRICE  + " REAL"
				+ ", " +  COLUMN_SERVICEFEERATE  + " REAL"
				+ ", " +  COLUMN_DISCOUNTABLE  + " NUMERIC"
				+ ", " +  COLUMN_ISONSALE  + " NUMERIC"
				+ ", " +  COLUMN_BILLDISCOUNTRATE  + " REAL"
				+ ", " +  COLUMN_BILLDISCOUNTMONEY  + " REAL"
				+ ", " +  COLUMN_PRINTINGGROUPID  + " TEXT"
				+ ", " +  COLUMN_ISONTHEHOUSE  + " NUMERIC"
				+")"
			;

    // Method to create table
    public static void onCreate(SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so it fails on a database that already holds the
        // table. Apart from _id, no column has constraints, so NULLs and duplicates are accepted.
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    // Method to upgrade your database with new SQL commands
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every version change is handled the same way, whatever oldVersion and newVersion are;
        // the numbers appear only in the log message.
        Log.w(BillDetails2Table.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // IF EXISTS lets this run even when the table was never created. Dropping first is
        // required because the create statement fails on an existing table.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILLDETAILS2);
        onCreate(database);
    }
}
