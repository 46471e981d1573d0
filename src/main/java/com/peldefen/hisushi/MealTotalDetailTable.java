/*
 * Holds the SQLite schema for meal total detail rows: the table and column names, and the create
 * statement built from them. The static onCreate and onUpgrade take an open database from their
 * caller, and onUpgrade drops the table and rebuilds it through onCreate. The column constants are
 * shared with the data source, whose projection fixes the order in which rows are read back.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MealTotalDetailTable {
    public static final String TABLE_MEALTOTALDETAIL = "MealTotalDetails";
    /**
     * The key column is named _id, the column name Android's CursorAdapter requires, so a cursor
     * over this table can back a list adapter.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_BILLNO = "BillNo";
    public static final String COLUMN_MEALSERIALNO = "MealSerialNo";
    public static final String COLUMN_ROOMNO = "RoomNo";
    public static final String COLUMN_BRANDNO = "BrandNo";
    public static final String COLUMN_BRANDNAME = "BrandName";
    public static final String COLUMN_UNITPRICE = "UnitPrice";
    public static final String COLUMN_QUANTITY = "Quantity";
    public static final String COLUMN_SALEKINDID = "SaleKindID";
    public static final String COLUMN_TAKEKINDID = "TakeKindID";
    public static final String COLUMN_STOREKINDID = "StoreKindID";
    public static final String COLUMN_MEALOUTGROUP = "MealOutGroup";
    public static final String COLUMN_CREATESTATIONID = "CreateStationID";
    public static final String COLUMN_CREATEDATETIME = "CreateDateTime";
    public static final String COLUMN_MEALBATCHNO = "MealBatchNo";
    public static final String COLUMN_TAKEKINDNAME = "TakeKindName";
    public static final String COLUMN_PLUSORMINU = "PlusOrMinus";
    public static final String COLUMN_SALEKINDNAME = "SaleKindName";
    public static final String COLUMN_MEALFEEFLAG = "MealFeeFlag";
    public static final String COLUMN_MEALSALEKINDSHORTNAME = "MealSaleKindShortName";
    public static final String COLUMN_SALEPRICE = "SalePrice";
    public static final String COLUMN_ISSINGLEMEAL = "IsSingleMeal";
    public static final String COLUMN_LASTOPERATOR = "LastOperator";
    public static final String COLUMN_CREATEOPERATOR = "CreateOperator";

    /**
     * Long properties map to INTEGER columns, Float ones to REAL, and the two flags to NUMERIC,
     * where they are stored as 1 or 0. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
     * row.
     */
    private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
            + TABLE_MEALTOTALDETAIL + " ("
            + COLUMN__ID + " integer primary key autoincrement, "
            + COLUMN_BILLNO + " TEXT, "
            + COLUMN_MEALSERIALNO + " INTEGER, "
            + COLUMN_ROOMNO + " TEXT, "
            + COLUMN_BRANDNO + " TEXT, "
            + COLUMN_BRANDNAME + " TEXT, "
            + COLUMN_UNITPRICE + " REAL, "
            + COLUMN_QUANTITY + " INTEGER, "
            + COLUMN_SALEKINDID + " TEXT, "
            + COLUMN_TAKEKINDID + " TEXT, "
            + COLUMN_STOREKINDID + " TEXT, "
            + COLUMN_MEALOUTGROUP + " INTEGER, "
            + COLUMN_CREATESTATIONID + " TEXT, "
            + COLUMN_CREATEDATETIME + " TEXT, "
            + COLUMN_MEALBATCHNO + " TEXT, "
            + COLUMN_TAKEKINDNAME + " TEXT, "
            + COLUMN_PLUSORMINU + " TEXT, "
            + COLUMN_SALEKINDNAME + " TEXT, "
            + COLUMN_MEALFEEFLAG + " NUMERIC, "
            + COLUMN_MEALSALEKINDSHORTNAME + " TEXT, "
            + COLUMN_SALEPRICE + " REAL, "
            + COLUMN_ISSINGLEMEAL + " NUMERIC, "
            + COLUMN_LASTOPERATOR + " TEXT, "
            + COLUMN_CREATEOPERATOR + " TEXT"
            + ")";

    /**
     * Runs the create statement once. execSQL throws if the table already exists, since the
     * statement has no IF NOT EXISTS.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * Ignores both version numbers: any upgrade, even by a single step, drops every stored row and
     * starts with an empty table.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(MealTotalDetailTable.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // IF EXISTS lets the drop succeed when the table was never created, so the call to
        // onCreate is always reached.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MEALTOTALDETAIL);
        onCreate(database);
    }
}
