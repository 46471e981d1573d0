package com.peldefen.hisushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 包裝StationShowRoom的DataSource
 */
public class StationShowRoomsDataSource {
    // Database fields
    private SQLiteDatabase database;//資料庫物件
    private KtvmenuDatabaseHelper dbHelper;//資料庫SQL管理物件
    private String[] allColumns = { //資料庫截取欄位集合
            StationShowRoomTable.COLUMN__ID,
            StationShowRoomTable.COLUMN_ROOMNO,
            StationShowRoomTable.COLUMN_FLOORID,
            StationShowRoomTable.COLUMN_STATIONID};
    /**
     * Instantiates a new station show room data source.
     * 將KtvmenuDatabaseHelper 建立到dbHelper
     *
     * @param context the context
     */
    public StationShowRoomsDataSource(Context context){
        dbHelper = new KtvmenuDatabaseHelper(context);
    }
    /**
     * 資料庫持有者 Open.
     *
     * @throws SQLException the sQL exception
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }
    /**
     * Close.
     */
    public void close() {
        dbHelper.close();
    }
    /**
     * Create a StationShowRoom.
     *
     * @param RoomNo   the RoomNo
     * @param FloorID  the FloorID
     * @param StationID the StationID
     * @return the new StationShowRoom
     */
    public StationShowRoom createStationShowRoom(String RoomNo, String FloorID,String StationID) {
        ContentValues values = new ContentValues();
        values.put(StationShowRoomTable.COLUMN_ROOMNO, RoomNo);
        values.put(StationShowRoomTable.COLUMN_FLOORID, FloorID);
        values.put(StationShowRoomTable.COLUMN_STATIONID,StationID);
        long insertId = database.insert(StationShowRoomTable.TABLE_STATIONSHOWROOM, null,
                values);
        Cursor cursor = database.query(StationShowRoomTable.TABLE_STATIONSHOWROOM,
                allColumns, StationShowRoomTable.COLUMN__ID + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        StationShowRoom newStationShowRoom = cursorToStationShowRoom(cursor);
        cursor.close();
        return newStationShowRoom;
    }
    /**
     * 修改更新
     * Update a StationShowRoom.
     *
     * @param _id the _id
     * @param RoomNo   the RoomNo
     * @param FloorID  the FloorID
     * @param StationID the StationID
     * @return the number of rows affected
     */
    public int updateStationShowRoom(Long _id, String RoomNo, String FloorID,String StationID) {
        ContentValues values = new ContentValues();
        values.put(StationShowRoomTable.COLUMN_ROOMNO, RoomNo);
        values.put(StationShowRoomTable.COLUMN_FLOORID, FloorID);
        values.put(StationShowRoomTable.COLUMN_STATIONID,StationID);
        int rowAffected = database.update (StationShowRoomTable.TABLE_STATIONSHOWROOM, values,
                StationShowRoomTable.COLUMN__ID+" = ? ", new String[] {String.valueOf(_id)});
        return rowAffected;
    }
    /**
     * Delete StationShowRoom.
     *刪除StationShowRoom 物件
     * @param stationshowroom the stationshowroom
     */
    public void deleteStationShowRoom(StationShowRoom stationshowroom) {
        long id = stationshowroom.getid();
        int rowAffected = database.delete(StationShowRoomTable.TABLE_STATIONSHOWROOM,
                StationShowRoomTable.COLUMN__ID + " = " + id, null);
        Log.i("DemoApp","Deleted " + rowAffected + " row(s).");
    }

    /**
     *
     * Get all of StationShowRoom.
     *讀取所有StationShowRoom
     * @return The list of StationShowRoom
     */
    public List<StationShowRoom> getAllStationShowRooms() {
        List<StationShowRoom> stations = new ArrayList<StationShowRoom>();
        Cursor cursor = database.query(StationShowRoomTable.TABLE_STATIONSHOWROOM,
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while ( !cursor.isAfterLast() ) {
            StationShowRoom stationshowroom = cursorToStationShowRoom(cursor);
            stations.add(stationshowroom);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return stations;
    }
    /**
     * Get all of StationShowRoom.
     *傳回Cursor給程式
     * @return The Cursor of StationShowRoom
     */
    public Cursor getAllStationShowRoomsCursor() {

        Cursor cursor = database.query(StationShowRoomTable.TABLE_STATIONSHOWROOM,
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }
    /**
     * Cursor to StationShowRoom.
     *cursor 物件轉為StationShowRoom物件
     * @param cursor the cursor
     * @return the StationShowRoom
     */
    public StationShowRoom  cursorToStationShowRoom(Cursor cursor ) {
        StationShowRoom stationshowroom = new StationShowRoom();
        stationshowroom.setid(cursor.getLong(0));
        stationshowroom.setRoomNo(cursor.getString(1));
        stationshowroom.setFloorID( cursor.getString(2));
        stationshowroom.setStationID(cursor.getString(3));
        return stationshowroom;
    }
}
