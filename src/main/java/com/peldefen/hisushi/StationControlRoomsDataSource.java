/*
 * Reads and writes rows of the StationControlRooms table through a database obtained from
 * KtvmenuDatabaseHelper. open must run before any query or write method, since it sets the
 * database field they use, and close releases it through the helper. Inserts read the new row back
 * so the returned object carries its generated id. Queries return either a list of objects or a
 * live cursor, with rows mapped through cursorToStationControlRoom.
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

public class StationControlRoomsDataSource {

	// Database fields
	private SQLiteDatabase database;
	private KtvmenuDatabaseHelper dbHelper;
	/**
	 * This column order fixes the indexes 0 to 3 that cursorToStationControlRoom reads, so the two
	 * must change together.
	 */
	private String[] allColumns = { StationControlRoomTable.COLUMN__ID,
							        StationControlRoomTable.COLUMN_ROOMNO,
							        StationControlRoomTable.COLUMN_FLOORID,
							        StationControlRoomTable.COLUMN_STATIONID};

	public StationControlRoomsDataSource(Context context) {
		dbHelper = new KtvmenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public StationControlRoom createStationControlRoom(String RoomNo,
														String FloorID,
														String StationID) {
		ContentValues values = new ContentValues();		
		values.put(StationControlRoomTable.COLUMN_ROOMNO, RoomNo);
		values.put(StationControlRoomTable.COLUMN_FLOORID, FloorID);
		values.put(StationControlRoomTable.COLUMN_STATIONID, StationID);

		// insert returns the new row's id, for example 1 for the first row of an empty table, and
		// the query below uses it to fetch that row back.
		long insertId = database.insert(StationControlRoomTable.TABLE_STATIONCONTROLROOM, null, values);
		Cursor cursor = database.query(StationControlRoomTable.TABLE_STATIONCONTROLROOM,allColumns, StationControlRoomTable.COLUMN__ID + " = " + insertId, null, null, null, null);
		cursor.moveToFirst();
		StationControlRoom newStationControlRoom = cursorToStationControlRoom(cursor);
		cursor.close();
		return newStationControlRoom;
	}

	public int updateStationControlRoom(Long _id,
										 String RoomNo,
										 String FloorID,
										 String StationID) {
		ContentValues values = new ContentValues();
		values.put(StationControlRoomTable.COLUMN_ROOMNO, RoomNo);
		values.put(StationControlRoomTable.COLUMN_FLOORID, FloorID);
		values.put(StationControlRoomTable.COLUMN_STATIONID, StationID);
		
        // The id is bound as a selection argument; the return value is the number of rows changed,
        // 0 when no row has that id.
        int rowAffected = database.update(
        		StationControlRoomTable.TABLE_STATIONCONTROLROOM,
        		values, 
        		StationControlRoomTable.COLUMN__ID + " = ? ", 
        		new String[] { String.valueOf(_id) });
		return rowAffected;
	}	
	
	public void deleteStationControlRoom(StationControlRoom stationcontrolroom) {
		long id = stationcontrolroom.getid();
		int rowAffected = database.delete(StationControlRoomTable.TABLE_STATIONCONTROLROOM, StationControlRoomTable.COLUMN__ID + " = " + id, null);
		Log.i("JalneDex","Deleted " + rowAffected + " row(s).");
	}

	public List<StationControlRoom> getAllStationControlRooms() {
		List<StationControlRoom> stationcontrolrooms = new ArrayList<StationControlRoom>();

		Cursor cursor = database.query(StationControlRoomTable.TABLE_STATIONCONTROLROOM,allColumns, null, null, null, null, null);

		// On an empty result moveToFirst fails and isAfterLast is already true, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			StationControlRoom stationcontrolroom = cursorToStationControlRoom(cursor);
			stationcontrolrooms.add(stationcontrolroom);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return stationcontrolrooms;
	}
	
	public Cursor getAllStationControlRoomsCursor() {
		
		Cursor cursor = database.query(StationControlRoomTable.TABLE_STATIONCONTROLROOM, allColumns, null, null, null, null, null);
		// The cursor is returned open and already on its first row; the caller owns it and must
		// close it or pass it to an adapter that does.
		cursor.moveToFirst();		

		return cursor;
	}		
	    
	/**
	 * Reads the current row by column position, so the cursor must sit on a row of a query made
	 * with allColumns order.
	 */
	public StationControlRoom cursorToStationControlRoom(Cursor cursor) {
		StationControlRoom stationcontrolroom = new StationControlRoom();
		stationcontrolroom.setid(cursor.getLong(0));
		stationcontrolroom.setRoomNo(cursor.getString(1));
		stationcontrolroom.setFloorID(cursor.getString(2));
		stationcontrolroom.setStationID(cursor.getString(3));
		return stationcontrolroom;
	}
}
