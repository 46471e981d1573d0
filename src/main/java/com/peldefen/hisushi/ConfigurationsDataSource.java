/*
 * Wraps the Configurations table in create, read, update and delete calls that turn rows into
 * Configuration objects. A MenuDatabaseHelper built from the context supplies the database. open
 * must run before any query method, because the database field stays null until then, and close
 * releases the helper. Rows are read through cursorToConfiguration, which depends on columns
 * arriving in the order of allColumns. getDatabaseVersion instead reads a separate
 * StoreConfigurations table and falls back to N/A.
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

public class ConfigurationsDataSource {

	private SQLiteDatabase database;
	private MenuDatabaseHelper dbHelper;
	/**
	 * This projection order fixes the indexes cursorToConfiguration reads, for example index 0 is
	 * _id and index 5 is LastOperator.
	 */
	private String[] allColumns = { ConfigurationTable.COLUMN__ID, 
									ConfigurationTable.COLUMN_NAME,
									ConfigurationTable.COLUMN_VALUE,
									ConfigurationTable.COLUMN_DESCRIPTION,
									ConfigurationTable.COLUMN_RECORDDATETIME,
									ConfigurationTable.COLUMN_LASTOPERATOR };
	private String[] settingValueColumns = { ConfigurationTable.COLUMN_VALUE };

	public ConfigurationsDataSource(Context context) {
		dbHelper = new MenuDatabaseHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public Configuration createConfiguration(String Name , String Value, String Description, String RecordDateTime, String LastOperator ) {
		ContentValues values = new ContentValues();
		values.put(ConfigurationTable.COLUMN_NAME, Name );
		values.put(ConfigurationTable.COLUMN_VALUE, Value);
		values.put(ConfigurationTable.COLUMN_DESCRIPTION, Description);
		values.put(ConfigurationTable.COLUMN_RECORDDATETIME, RecordDateTime);
		values.put(ConfigurationTable.COLUMN_LASTOPERATOR, LastOperator);
		// insert returns the new row id, which is then queried back so the caller receives the
		// stored row together with its generated id.
		long insertId = database.insert(ConfigurationTable.TABLE_CONFIGURATION, null, values);
		Cursor cursor = database.query(ConfigurationTable.TABLE_CONFIGURATION, allColumns, ConfigurationTable.COLUMN__ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		Configuration newConfiguration = cursorToConfiguration(cursor);
		cursor.close();
		
		return newConfiguration;
	}
	
	/**
	 * Looks up the DBVersion key in StoreConfigurations. Any exception, such as that table not
	 * existing, is logged and leaves the N/A default in place.
	 */
	public String getDatabaseVersion () {
		String dbVersion="N/A";
		try {
			 Cursor cursor = database.query("StoreConfigurations", new String[]{"SettingValue"}, "SettingKey = 'DBVersion'" , null, null, null, null);
			 cursor.moveToFirst();
			// if cursor is not empty
			if (cursor.isAfterLast() == false)
			{
				dbVersion = cursor.getString(0);
			}
			cursor.close();
			} catch (Exception e) {
			// report problem
				Log.i("x", e.getMessage());
			}
		
		return dbVersion;
		
	}
 
	/**
	 * Overwrites all five data columns of the row whose _id matches, so a null argument stores
	 * null. Returns the number of rows changed, which is 0 when no row has that id.
	 */
	public int updateConfiguration(Long _id, String Name , String Value, String Description,  String RecordDateTime, String LastOperator) {
		
		ContentValues values = new ContentValues();
		values.put(ConfigurationTable.COLUMN_NAME, Name );
		values.put(ConfigurationTable.COLUMN_VALUE, Value);
		values.put(ConfigurationTable.COLUMN_DESCRIPTION, Description);
		values.put(ConfigurationTable.COLUMN_RECORDDATETIME, RecordDateTime);
		values.put(ConfigurationTable.COLUMN_LASTOPERATOR, LastOperator);
		int rowAffected = database.update(ConfigurationTable.TABLE_CONFIGURATION, 
										  values,
		                                  ConfigurationTable.COLUMN__ID + " = ? ",
		                                  new String[] { String.valueOf(_id)});
		return rowAffected;
		
	}
	
	public void deleteConfiguration(Configuration configuration) {

		long id = configuration.getid();
		// Only the object's id is used. The count is logged rather than returned, so a missing row
		// shows up only as "Deleted 0 row(s)."
		int rowAffected = database.delete(ConfigurationTable.TABLE_CONFIGURATION, ConfigurationTable.COLUMN__ID
				+ " = " + id, null);
		
		Log.i("MenuApp", "Deleted " + rowAffected
				+ " row(s).");
	}

	public List<Configuration> getAllConfigurations() {
		List<Configuration> configurations = new ArrayList<Configuration>();

		Cursor cursor = database.query(ConfigurationTable.TABLE_CONFIGURATION,
				allColumns, null, null, null, null, null);

		// On an empty table moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Configuration configuration = cursorToConfiguration(cursor);
			configurations.add(configuration);
			cursor.moveToNext();
		}
		
		cursor.close();
		return configurations;
	}

	/**
	 * The cursor comes back open and positioned on its first row; closing it is the caller's job.
	 */
	public Cursor getAllConfigurationsCursor() {
		
		Cursor cursor = database.query(ConfigurationTable.TABLE_CONFIGURATION,
				allColumns, null, null, null, null, null);

		cursor.moveToFirst();

		return cursor;
	}

	/**
	 * Reads only the current row and never moves the cursor, so the caller must have it on a valid
	 * row with the allColumns layout.
	 */
	public Configuration cursorToConfiguration ( Cursor cursor )  {
		Configuration configuration = new Configuration();
		// the column no. follows the column sequence in declaration
		configuration.setid(cursor.getLong(0));
		configuration.setName(cursor.getString(1));
		configuration.setValue(cursor.getString(2));
		configuration.setDescription(cursor.getString(3));
		configuration.setRecordDateTime(cursor.getString(4));
		configuration.setLastOperator(cursor.getString(5));
		return configuration;
        
	 }
	
	
}
