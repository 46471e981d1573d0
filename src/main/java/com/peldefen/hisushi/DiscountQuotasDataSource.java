/*
 * Stores and reads discount quota rows in the DiscountQuotas table, using a database obtained from
 * MenuDatabaseHelper. open() must run first, because every query method uses the database field
 * and that field stays null until open() sets it. Writes go through ContentValues, and reads come
 * back through cursorToDiscountQuota, which maps cursor positions in allColumns order onto a
 * DiscountQuota. The two readers differ in who owns the cursor: getAllDiscountQuotas copies every
 * row and closes its cursor, while getAllDiscountQuotasCursor hands an open cursor to the caller.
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

public class DiscountQuotasDataSource {
	static final String TAG = "TAG";

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Column order for every query. cursorToDiscountQuota reads by position, so index 0 is _id and
	 * index 5 is MaxBillDiscountMoney, and the two must change together.
	 */
	private String[] allColumns = { 
		"_id",
		"OperatorID",
		"MaxItemDiscountRate",
		"MaxItemDiscountMoney",
		"MaxBillDiscountRate",
		"MaxBillDiscountMoney",
		};

	public DiscountQuotasDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Closes through the helper, but the database field keeps its old reference, so call open()
	 * again before using this object once more.
	 */
	public void close() {
		dbHelper.close();
	}

	public DiscountQuota createDiscountQuota(String OperatorID,Float MaxItemDiscountRate,Float MaxItemDiscountMoney,Float MaxBillDiscountRate,Float MaxBillDiscountMoney) {
		ContentValues values = new ContentValues();
		values.put("OperatorID", OperatorID);
		values.put("MaxItemDiscountRate", MaxItemDiscountRate);
		values.put("MaxItemDiscountMoney", MaxItemDiscountMoney);
		values.put("MaxBillDiscountRate", MaxBillDiscountRate);
		values.put("MaxBillDiscountMoney", MaxBillDiscountMoney);
		
		// insert returns the new row id, or -1 on failure. With -1 the follow-up query finds no
		// row, and reading the empty cursor throws.
		long insertId = database.insert("DiscountQuotas", null,
				values);
		// Re-reads the inserted row so the returned object carries the generated _id together with
		// the values as stored.
		Cursor cursor = database.query("DiscountQuotas",
				allColumns, "_id = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		DiscountQuota newDiscountQuota = cursorToDiscountQuota(cursor);
		cursor.close();
		return newDiscountQuota;
	}

	/**
	 * Overwrites all five data columns of the row with this _id and stores NULL for any null
	 * argument. Returns the number of rows changed, which is 0 when no row matches.
	 */
	public int updateDiscountQuota(Long _id,String OperatorID,Float MaxItemDiscountRate,Float MaxItemDiscountMoney,Float MaxBillDiscountRate,Float MaxBillDiscountMoney) {
		ContentValues values = new ContentValues();
		values.put("OperatorID", OperatorID);
		values.put("MaxItemDiscountRate", MaxItemDiscountRate);
		values.put("MaxItemDiscountMoney", MaxItemDiscountMoney);
		values.put("MaxBillDiscountRate", MaxBillDiscountRate);
		values.put("MaxBillDiscountMoney", MaxBillDiscountMoney);
		int rowAffected = database.update("DiscountQuotas",
				values, "_id = ? ", new String[] { String.valueOf(_id) });
		return rowAffected;

	}

	public void deleteDiscountQuota(DiscountQuota discountquota) {
		long id = discountquota.getid();

		// The count is only logged, so callers cannot tell whether a row was actually removed.
		int rowAffected = database.delete("DiscountQuotas",
				"_id = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");

	}

	public List<DiscountQuota> getAllDiscountQuotas() {
		List<DiscountQuota> discountquotas = new ArrayList<DiscountQuota>();

		Cursor cursor = database.query("DiscountQuotas",
				allColumns, null, null, null, null, null);

		// On an empty table moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			DiscountQuota discountquota = cursorToDiscountQuota(cursor);
			
			discountquotas.add(discountquota);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return discountquotas;
	}
	
	//Get All Cursor, positioned on the first row
	public Cursor getAllDiscountQuotasCursor() {
		Cursor cursor = database.query("DiscountQuotas",
				allColumns, null, null, null, null, null);
		// The caller owns this cursor and must close it. Check its count first, because with no
		// rows the cursor is not on a valid row.
		cursor.moveToFirst();
		
		return cursor;
	}

	/**
	 * Reads the cursor's current row without moving or closing the cursor. The cursor must be on a
	 * valid row, with columns in allColumns order.
	 */
	public DiscountQuota cursorToDiscountQuota(Cursor cursor) {
		DiscountQuota discountquota = new DiscountQuota();
		discountquota.setid(cursor.getLong(0));
		discountquota.setOperatorID(cursor.getString(1));
		discountquota.setMaxItemDiscountRate(cursor.getFloat(2));
		discountquota.setMaxItemDiscountMoney(cursor.getFloat(3));
		discountquota.setMaxBillDiscountRate(cursor.getFloat(4));
		discountquota.setMaxBillDiscountMoney(cursor.getFloat(5));

		return discountquota;
	}

}
