/*
 * Gives the app one SQLiteOpenHelper over menu.db. It refuses to open until the file is on disk,
 * then lets each table class create or upgrade its own table. onCreate and onUpgrade call the same
 * table classes in the same order, so a new table must be added to both lists. Because
 * SQLiteOpenHelper compares the file's user_version with DATABASE_VERSION, a file that already
 * carries that version opens with neither callback run.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Opens menu.db, the menu database made elsewhere: UpdateActivity copies the shipped
 * assets/menu.db, or downloads a newer one, to getDatabasePath("menu.db"). KtvmenuDatabaseHelper
 * opens the same file, so the tables of both helpers' data sources are created here.
 */
public class MenuDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * The same name goes to SQLiteOpenHelper and to getDatabasePath, so the existence check looks
	 * at the very file the helper opens.
	 */
	private static final String DATABASE_NAME = "menu.db";
	/**
	 * The menu.db files carry this as their user_version. Raising it runs every table's
	 * onUpgrade, which drops and recreates the table empty.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Resolved once in the constructor and checked again on every getWritableDatabase call, so a
	 * file copied in later is picked up without a new helper.
	 */
	private final File databaseFile;

	public MenuDatabaseHelper(Context context) {
		// The null factory means default cursors. The superclass constructor opens nothing; the
		// file is first touched in getWritableDatabase.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		databaseFile = context.getDatabasePath(DATABASE_NAME);
	}

	/**
	 * Creates no empty menu.db before UpdateActivity has copied or downloaded one, so the copy
	 * still takes place.
	 */
	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		// Callers get SQLiteCantOpenDatabaseException, a kind of SQLiteException, and must be
		// ready for it whenever they open a data source before the update has run.
		if (!databaseFile.exists()) {
			// The message is the absolute database path followed by " is not there yet".
			throw new SQLiteCantOpenDatabaseException(databaseFile.getPath() + " is not there yet");
		}
		// Both this method and the superclass's are synchronized on the helper, so the check and
		// the open happen under one lock.
		return super.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the opened file's user_version is 0. It creates each table in the listed
		// order, on the connection SQLiteOpenHelper has already put in a transaction.
		MenuItemTable.onCreate(db);
		ComboMenuTable.onCreate(db);
		ComboItemTable.onCreate(db);
		MenuFlavorTable.onCreate(db);
		ConfigurationTable.onCreate(db);
		MyStoreTable.onCreate(db);
		StoreTable.onCreate(db);
		UnorderableTypeTable.onCreate(db);
		PlateTable.onCreate(db);
		PaymentTypeTable.onCreate(db);
		SeatTable.onCreate(db);
		DeviceTable.onCreate(db);
		NotificationTable.onCreate(db);
		DiscountTable.onCreate(db);
		DiscountQuotaTable.onCreate(db);
		BillTable.onCreate(db);
		BillDetailTable.onCreate(db);
		BillDetails2Table.onCreate(db);
		BillDetailFlavorTable.onCreate(db);
		BillDiscountTable.onCreate(db);
		BillPlateTable.onCreate(db);
		PaymentTable.onCreate(db);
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
		// Runs when the file's user_version is below DATABASE_VERSION. onDowngrade is not
		// overridden, so a file with a higher version makes SQLiteOpenHelper throw instead.
		MenuItemTable.onUpgrade(db, oldVersion, newVersion);
		ComboMenuTable.onUpgrade(db, oldVersion, newVersion);
		ComboItemTable.onUpgrade(db, oldVersion, newVersion);
		MenuFlavorTable.onUpgrade(db, oldVersion, newVersion);
		ConfigurationTable.onUpgrade(db, oldVersion, newVersion);
		MyStoreTable.onUpgrade(db, oldVersion, newVersion);
		StoreTable.onUpgrade(db, oldVersion, newVersion);
		UnorderableTypeTable.onUpgrade(db, oldVersion, newVersion);
		PlateTable.onUpgrade(db, oldVersion, newVersion);
		PaymentTypeTable.onUpgrade(db, oldVersion, newVersion);
		SeatTable.onUpgrade(db, oldVersion, newVersion);
		DeviceTable.onUpgrade(db, oldVersion, newVersion);
		NotificationTable.onUpgrade(db, oldVersion, newVersion);
		DiscountTable.onUpgrade(db, oldVersion, newVersion);
		DiscountQuotaTable.onUpgrade(db, oldVersion, newVersion);
		BillTable.onUpgrade(db, oldVersion, newVersion);
		BillDetailTable.onUpgrade(db, oldVersion, newVersion);
		BillDetails2Table.onUpgrade(db, oldVersion, newVersion);
		BillDetailFlavorTable.onUpgrade(db, oldVersion, newVersion);
		BillDiscountTable.onUpgrade(db, oldVersion, newVersion);
		BillPlateTable.onUpgrade(db, oldVersion, newVersion);
		PaymentTable.onUpgrade(db, oldVersion, newVersion);
		RestaurantTable.onUpgrade(db, oldVersion, newVersion);
		MenuDisplayTable.onUpgrade(db, oldVersion, newVersion);
		MenuSeasoningTable.onUpgrade(db, oldVersion, newVersion);
		MealSeasoningTable.onUpgrade(db, oldVersion, newVersion);
		MealQuitKindTable.onUpgrade(db, oldVersion, newVersion);
		StationControlRoomTable.onUpgrade(db, oldVersion, newVersion);
		StationShowRoomTable.onUpgrade(db, oldVersion, newVersion);
	}
}
