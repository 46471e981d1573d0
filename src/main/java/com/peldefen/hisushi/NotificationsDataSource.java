/*
 * Reads and writes rows of the Notifications table through MenuDatabaseHelper's writable database.
 * open must be called before any query, insert, update or delete, because the database field stays
 * null until then; close releases the helper. Every read maps rows with cursorToNotification,
 * which takes columns by position, so allColumns and that method must stay in the same order.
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

public class NotificationsDataSource {
	// Database fields
	private SQLiteDatabase database;
	static final String TAG = "TAG";
	private MenuDatabaseHelper dbHelper;
	/**
	 * Order matters: cursorToNotification reads index 0 as _id through index 5 as CreateDateTime.
	 */
	private String[] allColumns = { "_id", "ID", "Message", "TypeID", "TypeName", "CreateDateTime" };

	public NotificationsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Notification createNotification(String ID,String Message, String TypeID, String TypeName, String CreateDateTime) {
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("Message", Message);
		values.put("TypeID", TypeID);
		values.put("TypeName", TypeName);
		values.put("CreateDateTime", CreateDateTime);
		// insert returns the new row's _id; re-querying by that id returns a Notification carrying
		// the assigned key, not just the values passed in.
		long insertId = database.insert("Notifications", null,
				values);
		Cursor cursor = database.query("Notifications",
				allColumns, "_id = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		Notification newNotification = cursorToNotification(cursor);
		cursor.close();
		return newNotification;

		
	}
	
	public int updateNotification(Long _id, String ID, String Message, String TypeID, String TypeName, String CreateDateTime) {
		ContentValues values = new ContentValues();
		values.put("ID", ID);
		values.put("Message", Message);
		values.put("TypeID", TypeID);
		values.put("TypeName", TypeName);
		values.put("CreateDateTime", CreateDateTime);
	    // The _id is bound as a ? argument; the result is the number of rows changed, 0 when no
	    // row has that _id.
	    int rowAffected = database.update("Notifications", values, "_id = ? ",  new String[] {String.valueOf(_id)});
		return rowAffected;
	}

	public void deleteNotification(Notification Notification) {
		long id = Notification.getid();
		// Deletes by the local _id from getid, not by the ID column, so two rows sharing an ID are
		// removed separately.
		int rowAffected = database.delete("Notifications", "_id = " + id, null);
		Log.i(TAG, "Deleted " + rowAffected + " row(s).");
	}

	public List<Notification> getAllNotifications() {
		List<Notification> NotificationList = new ArrayList<Notification>();
		Cursor cursor = database.query("Notifications",
				allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		while (!cursor.isAfterLast()) {
			Notification Notification = cursorToNotification(cursor);
			NotificationList.add(Notification);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return NotificationList;
	}

	/**
	 * Returns the cursor still open and already on its first row; the caller owns it and must
	 * close it.
	 */
	public Cursor getAllNotificationsCursor() {
		Cursor cursor = database.query("Notifications",
				allColumns, null, null, null, null, null);
		cursor.moveToFirst();
		return cursor;
	} 

	/**
	 * Does not move the cursor; it must already be on a row whose columns follow allColumns.
	 */
	public Notification cursorToNotification(Cursor cursor) {
		Notification Notification = new Notification();
		Notification.setid(cursor.getLong(0));
		Notification.setID(cursor.getString(1));
		Notification.setMessage(cursor.getString(2));
		Notification.setTypeID(cursor.getString(3));
		Notification.setTypeName(cursor.getString(4));
		Notification.setCreateDateTime(cursor.getString(5));
		return Notification;
	}

}
