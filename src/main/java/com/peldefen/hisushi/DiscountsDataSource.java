/*
 * Stores and reads rows of the Discounts table, using the column names defined in DiscountTable
 * and a database obtained from MenuDatabaseHelper. open() must be called first, because the
 * database field stays null until then. Each write builds a ContentValues from all sixteen data
 * fields. Reads map a cursor row onto a Discount by fixed column positions in cursorToDiscount.
 * getAllDiscounts returns copies and closes its cursor, while getAllDiscountsCursor leaves the
 * cursor open for the caller to close.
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

public class DiscountsDataSource {
	static final String TAG = "TAG";

	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Query column order. cursorToDiscount reads by index, so _id is 0, ID is 1 and
	 * EnableARTransaction is 16; adding or reordering a column means changing both places.
	 */
	private String[] allColumns = { 
		DiscountTable.COLUMN__ID,
		DiscountTable.COLUMN_ID,
		DiscountTable.COLUMN_CODE,
		DiscountTable.COLUMN_DESCRIPTION,
		DiscountTable.COLUMN_DISCOUNTTYPEID,
		DiscountTable.COLUMN_DISCOUNTTYPENAME,
		DiscountTable.COLUMN_DISCOUNTRATE,
		DiscountTable.COLUMN_DISCOUNTMONEY,
		DiscountTable.COLUMN_BEGINDATETIME,
		DiscountTable.COLUMN_ENDDATETIME,
		DiscountTable.COLUMN_VENDORID,
		DiscountTable.COLUMN_VENDORNAME,
		DiscountTable.COLUMN_REIMBURSEMENTRATE,
		DiscountTable.COLUMN_REIMBURSEMENTMONEY,
		DiscountTable.COLUMN_LIMITEDCOUNT,
		DiscountTable.COLUMN_ISCOMPATIBLEWITHVIP,
		DiscountTable.COLUMN_ENABLEARTRANSACTION,
		};

	public DiscountsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * Only the helper is closed; the database field is not cleared, so open() must run again
	 * before further calls.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Inserts a row, then re-reads it by its new _id, so the returned Discount reflects the stored
	 * values, for example a Boolean true read back through getInt as 1.
	 */
	public Discount createDiscount(String ID,String Code,String Description,Long DiscountTypeID,String DiscountTypeName,
			Float DiscountRate,Float DiscountMoney,String BeginDateTime,String EndDateTime,String VendorID,String VendorName,
			Float ReimbursementRate,Float ReimbursementMoney,Long LimitedCount,Boolean IsCompatibleWithVIP,Boolean EnableARTransaction) {
		ContentValues values = new ContentValues();
		values.put(DiscountTable.COLUMN_ID, ID);
		values.put(DiscountTable.COLUMN_CODE, Code);
		values.put(DiscountTable.COLUMN_DESCRIPTION, Description);
		values.put(DiscountTable.COLUMN_DISCOUNTTYPEID, DiscountTypeID);
		values.put(DiscountTable.COLUMN_DISCOUNTTYPENAME, DiscountTypeName);
		values.put(DiscountTable.COLUMN_DISCOUNTRATE, DiscountRate);
		values.put(DiscountTable.COLUMN_DISCOUNTMONEY, DiscountMoney);
		values.put(DiscountTable.COLUMN_BEGINDATETIME, BeginDateTime);
		values.put(DiscountTable.COLUMN_ENDDATETIME, EndDateTime);
		values.put(DiscountTable.COLUMN_VENDORID, VendorID);
		values.put(DiscountTable.COLUMN_VENDORNAME, VendorName);
		values.put(DiscountTable.COLUMN_REIMBURSEMENTRATE, ReimbursementRate);
		values.put(DiscountTable.COLUMN_REIMBURSEMENTMONEY, ReimbursementMoney);
		values.put(DiscountTable.COLUMN_LIMITEDCOUNT, LimitedCount);
		// Boolean values are stored as 1 or 0 in the NUMERIC column, and a null Boolean is stored
		// as NULL.
		values.put(DiscountTable.COLUMN_ISCOMPATIBLEWITHVIP, IsCompatibleWithVIP);
		values.put(DiscountTable.COLUMN_ENABLEARTRANSACTION, EnableARTransaction);
		
		// A failed insert returns -1; the following query then matches nothing, and
		// cursorToDiscount throws on the empty cursor.
		long insertId = database.insert(DiscountTable.TABLE_DISCOUNT, null,
				values);
		// The id is a long, so concatenating it into the selection needs no quoting.
		Cursor cursor = database.query(DiscountTable.TABLE_DISCOUNT,
				allColumns, DiscountTable.COLUMN__ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		Discount newDiscount = cursorToDiscount(cursor);
		cursor.close();
		return newDiscount;
	}

	/**
	 * Overwrites every data column of the row matching _id, so a null argument clears that column
	 * rather than keeping the old value. The return value is the number of changed rows: 0 if no
	 * row matched, otherwise 1, since _id is the primary key.
	 */
	public int updateDiscount(Long _id,String ID,String Code,String Description,Long DiscountTypeID,String DiscountTypeName,
			Float DiscountRate,Float DiscountMoney,String BeginDateTime,String EndDateTime,String VendorID,String VendorName,
			Float ReimbursementRate,Float ReimbursementMoney,Long LimitedCount,Boolean IsCompatibleWithVIP,Boolean EnableARTransaction) {
		ContentValues values = new ContentValues();
		values.put(DiscountTable.COLUMN_ID, ID);
		values.put(DiscountTable.COLUMN_CODE, Code);
		values.put(DiscountTable.COLUMN_DESCRIPTION, Description);
		values.put(DiscountTable.COLUMN_DISCOUNTTYPEID, DiscountTypeID);
		values.put(DiscountTable.COLUMN_DISCOUNTTYPENAME, DiscountTypeName);
		values.put(DiscountTable.COLUMN_DISCOUNTRATE, DiscountRate);
		values.put(DiscountTable.COLUMN_DISCOUNTMONEY, DiscountMoney);
		values.put(DiscountTable.COLUMN_BEGINDATETIME, BeginDateTime);
		values.put(DiscountTable.COLUMN_ENDDATETIME, EndDateTime);
		values.put(DiscountTable.COLUMN_VENDORID, VendorID);
		values.put(DiscountTable.COLUMN_VENDORNAME, VendorName);
		values.put(DiscountTable.COLUMN_REIMBURSEMENTRATE, ReimbursementRate);
		values.put(DiscountTable.COLUMN_REIMBURSEMENTMONEY, ReimbursementMoney);
		values.put(DiscountTable.COLUMN_LIMITEDCOUNT, LimitedCount);
		values.put(DiscountTable.COLUMN_ISCOMPATIBLEWITHVIP, IsCompatibleWithVIP);
		values.put(DiscountTable.COLUMN_ENABLEARTRANSACTION, EnableARTransaction);
		// The _id is passed as a bound argument instead of being concatenated into the SQL.
		int rowAffected = database.update(DiscountTable.TABLE_DISCOUNT,
				values, DiscountTable.COLUMN__ID + " = ? ", new String[] { String.valueOf(_id) });
		return rowAffected;

	}

	/**
	 * Only the Discount's local _id from getid() is used; the other fields are ignored.
	 */
	public void deleteDiscount(Discount discount) {
		long id = discount.getid();

		int rowAffected = database.delete(DiscountTable.TABLE_DISCOUNT,
				DiscountTable.COLUMN__ID + " = " + id, null);
		// The deleted count is logged, not returned, so 0 for an already removed row goes
		// unnoticed by callers.
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");

	}

	public List<Discount> getAllDiscounts() {
		List<Discount> discounts = new ArrayList<Discount>();

		Cursor cursor = database.query(DiscountTable.TABLE_DISCOUNT,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		// For an empty table moveToFirst puts the cursor after the last row, so no rows are read
		// and the list stays empty.
		while (!cursor.isAfterLast()) {
			Discount discount = cursorToDiscount(cursor);
			
			discounts.add(discount);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return discounts;
	}
	
	//Get All Cursor, positioned on the first row
	public Cursor getAllDiscountsCursor() {
		// The cursor stays open and belongs to the caller, who must close it. With no rows it is
		// not on a valid row after moveToFirst.
		Cursor cursor = database.query(DiscountTable.TABLE_DISCOUNT,
				allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		
		return cursor;
	}

	/**
	 * Reads the current row by fixed positions without moving or closing the cursor, so callers
	 * handle iteration and cleanup.
	 */
	public Discount cursorToDiscount(Cursor cursor) {
		Discount discount = new Discount();
		// setid receives the local _id, while setID on the next line receives the separate text ID
		// column.
		discount.setid(cursor.getLong(0));
		discount.setID(cursor.getString(1));
		discount.setCode(cursor.getString(2));
		discount.setDescription(cursor.getString(3));
		discount.setDiscountTypeID(cursor.getLong(4));
		discount.setDiscountTypeName(cursor.getString(5));
		discount.setDiscountRate(cursor.getFloat(6));
		discount.setDiscountMoney(cursor.getFloat(7));
		discount.setBeginDateTime(cursor.getString(8));
		discount.setEndDateTime(cursor.getString(9));
		discount.setVendorID(cursor.getString(10));
		discount.setVendorName(cursor.getString(11));
		discount.setReimbursementRate(cursor.getFloat(12));
		discount.setReimbursementMoney(cursor.getFloat(13));
		discount.setLimitedCount(cursor.getLong(14));
		// Any positive stored value gives true; 0 and negative values give false.
		discount.setIsCompatibleWithVIP(cursor.getInt(15)>0?true:false);
		discount.setEnableARTransaction(cursor.getInt(16)>0?true:false);
		
		return discount;
	}

}
