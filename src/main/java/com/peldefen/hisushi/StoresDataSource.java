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
 * 包裝Store的DataSource
 */
public class StoresDataSource {
    /**
     * The constant TAG.
     */
    static final String TAG = "TAG";
    // Database fields
    private SQLiteDatabase database;//資料庫物件
    private MenuDatabaseHelper dbHelper;//資料庫SQL管理物件

    private String[] allColumns = { //資料庫截取欄位集合
            StoreTable.COLUMN__ID,
            StoreTable.COLUMN_ID,
            StoreTable.COLUMN_CODE,
            StoreTable.COLUMN_NAME,
            StoreTable.COLUMN_GROUPID,
            StoreTable.COLUMN_CONTACT,
            StoreTable.COLUMN_TELEPHONE,
            StoreTable.COLUMN_ADDRESS,
            StoreTable.COLUMN_SERVICEFEERATE,
            StoreTable.COLUMN_HASSERVICEFEE,
            StoreTable.COLUMN_BUSINESSFEERATE,
            StoreTable.COLUMN_MEMO};

    /**
     * Instantiates a new stores data source.
     * 將MenuDatabaseHelper 建立到dbHelper
     *
     * @param context the context
     */
    public StoresDataSource(Context context){
        dbHelper = new MenuDatabaseHelper(context);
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
     * Close.關閉dbhelper
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * 建立stores物件
     * Create a stores.
     *
     * @param ID              the iD
     * @param Code            the code
     * @param Name            the name
     * @param GroupID         the group iD
     * @param Contact         the contact
     * @param Telephone       the telephone
     * @param Address         the address
     * @param ServiceFeeRate  the service fee rate
     * @param HasServiceFee   the has service fee
     * @param BusinessFeeRate the business fee rate
     * @param Memo            the memo
     * @return the new stores
     */
    public Store createStore(String ID, String Code, String Name, String GroupID,
                             String Contact, String Telephone, String Address,
                             Float ServiceFeeRate, Boolean HasServiceFee, Float BusinessFeeRate, String Memo) {
        ContentValues values = new ContentValues();
        values.put(StoreTable.COLUMN_ID, ID);
        values.put(StoreTable.COLUMN_CODE, Code);
        values.put(StoreTable.COLUMN_NAME,Name);
        values.put(StoreTable.COLUMN_GROUPID, GroupID);
        values.put(StoreTable.COLUMN_CONTACT, Contact);
        values.put(StoreTable.COLUMN_TELEPHONE,Telephone);
        values.put(StoreTable.COLUMN_ADDRESS, Address);
        values.put(StoreTable.COLUMN_SERVICEFEERATE, ServiceFeeRate);
        values.put(StoreTable.COLUMN_HASSERVICEFEE, HasServiceFee);
        values.put(StoreTable.COLUMN_BUSINESSFEERATE,BusinessFeeRate);
        values.put(StoreTable.COLUMN_MEMO, Memo);
        long insertId = database.insert(StoreTable.TABLE_STORE, null,
                values);
        Cursor cursor = database.query(StoreTable.TABLE_STORE,
                allColumns, StoreTable.COLUMN__ID + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Store newStore = cursorToStore(cursor);
        cursor.close();
        return newStore;
    }

    /**
     * 修改更新進資料庫
     * Update a stores.
     *
     * @param _id             the _id
     * @param ID              the iD
     * @param Code            the code
     * @param Name            the name
     * @param GroupID         the group iD
     * @param Contact         the contact
     * @param Telephone       the telephone
     * @param Address         the address
     * @param ServiceFeeRate  the service fee rate
     * @param HasServiceFee   the has service fee
     * @param BusinessFeeRate the business fee rate
     * @param Memo            the memo
     * @return the int
     */
    public int updateStore(Long _id, String ID, String Code, String Name, String GroupID,
                           String Contact, String Telephone, String Address,
                           Float ServiceFeeRate, Boolean HasServiceFee, Float BusinessFeeRate, String Memo) {
        ContentValues values = new ContentValues();
        values.put(StoreTable.COLUMN_ID, ID);
        values.put(StoreTable.COLUMN_CODE, Code);
        values.put(StoreTable.COLUMN_NAME,Name);
        values.put(StoreTable.COLUMN_GROUPID, GroupID);
        values.put(StoreTable.COLUMN_CONTACT, Contact);
        values.put(StoreTable.COLUMN_TELEPHONE,Telephone);
        values.put(StoreTable.COLUMN_ADDRESS, Address);
        values.put(StoreTable.COLUMN_SERVICEFEERATE, ServiceFeeRate);
        values.put(StoreTable.COLUMN_HASSERVICEFEE, HasServiceFee);
        values.put(StoreTable.COLUMN_BUSINESSFEERATE,BusinessFeeRate);
        values.put(StoreTable.COLUMN_MEMO, Memo);

        int rowAffected = database.update (StoreTable.TABLE_STORE, values,
                StoreTable.COLUMN__ID+" = ? ", new String[] {String.valueOf(_id)});
        return rowAffected;
    }

    /**
     * 刪除資料庫中的資料
     * Delete Store.
     *
     * @param store the store
     */
    public void deleteStore(Store store) {
        long id = store.getid();
        int rowAffected = database.delete(StoreTable.TABLE_STORE,
                StoreTable.COLUMN__ID + " = " + id, null);
        Log.i(TAG,"Deleted " + rowAffected + " row(s).");
    }

    /**
     * Get all of Store.
     *讀取所有商店物件
     * @return The list of Store
     */
    public List<Store> getAllStores() {
        List<Store> stores = new ArrayList<Store>();
        Cursor cursor = database.query(StoreTable.TABLE_STORE,//從Stores資料表查詢資料
                allColumns, null, null, null, null, null);//查詢Stores的所有欄位
        cursor.moveToFirst();
        while ( !cursor.isAfterLast() ) {

            Store store = cursorToStore(cursor);
            stores.add(store);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return stores;
    }

    /**
     * Gets stores cursor.
     *把整個cursor 傳給呼叫的人
     * @return the all stores cursor
     */
    public Cursor getAllStoresCursor() {
        Cursor cursor = database.query(StoreTable.TABLE_STORE,
                allColumns, null, null, null, null, null);

        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Cursor to store store.
     *cursor轉乘Store物件
     * @param cursor the cursor
     * @return the Store
     */
    public Store cursorToStore(Cursor cursor ) {
        Store store = new Store();
        store.setid(cursor.getLong(0));
        store.setID( cursor.getString(1));
        store.setCode(cursor.getString(2));
        store.setName(cursor.getString(3));
        store.setGroupID(cursor.getString(4));
        store.setContact(cursor.getString(5));
        store.setTelephone(cursor.getString(6));
        store.setAddress(cursor.getString(7));
        store.setServiceFeeRate(cursor.getFloat(8));
        Boolean HasServiceFee = cursor.getInt(9) > 0 ? true : false;
        store.setHasServiceFee(HasServiceFee);
        store.setBusinessFeeRate(cursor.getFloat(10));
        store.setMemo(cursor.getString(11));
        return store;
    }
    /**
     * Get the store code of a store ID (case-insensitive).
     *
     * @param storeID the storeID
     * @return the Store code, or an empty string if not found
     */
    public String GetStoreCode(String storeID){
        String code = "";
        if(!storeID.isEmpty()){
            String whereClause = "UPPER(" + StoreTable.COLUMN_ID + ") = ?";
            String whereArgs[] = { storeID.toUpperCase() };
            Cursor cursor = database.query(StoreTable.TABLE_STORE,
                    allColumns, whereClause, whereArgs, null, null, null);
            cursor.moveToFirst();
            if(!cursor.isAfterLast()){
                code = cursor.getString(cursor.getColumnIndex(StoreTable.COLUMN_CODE));
            }
            cursor.close();
        }
        return code;
    }
}
