/*
 * Stores and reads bill plate rows in the local "BillPlates" table and maps them to BillPlate
 * objects. open() must be called first to obtain the writable database the other methods share.
 * Reads go through cursorToBillPlate, whose fixed indices follow the allColumns order.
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

public class BillPlatesDataSource {
	static final String TAG = "TAG";
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * Position in this array is what cursorToBillPlate relies on: index 6 is "Price" and 7 is
	 * "Quantity".
	 */
	private String[] allColumns = {"_id","BillNo","PlateID","Name","ForeColor","BackColor","Price","Quantity"};
	public BillPlatesDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}
	
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	public void close() {
		dbHelper.close();
	}
	/**
	 * Inserts the row, then queries it back by the returned row id so the result carries the
	 * generated "_id". A failed insert yields -1, which matches no row.
	 */
	public BillPlate createBillPlate(String BillNo,String PlateID,String Name,String ForeColor,String BackColor,Float Price,Long Quantity) {
		ContentValues values = new ContentValues();
		values.put("BillNo",BillNo);
		values.put("PlateID",PlateID);
		values.put("Name",Name);
		values.put("ForeColor",ForeColor);
		values.put("BackColor",BackColor);
		values.put("Price",Price);
		values.put("Quantity",Quantity);
		long insertId = database.insert("BillPlates", null, values);
		Cursor cursor = database.query("BillPlates",allColumns, "_id = " + insertId, null,null, null, null);
		cursor.moveToFirst();
		BillPlate newBillPlate = cursorToBillPlate(cursor);
		cursor.close();
		return newBillPlate;
	} 
	/**
	 * Overwrites all seven data columns of the row whose "_id" matches and returns how many rows
	 * changed, so 0 means no match.
	 */
	public int updateBillPlate(Long _id,String BillNo,String PlateID,String Name,String ForeColor,String BackColor,Float Price,Long Quantity) {
		ContentValues values = new ContentValues();
		values.put("BillNo",BillNo);
		values.put("PlateID",PlateID);
		values.put("Name",Name);
		values.put("ForeColor",ForeColor);
		values.put("BackColor",BackColor);
		values.put("Price",Price);
		values.put("Quantity",Quantity);
		int rowAffected = database.update("BillPlates", values,"_id = ? "  ,new String[] {String.valueOf(_id)});
		return rowAffected ;
	} 
	public   void deleteBillPlate(BillPlate billplate) {
		long id = billplate.getid();
		int rowAffected = database.delete("BillPlates", "_id"+ " = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}
	/**
	 * If the table is empty, moveToFirst leaves the cursor after the last row and the list comes
	 * back empty.
	 */
	public List<BillPlate> getAllBillPlates()
	{
		List<BillPlate> billplates = new ArrayList<BillPlate>();
		Cursor cursor = database.query("BillPlates" ,
		allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
		BillPlate billplate = cursorToBillPlate(cursor);
		billplates.add(billplate);
		cursor.moveToNext();
		}
		cursor.close();
		return billplates;
	}
	/**
	 * The cursor is returned open and on its first row; closing it is left to the caller.
	 */
	public Cursor  getAllBillPlatesCursor() {
		Cursor cursor = database.query("BillPlates" ,
		allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	}
	/**
	 * The cursor must sit on a row produced with allColumns; each setter takes the value at the
	 * matching index.
	 */
	public  BillPlate cursorToBillPlate(Cursor cursor) {
		BillPlate billplate = new BillPlate();
		billplate.setid(cursor.getLong(0));
		billplate.setBillNo(cursor.getString(1));
		billplate.setPlateID(cursor.getString(2));
		billplate.setName(cursor.getString(3));
		billplate.setForeColor(cursor.getString(4));
		billplate.setBackColor(cursor.getString(5));
		billplate.setPrice(cursor.getFloat(6));
		billplate.setQuantity(cursor.getLong(7));
		return billplate;
	}
}
