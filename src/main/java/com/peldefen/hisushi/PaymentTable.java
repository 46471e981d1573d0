/*
 * Holds column name constants for the Payments table and a CREATE TABLE statement built from them.
 * onCreate runs that statement. onUpgrade drops the table and recreates it whatever the old and
 * new versions are.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Table meta data.
 */
public class PaymentTable {

    public static final String TABLE_PAYMENT = "Payments";

    // Table meta data:
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_BILLNO = "BillNo";
    public static final String COLUMN_INVOICENO = "InvoiceNo";
    public static final String COLUMN_GROUPNO = "GroupNo";
    public static final String COLUMN_AMOUNT = "Amount";
    public static final String COLUMN_PAYMENTTYPEID = "PaymentTypeID";
    public static final String COLUMN_MEMO = "Memo";
    public static final String COLUMN_BUSINESSID = "BusinessID";
    public static final String COLUMN_CREDITCARDNO = "CreditCardNo";
    public static final String COLUMN_RESERVATIONA = "ReservationA";
    public static final String COLUMN_RESERVATIONB = "ReservationB";
    public static final String COLUMN_RESERVATION1 = "Reservation1";
    public static final String COLUMN_RESERVATION2 = "Reservation2";

    /**
     * _id is an autoincrementing integer key, the column name that Android cursor adapters
     * require. GroupNo, Reservation1 and Reservation2 are INTEGER, Amount is REAL and the rest are
     * TEXT.
     */
    private static final String TABLE_CREATE_CMD_TEXT =
    "CREATE TABLE " + TABLE_PAYMENT + " (" +
        COLUMN__ID + " integer primary key autoincrement, " +
        COLUMN_ID + " TEXT, " +
        COLUMN_BILLNO + " TEXT, " +
        COLUMN_INVOICENO + " TEXT, " +
        COLUMN_GROUPNO + " INTEGER, " +
        COLUMN_AMOUNT + " REAL, " +
        COLUMN_PAYMENTTYPEID + " TEXT, " +
        COLUMN_MEMO + " TEXT, " +
        COLUMN_BUSINESSID + " TEXT, " +
        COLUMN_CREDITCARDNO + " TEXT, " +
        COLUMN_RESERVATIONA + " TEXT, " +
        COLUMN_RESERVATIONB + " TEXT, " +
        COLUMN_RESERVATION1 + " INTEGER, " +
        COLUMN_RESERVATION2 + " INTEGER" +
    ")";

    public static void onCreate(SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so it must run only on a database where the table
        // does not exist yet.
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
            int newVersion) {
        Log.w(PaymentTable.class.getName(),
        "Upgrading database from version " + oldVersion + " to "
        + newVersion + ", which will destroy all old data");
        // The version numbers are only logged. Every upgrade, from any version, discards all rows
        // before the table is recreated.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_PAYMENT);
        onCreate(database);
    }

}
