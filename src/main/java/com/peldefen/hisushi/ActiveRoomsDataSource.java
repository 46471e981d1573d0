/*
 * Data access for the ActiveRooms table through a KtvorderDatabaseHelper. open must be called
 * before any other method, since it sets the database field they all use, and close releases the
 * helper. Each query selects allColumns, and cursorToActiveRoom turns the current cursor row into
 * an ActiveRoom. The two list methods walk the whole table with it: one returns ActiveRooms, the
 * other returns them as IIndexable.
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

import jalnedex.ui.IIndexable;

public class ActiveRoomsDataSource {

	private SQLiteDatabase database;
	private KtvorderDatabaseHelper dbHelper;
	/**
	 * Order matters: cursorToActiveRoom reads by position 0 to 4, so these columns must stay in
	 * this order.
	 */
	private String[] allColumns = { ActiveRoomTable.COLUMN__ID,
			ActiveRoomTable.COLUMN_ROOMNO, ActiveRoomTable.COLUMN_ROOMNAME,
			ActiveRoomTable.COLUMN_ROOMTYPEID,
			ActiveRoomTable.COLUMN_TYPENAME, };

	public ActiveRoomsDataSource(Context context) {
		dbHelper = new KtvorderDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public ActiveRoom createActiveRoom(String RoomNo, String RoomName,
			String RoomTypeID, String TypeName) {
		ContentValues values = new ContentValues();
		values.put(ActiveRoomTable.COLUMN_ROOMNO, RoomNo);
		values.put(ActiveRoomTable.COLUMN_ROOMNAME, RoomName);
		values.put(ActiveRoomTable.COLUMN_ROOMTYPEID, RoomTypeID);
		values.put(ActiveRoomTable.COLUMN_TYPENAME, TypeName);
		// The row is read back by the id that insert returned, so the caller gets the stored
		// values together with the generated _id.
		long insertId = database.insert(ActiveRoomTable.TABLE_ACTIVEROOM,
				null, values);
		Cursor cursor = database.query(ActiveRoomTable.TABLE_ACTIVEROOM,
				allColumns, ActiveRoomTable.COLUMN__ID + " = " + insertId,
				null, null, null, null);
		cursor.moveToFirst();
		ActiveRoom newActiveRoom = cursorToActiveRoom(cursor);
		cursor.close();
		return newActiveRoom;
	}

	public int updateActiveRoom(Long _id, String RoomNo, String RoomName,
			String RoomTypeID, String TypeName) {		
		ContentValues values = new ContentValues();		
		values.put(ActiveRoomTable.COLUMN_ROOMNO, RoomNo);
		values.put(ActiveRoomTable.COLUMN_ROOMNAME, RoomName);
		values.put(ActiveRoomTable.COLUMN_ROOMTYPEID, RoomTypeID);
		values.put(ActiveRoomTable.COLUMN_TYPENAME, TypeName);
		// The id is passed as a bound argument. The return value is the number of rows changed,
		// which is 0 when no row has that id.
		int rowAffected = database.update(ActiveRoomTable.TABLE_ACTIVEROOM,
				values, ActiveRoomTable.COLUMN__ID + " = ? ", new String[] {String.valueOf(_id)});
		return rowAffected;
	}

	public void deleteActiveRoom(ActiveRoom activeroom) {
		long id = activeroom.getid();
		int rowAffected = database.delete(ActiveRoomTable.TABLE_ACTIVEROOM,
				ActiveRoomTable.COLUMN__ID + " = " + id, null);
		Log.i("JalneDex", "Deleted " + rowAffected + " row(s).");
	}

	public List<ActiveRoom> getAllActiveRooms() {
		List<ActiveRoom> activerooms = new ArrayList<ActiveRoom>();

		Cursor cursor = database.query(ActiveRoomTable.TABLE_ACTIVEROOM,
				allColumns, null, null, null, null, null);

		// On an empty table moveToFirst finds no row, isAfterLast is already true, and an empty
		// list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ActiveRoom activeroom = cursorToActiveRoom(cursor);
			activerooms.add(activeroom);
			cursor.moveToNext();
		}
		// 确保在查询的结尾我们可以关闭该cursor
		cursor.close();
		return activerooms;
	}

	public List<IIndexable> getAllActiveRoomsForIndex() {
		List<IIndexable> activerooms = new ArrayList<IIndexable>();

		Cursor cursor = database.query(ActiveRoomTable.TABLE_ACTIVEROOM,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// An ActiveRoom goes into a List of IIndexable, so ActiveRoom has to implement that
			// interface.
			ActiveRoom activeroom = cursorToActiveRoom(cursor);
			activerooms.add(activeroom);
			cursor.moveToNext();
		}
		// 确保在查询的结尾我们可以关闭该cursor
		cursor.close();
		return activerooms;
	}

	/**
	 * Reads the row the cursor is on by column position; the caller positions the cursor
	 * beforehand and closes it afterwards.
	 */
	public ActiveRoom cursorToActiveRoom(Cursor cursor) {
		ActiveRoom activeroom = new ActiveRoom();
		activeroom.setid(cursor.getLong(0));
		activeroom.setRoomNo(cursor.getString(1));
		activeroom.setRoomName(cursor.getString(2));
		activeroom.setRoomTypeID(cursor.getString(3));
		activeroom.setTypeName(cursor.getString(4));
		return activeroom;
	}
}
