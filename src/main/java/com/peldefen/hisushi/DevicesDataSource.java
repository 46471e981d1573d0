/*
 * Wraps SQLite access to the Devices table and turns its rows into Device objects. A caller builds
 * it with a Context, calls open to get the writable database, then uses the create, update, delete
 * and query methods, and finally calls close; the data methods all use the database field that
 * open sets. Every read selects the columns in allColumns order, and cursorToDevice reads them
 * back by position, so the two must stay aligned.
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

public class DevicesDataSource {
	
	// Database fields
	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * This column order fixes the indices used in cursorToDevice, from _id at 0 to Memo at 6;
	 * inserting or reordering a name shifts every later index.
	 */
	private String[] allColumns = { "_id",
							        "DeviceID",
									"RoleType",
							        "IP",
									"Enabled",
									"UpdateDateTime",
							        "Memo" };
	static final String TAG = "TAG";
	
	public DevicesDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}
	
	//CREATE new Device
	public Device createDevice(String DeviceID, String RoleType, String IP, Boolean Enabled, String UpdateDateTime, String Memo) {
		ContentValues values = new ContentValues();
		values.put("DeviceID", DeviceID);
		values.put("RoleType", RoleType);
		values.put("IP", IP);
		values.put("Enabled", Enabled);
		values.put("UpdateDateTime", UpdateDateTime);
		values.put("Memo", Memo);
		// insert returns the new row's generated _id, and the query uses it to read the stored row
		// back, so the returned Device carries that id.
		long insertId = database.insert("Devices", null,
				values);
		Cursor cursor = database.query("Devices",
				allColumns, "_id = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		Device newDevice = cursorToDevice(cursor);
		cursor.close();
		return newDevice;
	}
	
	
	//UPDATE Device's Field
	public int updateDevice(Long _id, String DeviceID, String RoleType, String IP, Boolean Enabled, String UpdateDateTime, String Memo){
		ContentValues values = new ContentValues();
		values.put("DeviceID", DeviceID);
		values.put("RoleType", RoleType);
		values.put("IP", IP);
		values.put("Enabled", Enabled);
		values.put("UpdateDateTime", UpdateDateTime);
		values.put("Memo", Memo);	

		// The id is bound as a selection argument; the return value is the number of rows changed,
		// which is 0 when no row has that _id.
		int rowAffected = database.update("Devices", values, "_id = ? ", new String[]{String.valueOf(_id)});
		
		return rowAffected;
	}
	
	//DELETE a Device
	public void deleteDevice(Device device) {
		long id = device.getid();
		// Only the Device's _id selects the row; its other fields play no part in the delete.
		int rowAffected = database.delete("Devices",
				"_id = " + id, null);

		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}

	//RETURN all records of Device
	public List<Device> getAllDevices() {
		List<Device> devices = new ArrayList<Device>();

		Cursor cursor = database.query("Devices",
				allColumns, null, null, null, null, null);

		// On an empty result moveToFirst leaves isAfterLast true, so the loop body never runs and
		// an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Device device = cursorToDevice(cursor);
			devices.add(device);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		return devices;
	}
	
	//RETURN all records of Device as Cursor object
	public Cursor getAllDevicesCursor() {
		// The cursor is returned open and already on its first row, and the caller must close it.
		Cursor cursor = database.query("Devices",
				allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		
		return cursor;
	}	

	//CONVERT SQLite Data Row in the Cursor to Device Object
	public Device cursorToDevice(Cursor cursor) {
		Device device = new Device();
		device.setid(cursor.getLong(0));
		device.setDeviceID(cursor.getString(1));
		device.setRoleType(cursor.getString(2));
		device.setIP(cursor.getString(3));
		// Enabled is written from a Boolean and read back as an integer, where any value above
		// zero counts as true.
		device.setEnabled(cursor.getInt(4) > 0);
		device.setUpdateDateTime(cursor.getString(5));
		device.setMemo(cursor.getString(6));
				
		return device;
	}
}
