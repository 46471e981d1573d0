/*
 * Defines the SQLite table for bill discount rows: its name, its column names and its create
 * statement. onCreate and onUpgrade are static hooks meant to be called from a database helper's
 * matching callbacks. The column names match the string literals the cursor adapter looks up, so
 * renaming one here needs the same change there.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * BillDiscounts
 */
public class BillDiscountTable {
    public static final String TABLE_BILLDISCOUNT = "BillDiscounts";

    /**
     * CursorAdapter requires a column named "_id", which is why this key exists beside the
     * separate text ID column.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_BILLNO = "BillNo";
    public static final String COLUMN_DISCOUNTID = "DiscountID";
    public static final String COLUMN_CODE = "Code";
    public static final String COLUMN_DESCRIPTION = "Description";
    public static final String COLUMN_DISCOUNTTYPEID = "DiscountTypeID";
    public static final String COLUMN_DISCOUNTRATE = "DiscountRate";
    public static final String COLUMN_DISCOUNTMONEY = "DiscountMoney";
    public static final String COLUMN_VENDORID = "VendorID";
    public static final String COLUMN_REIMBURSEMENTRATE = "ReimbursementRate";
    public static final String COLUMN_REIMBURSEMENTMONEY = "ReimbursementMoney";
    public static final String COLUMN_QUANTITY = "Quantity";
    public static final String COLUMN_AMOUNT = "Amount";
    public static final String COLUMN_REIMBURSEMENTAMOUNT = "ReimbursementAmount";
    public static final String COLUMN_DISCOUNTAMOUNT = "DiscountAmount";
    public static final String COLUMN_ISCOMPATIBLEWITHVIP = "IsCompatibleWithVIP";
    public static final String COLUMN_ENABLEARTRANSACTION = "EnableARTransaction";


    /**
     * The two flags use NUMERIC, and the adapter treats any value above zero as true, so rows
     * should store 1 or 0 in them.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
            "CREATE TABLE " + TABLE_BILLDISCOUNT + " ("
                    + COLUMN__ID + " integer primary key autoincrement, "
                    + COLUMN_ID + " TEXT, "
                    + COLUMN_BILLNO + " TEXT, "
                    + COLUMN_DISCOUNTID + " TEXT, "
                    + COLUMN_CODE + " TEXT, "
                    + COLUMN_DESCRIPTION + " TEXT, "
                    + COLUMN_DISCOUNTTYPEID + " INTEGER, "
                    + COLUMN_DISCOUNTRATE + " REAL, "
                    + COLUMN_DISCOUNTMONEY + " REAL, "
                    + COLUMN_VENDORID + " TEXT, "
                    + COLUMN_REIMBURSEMENTRATE + " REAL, "
                    + COLUMN_REIMBURSEMENTMONEY + " REAL, "
                    + COLUMN_QUANTITY + " INTEGER, "
                    + COLUMN_AMOUNT + " REAL, "
                    + COLUMN_REIMBURSEMENTAMOUNT + " REAL, "
                    + COLUMN_DISCOUNTAMOUNT + " REAL, "
                    + COLUMN_ISCOMPATIBLEWITHVIP + " NUMERIC, "
                    + COLUMN_ENABLEARTRANSACTION + " NUMERIC"
                    + ")";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * The version numbers appear only in the log message: every upgrade drops the table with all
     * its rows and recreates it empty, with no data migrated.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(BillDiscountTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS keeps the upgrade from failing when the table was never created.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_BILLDISCOUNT);
        onCreate(database);
    }

}
