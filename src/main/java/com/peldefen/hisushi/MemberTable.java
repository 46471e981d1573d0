/*
 * Defines the local SQLite Members table: the column names that MemberCursorAdapter reads rows by,
 * and the SQL that creates the table. onCreate and onUpgrade take the database the way
 * SQLiteOpenHelper's callbacks of the same names receive it.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MemberTable {

    public static final String TABLE_MEMBER = "Members";
    /**
     * CursorAdapter needs a column named _id, and this autoincrement primary key provides it.
     */
    public static final String COLUMN__ID = "_id";
    public static final String COLUMN_MEMBERID = "MemberID";
    public static final String COLUMN_NAME = "Name";
    public static final String COLUMN_BIRTHDATE = "BirthDate";
    public static final String COLUMN_CELLPHONE = "CellPhone";
    public static final String COLUMN_EMAIL = "Email";
    public static final String COLUMN_GENDER = "Gender";
    /**
     * Declared NUMERIC; MemberCursorAdapter treats any positive value as true.
     */
    public static final String COLUMN_RECEIVESM = "ReceiveSMS";
    public static final String COLUMN_HYKH = "HYKH";
    private static final String TABLE_CREATE_CMD_TEXT =
        "CREATE TABLE " + TABLE_MEMBER + " (" +
        COLUMN__ID + " integer primary key autoincrement, " +
        COLUMN_MEMBERID + " TEXT, " +
        COLUMN_NAME + " TEXT, " +
        COLUMN_BIRTHDATE + " TEXT, " +
        COLUMN_CELLPHONE + " TEXT, " +
        COLUMN_EMAIL + " TEXT, " +
        COLUMN_GENDER + " TEXT, " +
        COLUMN_RECEIVESM + " NUMERIC, " +
        COLUMN_HYKH + " TEXT)";

    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_CMD_TEXT);
    }

    public static void onUpgrade(SQLiteDatabase database, int oldVersion,
                                 int newVersion) {
        Log.w(MemberTable.class.getName(), "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // Any version change drops the table and rebuilds it empty, losing every stored member.
        // The version numbers are only logged.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMBER);
        onCreate(database);
    }

}
