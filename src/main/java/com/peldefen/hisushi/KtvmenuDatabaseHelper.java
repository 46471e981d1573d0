package com.peldefen.hisushi;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens the same menu.db as MenuDatabaseHelper, for the restaurant, category, display, seasoning
 * and station tables of the menu.
 */
public class KtvmenuDatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "menu.db";
	/**
	 * Kept equal to MenuDatabaseHelper's, as both open the one file.
	 */
	private static final int DATABASE_VERSION = 1;
	private final File databaseFile;

	public KtvmenuDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		databaseFile = context.getDatabasePath(DATABASE_NAME);
	}

	/**
	 * Creates no empty menu.db before UpdateActivity has copied or downloaded one.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (!databaseFile.exists()) {
			throw new SQLiteCantOpenDatabaseException(databaseFile.getPath() + " is not there yet");
		}
		return super.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		RestaurantTable.onCreate(db);
		MenuDisplayTable.onCreate(db);
		MenuSeasoningTable.onCreate(db);
		MealSeasoningTable.onCreate(db);
		MealQuitKindTable.onCreate(db);
		StationControlRoomTable.onCreate(db);
		StationShowRoomTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		RestaurantTable.onUpgrade(db, oldVersion, newVersion);
		MenuDisplayTable.onUpgrade(db, oldVersion, newVersion);
		MenuSeasoningTable.onUpgrade(db, oldVersion, newVersion);
		MealSeasoningTable.onUpgrade(db, oldVersion, newVersion);
		MealQuitKindTable.onUpgrade(db, oldVersion, newVersion);
		StationControlRoomTable.onUpgrade(db, oldVersion, newVersion);
		StationShowRoomTable.onUpgrade(db, oldVersion, newVersion);
	}
}
