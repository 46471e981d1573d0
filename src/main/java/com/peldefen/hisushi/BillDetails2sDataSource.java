/*
 * Wraps the BillDetails2 SQLite table with insert, full-row update, delete and read operations,
 * turning rows into BillDetails2 objects. The database handle is obtained from MenuDatabaseHelper
 * only in open(), so open() must run before any other data call, and close() ends use of that
 * handle. Every query selects the columns in allColumns order, and cursorToBillDetails2 maps them
 * back by position. createBillDetails2 reads its new row back through that same path, so the
 * object it returns carries the generated _id.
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

public class BillDetails2sDataSource {

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Order here is significant because cursorToBillDetails2 reads by index: position 0 must stay
	 * _id, 7 Quantity, 16 Discountable and so on. Adding or reordering a name here needs the
	 * matching index change there.
	 */
	private String[] allColumns = { "_id", 
			"BillNo", 
			"TableID", 
			"ID", 
			"ParentID", 
			"BrandNo", 
			"BrandName", 
			"Quantity", 
			"UnitTypeName", 
			"Source", 
			"SeqNo", 
			"MenuID", 
			"TableTypeName", 
			"TableServiceFee", 
			"SalePrice", 
			"ServiceFeeRate", 
			"Discountable", 
			"IsOnSale", 
			"BillDiscountRate", 
			"BillDiscountMoney", 
			"PrintingGroupID", 
			"IsOnTheHouse" };

	/**
	 * Log tag, used only by the delete log line.
	 */
	static final String TAG = "TAG";

	public BillDetails2sDataSource(Context context) {
		// The helper is only created here; no database is opened until open() is called.
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		// Assigns the handle used by every create, update, delete and read method, so those need
		// this to have run first.
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		// Closes through the helper; the database field still points at the closed handle, so call
		// open() again before any further use.
		dbHelper.close();
	}

	/**
	 * Inserts one row built from the arguments, then queries that row by the id insert returned
	 * and converts it, so the result reflects what SQLite stored, including _id. Boolean arguments
	 * are stored as integers and come back through the > 0 test in cursorToBillDetails2.
	 */
	public BillDetails2 createBillDetails2(String BillNo, String TableID, String ID, String ParentID, String BrandNo, String BrandName, Long Quantity, String UnitTypeName, String Source, Long SeqNo, String MenuID, String TableTypeName, Float TableServiceFee, Float SalePrice, Float ServiceFeeRate, Boolean Discountable, Boolean IsOnSale, Float BillDiscountRate, Float BillDiscountMoney, String PrintingGroupID, Boolean IsOnTheHouse) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("TableID", TableID);
		values.put("ID", ID);
		values.put("ParentID", ParentID);
		values.put("BrandNo", BrandNo);
		values.put("BrandName", BrandName);
		values.put("Quantity", Quantity);
		values.put("UnitTypeName", UnitTypeName);
		values.put("Source", Source);
		values.put("SeqNo", SeqNo);
		values.put("MenuID", MenuID);
		values.put("TableTypeName", TableTypeName);
		values.put("TableServiceFee", TableServiceFee);
		values.put("SalePrice", SalePrice);
		values.put("ServiceFeeRate", ServiceFeeRate);
		values.put("Discountable", Discountable);
		values.put("IsOnSale", IsOnSale);
		values.put("BillDiscountRate", BillDiscountRate);
		values.put("BillDiscountMoney", BillDiscountMoney);
		values.put("PrintingGroupID", PrintingGroupID);
		values.put("IsOnTheHouse", IsOnTheHouse);
		long insertId = database.insert("BillDetails2", null, values);

		// insertId is a long produced by insert, so concatenating it into the selection gives a
		// plain numeric match such as _id = 17.
		Cursor cursor = database.query("BillDetails2", allColumns, "_id = " + insertId, null, null, null, null);
		// A fresh cursor sits before its first row, so it must be moved onto the single matching
		// row before conversion.
		cursor.moveToFirst();

		BillDetails2 newBillDetails2 = cursorToBillDetails2(cursor);
		cursor.close();
		return newBillDetails2;
	}

	/**
	 * Overwrites every listed column of the row whose _id matches. Each field is put even when
	 * null, so a null argument writes NULL instead of keeping the old value. Returns the number of
	 * rows changed, which is 0 when no row has that _id.
	 */
	public int updateBillDetails2(Long _id, String BillNo, String TableID, String ID, String ParentID, String BrandNo, String BrandName, Long Quantity, String UnitTypeName, String Source, Long SeqNo, String MenuID, String TableTypeName, Float TableServiceFee, Float SalePrice, Float ServiceFeeRate, Boolean Discountable, Boolean IsOnSale, Float BillDiscountRate, Float BillDiscountMoney, String PrintingGroupID, Boolean IsOnTheHouse) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("TableID", TableID);
		values.put("ID", ID);
		values.put("ParentID", ParentID);
		values.put("BrandNo", BrandNo);
		values.put("BrandName", BrandName);
		values.put("Quantity", Quantity);
		values.put("UnitTypeName", UnitTypeName);
		values.put("Source", Source);
		values.put("SeqNo", SeqNo);
		values.put("MenuID", MenuID);
		values.put("TableTypeName", TableTypeName);
		values.put("TableServiceFee", TableServiceFee);
		values.put("SalePrice", SalePrice);
		values.put("ServiceFeeRate", ServiceFeeRate);
		values.put("Discountable", Discountable);
		values.put("IsOnSale", IsOnSale);
		values.put("BillDiscountRate", BillDiscountRate);
		values.put("BillDiscountMoney", BillDiscountMoney);
		values.put("PrintingGroupID", PrintingGroupID);
		values.put("IsOnTheHouse", IsOnTheHouse);
		// Which row to update, based on the _id
		String where = "_id = ? ";
		// The id goes in as a bound argument rather than being concatenated; for example, 42
		// becomes the string "42".
		String[] whereArgs = { String.valueOf(_id) };

		int rowAffected = database.update("BillDetails2", values, where, whereArgs);

		return rowAffected;
	}

	public void deleteBillDetails2(BillDetails2 billdetails2) {
		long id = billdetails2.getid();
		// Only the object's id selects the row; its other fields are ignored, and the logged count
		// is 0 when nothing matched.
		int rowAffected = database.delete("BillDetails2", "_id = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}

	/**
	 * Reads the whole table with no filter or sort order. An empty table yields an empty list,
	 * because isAfterLast is already true after moveToFirst.
	 */
	public List<BillDetails2> getAllBillDetails2() {
		List<BillDetails2> billdetails2List = new ArrayList<BillDetails2>();

		Cursor cursor = database.query("BillDetails2", allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			BillDetails2 billdetails2 = cursorToBillDetails2(cursor);
			billdetails2List.add(billdetails2);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return billdetails2List;
	}

	// Get a cursor to all billdetails2
	public Cursor getAllBillDetails2Cursor() {
		// Unlike getAllBillDetails2, this hands the cursor to the caller open and already on its
		// first row, so the caller must close it.
		Cursor cursor = database.query("BillDetails2", allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Reads the cursor's current row by column position, relying on allColumns order, so the
	 * cursor must already be on a row. Flags are rebuilt from integers: a stored 1 gives true and
	 * 0 gives false.
	 */
	public BillDetails2 cursorToBillDetails2(Cursor cursor) {
		BillDetails2 billdetails2 = new BillDetails2();
		billdetails2.setid(cursor.getLong(0));
		billdetails2.setBillNo(cursor.getString(1));
		billdetails2.setTableID(cursor.getString(2));
		billdetails2.setID(cursor.getString(3));
		billdetails2.setParentID(cursor.getString(4));
		billdetails2.setBrandNo(cursor.getString(5));
		billdetails2.setBrandName(cursor.getString(6));
		billdetails2.setQuantity(cursor.getLong(7));
		billdetails2.setUnitTypeName(cursor.getString(8));
		billdetails2.setSource(cursor.getString(9));
		billdetails2.setSeqNo(cursor.getLong(10));
		billdetails2.setMenuID(cursor.getString(11));
		billdetails2.setTableTypeName(cursor.getString(12));
		billdetails2.setTableServiceFee(cursor.getFloat(13));
		billdetails2.setSalePrice(cursor.getFloat(14));
		billdetails2.setServiceFeeRate(cursor.getFloat(15));
		billdetails2.setDiscountable(cursor.getInt(16) > 0?true:false);
		billdetails2.setIsOnSale(cursor.getInt(17) > 0?true:false);
		billdetails2.setBillDiscountRate(cursor.getFloat(18));
		billdetails2.setBillDiscountMoney(cursor.getFloat(19));
		billdetails2.setPrintingGroupID(cursor.getString(20));
		billdetails2.setIsOnTheHouse(cursor.getInt(21) > 0?true:false);
		return billdetails2;
	}

}
