/*
 * Wraps the local SQLite table MealTakens: each data method runs one statement against the
 * database that open() obtains, and turns result rows into MealTaken objects through
 * cursorToMealTaken. The caller must call open() before any other method, because every method
 * uses the database field that open() sets, and close() afterwards to release the helper's
 * connection. createMealTaken and updateMealTaken take every column except _id as separate
 * arguments and put each into ContentValues under its column name. Every read selects the columns
 * in allColumns, and their order fixes the cursor indexes that cursorToMealTaken reads.
 */
package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MealTakensDataSource {
	
	// Database fields
	private SQLiteDatabase database;
	/**
	 * close() closes this helper's connection, and a later open() can fetch a fresh writable
	 * database from it.
	 */
	private KtvorderDatabaseHelper dbHelper;
	/**
	 * Projection used by every query here; each position is the index cursorToMealTaken reads (for
	 * example 12 is HasSeasoning and 30 is CreateOperator), so adding, removing or reordering a
	 * name needs the same change there.
	 */
	private String[] allColumns = 
		{ "_id",
			"BillNo",
			"MealSerialNo",
			"BrandNo",
			"UnitPrice",
			"Quantity",
			"SaleKindID",
			"TakeKindID",
			"StoreKindID",
			"ParentBrandNo",
			"MealOutGroup",
			"ParentMealSerialNo",
			"HasSeasoning",
			"CancelQuantity",
			"QuitQuantity",
			"KitchenOutQuantity",
			"BarOutQuantity",
			"ServiceOutQuantity",
			"CashierOutQuantity",
			"LeadingOutQuantity",
			"OtherOutQuantity",
			"CanOutMeal",
			"CanCancelMeal",
			"CanQuitMeal",
			"BrandName",
			"SaleKindName",
			"SaleKindShortName",
			"TakeKindName",
			"TakeKindShortName",
			"SourceMealSerialNo",
			"CreateOperator",
			};

	/**
	 * Only builds the helper; no database is opened until open() is called.
	 */
	public MealTakensDataSource(Context context) {
		dbHelper = new KtvorderDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Inserts one row and then reads it back by its new _id, so the returned object carries the
	 * generated id and the values as SQLite stored them.
	 */
	public MealTaken createMealTaken(String BillNo,Long MealSerialNo,String BrandNo,Float UnitPrice,Long Quantity,String SaleKindID,String TakeKindID,String StoreKindID,String ParentBrandNo,Long MealOutGroup,Long ParentMealSerialNo,Boolean HasSeasoning,Long CancelQuantity,Long QuitQuantity,Long KitchenOutQuantity,Long BarOutQuantity,Long ServiceOutQuantity,Long CashierOutQuantity,Long LeadingOutQuantity,Long OtherOutQuantity,Boolean CanOutMeal,Boolean CanCancelMeal,Boolean CanQuitMeal,String BrandName,String SaleKindName,String SaleKindShortName,String TakeKindName,String TakeKindShortName,Long SourceMealSerialNo,String CreateOperator) {
		ContentValues values = new ContentValues();
		values.put("BillNo",BillNo);
		values.put("MealSerialNo",MealSerialNo);
		values.put("BrandNo",BrandNo);
		values.put("UnitPrice",UnitPrice);
		values.put("Quantity",Quantity);
		values.put("SaleKindID",SaleKindID);
		values.put("TakeKindID",TakeKindID);
		values.put("StoreKindID",StoreKindID);
		values.put("ParentBrandNo",ParentBrandNo);
		values.put("MealOutGroup",MealOutGroup);
		values.put("ParentMealSerialNo",ParentMealSerialNo);
		// ContentValues stores a Boolean as 1 or 0; cursorToMealTaken turns it back into a boolean
		// with getInt > 0.
		values.put("HasSeasoning",HasSeasoning);
		values.put("CancelQuantity",CancelQuantity);
		values.put("QuitQuantity",QuitQuantity);
		values.put("KitchenOutQuantity",KitchenOutQuantity);
		values.put("BarOutQuantity",BarOutQuantity);
		values.put("ServiceOutQuantity",ServiceOutQuantity);
		values.put("CashierOutQuantity",CashierOutQuantity);
		values.put("LeadingOutQuantity",LeadingOutQuantity);
		values.put("OtherOutQuantity",OtherOutQuantity);
		values.put("CanOutMeal",CanOutMeal);
		values.put("CanCancelMeal",CanCancelMeal);
		values.put("CanQuitMeal",CanQuitMeal);
		values.put("BrandName",BrandName);
		values.put("SaleKindName",SaleKindName);
		values.put("SaleKindShortName",SaleKindShortName);
		values.put("TakeKindName",TakeKindName);
		values.put("TakeKindShortName",TakeKindShortName);
		values.put("SourceMealSerialNo",SourceMealSerialNo);
		values.put("CreateOperator",CreateOperator);
		// insert returns the new row id, or -1 if the insert fails; with -1 the query below
		// matches no row.
		long insertId = database.insert("MealTakens", null,values);
		Cursor cursor = database.query("MealTakens",allColumns, 
				"_id" + " = " + insertId, null,null, null, null);
		// Moves to the single matching row; if none matched, moveToFirst returns false and the
		// first getLong in cursorToMealTaken throws.
		cursor.moveToFirst();
		MealTaken newMealTaken = cursorToMealTaken(cursor);
		// The object holds only copied values, so the cursor can be closed before it is returned.
		cursor.close();
		return newMealTaken;
	}

	/**
	 * Overwrites every column except _id in the row whose _id matches, and returns the number of
	 * rows changed; that is 0 when no row has that id.
	 */
	public int updateMealTaken(Long _id,String BillNo,Long MealSerialNo,String BrandNo,Float UnitPrice,Long Quantity,String SaleKindID,String TakeKindID,String StoreKindID,String ParentBrandNo,Long MealOutGroup,Long ParentMealSerialNo,Boolean HasSeasoning,Long CancelQuantity,Long QuitQuantity,Long KitchenOutQuantity,Long BarOutQuantity,Long ServiceOutQuantity,Long CashierOutQuantity,Long LeadingOutQuantity,Long OtherOutQuantity,Boolean CanOutMeal,Boolean CanCancelMeal,Boolean CanQuitMeal,String BrandName,String SaleKindName,String SaleKindShortName,String TakeKindName,String TakeKindShortName,Long SourceMealSerialNo,String CreateOperator) {
		ContentValues values = new ContentValues();
		values.put("BillNo",BillNo);
		values.put("MealSerialNo",MealSerialNo);
		values.put("BrandNo",BrandNo);
		values.put("UnitPrice",UnitPrice);
		values.put("Quantity",Quantity);
		values.put("SaleKindID",SaleKindID);
		values.put("TakeKindID",TakeKindID);
		values.put("StoreKindID",StoreKindID);
		values.put("ParentBrandNo",ParentBrandNo);
		values.put("MealOutGroup",MealOutGroup);
		values.put("ParentMealSerialNo",ParentMealSerialNo);
		values.put("HasSeasoning",HasSeasoning);
		values.put("CancelQuantity",CancelQuantity);
		values.put("QuitQuantity",QuitQuantity);
		values.put("KitchenOutQuantity",KitchenOutQuantity);
		values.put("BarOutQuantity",BarOutQuantity);
		values.put("ServiceOutQuantity",ServiceOutQuantity);
		values.put("CashierOutQuantity",CashierOutQuantity);
		values.put("LeadingOutQuantity",LeadingOutQuantity);
		values.put("OtherOutQuantity",OtherOutQuantity);
		values.put("CanOutMeal",CanOutMeal);
		values.put("CanCancelMeal",CanCancelMeal);
		values.put("CanQuitMeal",CanQuitMeal);
		values.put("BrandName",BrandName);
		values.put("SaleKindName",SaleKindName);
		values.put("SaleKindShortName",SaleKindShortName);
		values.put("TakeKindName",TakeKindName);
		values.put("TakeKindShortName",TakeKindShortName);
		values.put("SourceMealSerialNo",SourceMealSerialNo);
		values.put("CreateOperator",CreateOperator);
		// The id is passed as a bound argument; a null _id becomes the text "null" through
		// String.valueOf(Object), matches no row, and makes the method return 0.
		int rowAffected = database.update("MealTakens", values, "_id" + " = ? ", new String[] { String.valueOf(_id)
			});
		return rowAffected;
	}

	/**
	 * Deletes by the object's id alone and ignores its other fields; if no row has that id,
	 * nothing is deleted and the log reports 0 row(s).
	 */
	public void deleteMealTaken(MealTaken mealtaken) {
		long id = mealtaken.getid();
		int rowAffected = database.delete("MealTakens",
				"_id" + " = " + id,
				null);
		Log.i("JalneDex",
				"Deleted " + rowAffected + " row(s).");
	}

	/**
	 * Reads the whole table in storage order (there is no ORDER BY) into a new list; on an empty
	 * table isAfterLast is already true after moveToFirst, so the result is an empty list.
	 */
	public List<MealTaken> getAllMealTakens() {
		List<MealTaken> mealtakens = new ArrayList<MealTaken>();
		Cursor cursor = database.query(
				"MealTakens", 
				allColumns, 
				null, 
				null, 
				null, 
				null, 
				null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MealTaken mealtaken= cursorToMealTaken(cursor);
			mealtakens.add(mealtaken);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return mealtakens;
	}

	/**
	 * Runs the same full-table query but returns the open cursor, already on the first row; the
	 * caller owns it, must close it, and must call this while the data source is open.
	 */
	public Cursor getAllMealTakensCursor() {
		Cursor cursor = database.query(
				"MealTakens", 
				allColumns, 
				null, 
				null, 
				null, 
				null, 
				null);
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Builds a MealTaken from the cursor's current row without moving the cursor; the fixed
	 * indexes only hold for cursors queried with allColumns.
	 */
	public MealTaken cursorToMealTaken(Cursor cursor) {
		MealTaken mealtaken = new MealTaken();
		mealtaken.setid(cursor.getLong(0));
		mealtaken.setBillNo(cursor.getString(1));
		mealtaken.setMealSerialNo(cursor.getLong(2));
		mealtaken.setBrandNo(cursor.getString(3));
		mealtaken.setUnitPrice(cursor.getFloat(4));
		mealtaken.setQuantity(cursor.getLong(5));
		mealtaken.setSaleKindID(cursor.getString(6));
		mealtaken.setTakeKindID(cursor.getString(7));
		mealtaken.setStoreKindID(cursor.getString(8));
		mealtaken.setParentBrandNo(cursor.getString(9));
		mealtaken.setMealOutGroup(cursor.getLong(10));
		mealtaken.setParentMealSerialNo(cursor.getLong(11));
		// Boolean columns come back as integers, so any value above 0 reads as true and 0 reads as
		// false.
		mealtaken.setHasSeasoning(cursor.getInt(12)>0);
		mealtaken.setCancelQuantity(cursor.getLong(13));
		mealtaken.setQuitQuantity(cursor.getLong(14));
		mealtaken.setKitchenOutQuantity(cursor.getLong(15));
		mealtaken.setBarOutQuantity(cursor.getLong(16));
		mealtaken.setServiceOutQuantity(cursor.getLong(17));
		mealtaken.setCashierOutQuantity(cursor.getLong(18));
		mealtaken.setLeadingOutQuantity(cursor.getLong(19));
		mealtaken.setOtherOutQuantity(cursor.getLong(20));
		mealtaken.setCanOutMeal(cursor.getInt(21)>0);
		mealtaken.setCanCancelMeal(cursor.getInt(22)>0);
		mealtaken.setCanQuitMeal(cursor.getInt(23)>0);
		mealtaken.setBrandName(cursor.getString(24));
		mealtaken.setSaleKindName(cursor.getString(25));
		mealtaken.setSaleKindShortName(cursor.getString(26));
		mealtaken.setTakeKindName(cursor.getString(27));
		mealtaken.setTakeKindShortName(cursor.getString(28));
		mealtaken.setSourceMealSerialNo(cursor.getLong(29));
		mealtaken.setCreateOperator(cursor.getString(30));
		return mealtaken;
	}
	

}
