/*
 * Provides insert, update, delete and read access to the Categories table through a
 * KtvmenuDatabaseHelper, mapping rows to Category objects by column position. open must be called
 * before any other method. getAllCategories sorts by SeqNo, which is not in allColumns, so the
 * table must have that column even though it is never read here.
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

public class CategoriesDataSource {
	
	  // Database fields
	  private SQLiteDatabase database;
	  private KtvmenuDatabaseHelper dbHelper;
	  /**
	   * The order of these names sets the indexes 0 to 2 that cursorToCategory reads.
	   */
	  private String[] allColumns = { "_id", "DisplayKindID", "DisplayKindName" };

	  public CategoriesDataSource(Context context) {
	    dbHelper = new KtvmenuDatabaseHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }
	  
	/**
	 * The row is read back after insert so the returned Category holds its generated id. A failed
	 * insert, which returns -1, leaves the cursor with no row to read.
	 */
	public Category createCategory(String DisplayKindID, String DisplayKindName) {
		ContentValues values = new ContentValues();
		values.put("DisplayKindID", DisplayKindID);
		values.put("DisplayKindName", DisplayKindName);

		long insertId = database.insert("Categories",
				null, values);
		Cursor cursor = database.query("Categories", allColumns,
				"_id = " + insertId, null, null, null, null);
		cursor.moveToFirst();
		Category newCategory = cursorToCategory(cursor);
		cursor.close();
		return newCategory;
	}
	
	/**
	 * This returns the rows changed: 1 for an existing _id and 0 otherwise.
	 */
	public int updateCategory(Long _id, String DisplayKindID, String DisplayKindName) {
		ContentValues values = new ContentValues();
		values.put("DisplayKindID", DisplayKindID);
		values.put("DisplayKindName", DisplayKindName);

		int rowAffected = database.update("Categories", values, "_id = ? ", new String[] {String.valueOf(_id)});
		return rowAffected;	
	}

	  public void deleteCategory(Category category) {
	    long id = category.getid();
	    
	    // The id is a long, so only digits are concatenated. The count is 0 when no row matched.
	    int rowAffected = database.delete("Categories", "_id = " + id, null);
	    Log.i("JalneDex","Deleted " + rowAffected + " row(s).");
	  }

	  public List<Category> getAllCategories() {
		// The highest SeqNo comes first.
		String SortOrder = "SeqNo desc";  
		List<Category> categories = new ArrayList<Category>();

	    Cursor cursor = database.query("Categories",
	        allColumns, null, null, null, null, SortOrder);

	    cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      Category category = cursorToCategory(cursor);
	      categories.add(category);
	      cursor.moveToNext();
	    }
	    // make sure to close the cursor
	    cursor.close();
	    return categories;
	  }

	  /**
	   * The positions follow allColumns, so the cursor must come from a query using it.
	   */
	  public Category cursorToCategory(Cursor cursor) {
		Category category = new Category();	
	    category.setid(cursor.getLong(0));	
	    category.setDisplayKindID(cursor.getString(1));
	    category.setDisplayKindName(cursor.getString(2));
	    return category;
	  }	    
}
