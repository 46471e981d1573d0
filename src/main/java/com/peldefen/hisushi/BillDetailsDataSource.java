/*
 * Provides insert, full-row update, delete and read access to the BillDetails SQLite table,
 * converting rows into BillDetail objects that include a Flavors text column. It builds its own
 * helper from the same MenuDatabaseHelper class as the BillDetails2 source. open() must be called
 * to obtain the writable handle before any other data method. All queries select allColumns in its
 * fixed order, and cursorToBillDetail reads the values back by index.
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

public class BillDetailsDataSource {

	// 数据库字段 
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Positions matter here: cursorToBillDetail reads index 0 as _id through index 10 as Flavors,
	 * so this array and that method must change together.
	 */
	private String[] allColumns = {
			"_id",
			"BillNo",
			"TableID",
			"ID",
			"BrandNo",
			"BrandName",
			"Quantity",
			"UnitTypeName",
			"Source",
			"SeqNo",
			"Flavors"
			}; 

	static final String TAG = "TAG";

	public BillDetailsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		// Every data method uses this handle, so open() has to be called first.
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Inserts the row, then queries it back by the generated _id, so the returned BillDetail holds
	 * its key and the values as stored.
	 */
	public BillDetail createBillDetail(String BillNo, String TableID, String ID, String BrandNo,
			String BrandName, Long Quantity, String UnitTypeName, String Source, Long SeqNo, String Flavors) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("TableID", TableID);
		values.put("ID", ID);
		values.put("BrandNo", BrandNo);
		values.put("BrandName", BrandName);
		values.put("Quantity", Quantity);
		values.put("UnitTypeName", UnitTypeName);
		values.put("Source", Source);
		values.put("SeqNo", SeqNo);
		values.put("Flavors", Flavors);
		long insertId = database.insert("BillDetails", null,
				values);
		Cursor cursor = database.query("BillDetails",
				allColumns, "_id = " + insertId, null,
				null, null, null);

		cursor.moveToFirst();
		BillDetail newBillDetail = cursorToBillDetail(cursor);
		cursor.close();
		return newBillDetail;
	}

	/**
	 * Writes all ten data columns of the matching row, so null arguments become NULL. Returns how
	 * many rows changed, which is 0 if the _id is absent.
	 */
	public int updateBillDetail(Long _id, String BillNo, String TableID, String ID, String BrandNo, String BrandName,
			Long Quantity, String UnitTypeName, String Source, Long SeqNo, String Flavors) {
		ContentValues values = new ContentValues();
		values.put("BillNo", BillNo);
		values.put("TableID", TableID);
		values.put("ID", ID);
		values.put("BrandNo", BrandNo);
		values.put("BrandName", BrandName);
		values.put("Quantity", Quantity);
		values.put("UnitTypeName", UnitTypeName);
		values.put("Source", Source);
		values.put("SeqNo", SeqNo);
		values.put("Flavors", Flavors);

		// Which row to update, based on the _id
		String where = "_id = ? ";
		String[] whereArgs = { String.valueOf(_id) };

		int rowAffected = database.update("BillDetails", values, where,
				whereArgs);
		
		
		return rowAffected;
	}

	public void deleteBillDetail(BillDetail billdetail) {
		long id = billdetail.getid();
		// Only the id from the object selects the row; the logged count is 0 when no row had that
		// id.
		int rowAffected = database.delete("BillDetails", "_id" 
				+ " = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}

	/**
	 * Returns every row, with no ordering requested. An empty table yields an empty list because
	 * the loop ends at once.
	 */
	public List<BillDetail> getAllBillDetails() {
		List<BillDetail> billdetails = new ArrayList<BillDetail>();

		Cursor cursor = database.query("BillDetails",
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			BillDetail billdetail = cursorToBillDetail(cursor);
			billdetails.add(billdetail);
			cursor.moveToNext();
		}
		// 确保关闭游标 
		cursor.close();
		return billdetails;
	}

	// Get a cursor to all billdetails
	public Cursor getAllBillDetailsCursor() {
		// The caller receives an open cursor already on its first row and is responsible for
		// closing it.
		Cursor cursor = database.query("BillDetails",
				allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}

	/**
	 * Maps the current cursor row by position. Besides _id, Quantity and SeqNo are read as long
	 * and the rest as strings.
	 */
	public BillDetail cursorToBillDetail(Cursor cursor) {
		BillDetail billdetail = new BillDetail();
		billdetail.setid(cursor.getLong(0));
		billdetail.setBillNo(cursor.getString(1));
		billdetail.setTableID(cursor.getString(2));
		billdetail.setID(cursor.getString(3));
		billdetail.setBrandNo(cursor.getString(4));
		billdetail.setBrandName(cursor.getString(5));
		billdetail.setQuantity(cursor.getLong(6));
		billdetail.setUnitTypeName(cursor.getString(7));
		billdetail.setSource(cursor.getString(8));
		billdetail.setSeqNo(cursor.getLong(9));
		billdetail.setFlavors(cursor.getString(10));
		return billdetail;
	}
}
