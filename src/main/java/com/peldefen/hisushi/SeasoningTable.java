/*
 * Holds the Seasonings table name, its column names and its schema, and creates or recreates the
 * table on a given SQLiteDatabase.
 */
package com.peldefen.hisushi;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SeasoningTable {

  // Database table
  public static final String TABLE_SEASONING = "Seasonings";

  //Table Column Name Constants
  public static final String COLUMN__ID = "_id";
  /**
   * The constant COLUMN_ID maps to the column BrandNo; every other constant matches its column
   * name.
   */
  public static final String COLUMN_ID = "BrandNo";
  public static final String COLUMN_ORDERID = "OrderID";
  public static final String COLUMN_SEASONINGID = "SeasoningID";
  public static final String COLUMN_SEASONINGNAME = "SeasoningName";
  public static final String COLUMN_FLAVORID = "FlavorID";
  public static final String COLUMN_FLAVORNAME = "FlavorName";

  //Table Create Statement
  private static final String TABLE_CREATE_CMD_TEXT = "CREATE TABLE "
      + TABLE_SEASONING + " (" + COLUMN__ID
      + " integer primary key autoincrement, " + COLUMN_ID + " TEXT, " + COLUMN_ORDERID + " TEXT, " + COLUMN_SEASONINGID + " INTEGER, " + COLUMN_SEASONINGNAME + " TEXT, " + COLUMN_FLAVORID + " INTEGER, " + COLUMN_FLAVORNAME + " TEXT" + ")";

  //Helper Methods
  public static void onCreate(SQLiteDatabase database) 
  {
      // A plain CREATE TABLE without IF NOT EXISTS, so running it while the table exists throws;
      // onUpgrade drops the table first for that reason.
      database.execSQL(TABLE_CREATE_CMD_TEXT);
  }

  public static void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
  {
      Log.w(SeasoningTable.class.getName(),
              "Upgrading database from version " + oldVersion + " to "
              + newVersion + ", which will destroy all old data");
      // Any version change discards every stored row: the table is dropped and rebuilt empty, with
      // no migration of old data.
      database.execSQL("DROP TABLE IF EXISTS " + TABLE_SEASONING);
      onCreate(database);
  }
}
