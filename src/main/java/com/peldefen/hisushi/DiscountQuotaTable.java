/*
 * Defines the DiscountQuotas SQLite table: the column names shared by the adapters and the
 * activity, plus static create and upgrade steps. Both steps run against a database passed in by
 * the caller.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DiscountQuotaTable {

    public static final String TABLE_DISCOUNTQUOTA = "DiscountQuotas";

    /**
     * Named _id so cursors over this table can feed Android's CursorAdapter, which requires that
     * column; autoincrement assigns the value on insert.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_OPERATORID = "OperatorID";
    public static final String COLUMN_MAXITEMDISCOUNTRATE = "MaxItemDiscountRate";
    public static final String COLUMN_MAXITEMDISCOUNTMONEY = "MaxItemDiscountMoney";
    public static final String COLUMN_MAXBILLDISCOUNTRATE = "MaxBillDiscountRate";
    public static final String COLUMN_MAXBILLDISCOUNTMONEY = "MaxBillDiscountMoney";

    private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE " + TABLE_DISCOUNTQUOTA + " (" +
            COLUMN__ID + " integer primary key autoincrement, " +
            COLUMN_OPERATORID + " TEXT, " +
            COLUMN_MAXITEMDISCOUNTRATE + " REAL, " +
            COLUMN_MAXITEMDISCOUNTMONEY + " REAL, " +
            COLUMN_MAXBILLDISCOUNTRATE + " REAL, " +
            COLUMN_MAXBILLDISCOUNTMONEY + " REAL" +
    ")";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    /**
     * An upgrade from any version drops the table and recreates it empty, so all stored quotas are
     * lost. The drop has to come first, because onCreate's plain CREATE TABLE fails if the table
     * still exists.
     */
    public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w(DiscountQuotaTable.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_DISCOUNTQUOTA);
        onCreate(database);
    }
}
