/*
 * Opens the ktvorder.db SQLite database and hands schema work to seven table classes. onCreate
 * creates each table on a fresh install, and onUpgrade passes each one the old and new versions.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KtvorderDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = "KtvorderDatabaseHelper";
	private static final String DATABASE_NAME = "ktvorder.db";
	/**
	 * Raising this number runs onUpgrade on the next open. LackMenuTable, for example, then drops
	 * and recreates its table.
	 */
	private static final int DATABASE_VERSION = 6;

	public KtvorderDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		RoomSpendTable.onCreate(db);
		ActiveRoomTable.onCreate(db);
		OrderTable.onCreate(db);
		SeasoningTable.onCreate(db);
		LackMenuTable.onCreate(db);
		MealTotalDetailTable.onCreate(db);
		MealTakenTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		RoomSpendTable.onUpgrade(db, oldVersion, newVersion);
		ActiveRoomTable.onUpgrade(db, oldVersion, newVersion);
		OrderTable.onUpgrade(db, oldVersion, newVersion);
		SeasoningTable.onUpgrade(db, oldVersion, newVersion);
		LackMenuTable.onUpgrade(db, oldVersion, newVersion);
		MealTotalDetailTable.onUpgrade(db, oldVersion, newVersion);
		MealTakenTable.onUpgrade(db, oldVersion, newVersion);
	}
}
