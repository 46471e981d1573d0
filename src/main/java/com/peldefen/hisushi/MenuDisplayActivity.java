/*
 * Lists MenuDisplay rows from the database and lets the user add, edit and delete them. onCreate
 * opens one MenuDisplaysDataSource, which stays open until onDestroy closes it. It then binds the
 * ListView to a cached List through MenuDisplayBaseAdapter or to a live Cursor through
 * MenuDisplayCursorAdapter, as chosen by the constant type. A tap or the add button starts
 * MenuDisplayEditorActivity for a result. onActivityResult writes the returned row to the database
 * first and then brings the cache or cursor in line with it. A long press asks for confirmation
 * and deletes the row in the same database-then-view order.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

public class MenuDisplayActivity extends AppCompatActivity {

	/**
	 * Extra key under which a MenuDisplay parcelable travels to the editor and back. POSITION_KEY
	 * carries the list index, so an edit result can find the cached row again.
	 */
	final static String KEY = "MenuDisplayActivityData";
	final static String POSITION_KEY = "Position";
	/**
	 * These request codes let onActivityResult tell an add result from an edit result.
	 */
	final static int REQUEST_CODE_ADD = 0;
	final static int REQUEST_CODE_EDIT = 1;

	enum AdapterType {BaseAdapter, CursorAdapter};
	/**
	 * Fixed at BaseAdapter, so only the list-cache branches run. Every handler tests this same
	 * constant, so reads and refreshes always use the same kind of adapter.
	 */
	final static AdapterType type = AdapterType.BaseAdapter;
	MenuDisplaysDataSource dataSource = null;
	/**
	 * Cache shown by the base adapter. update stores this same list reference in the adapter,
	 * which is why list.add or list.remove followed by notifyDataSetChanged refreshes the view.
	 */
	List<MenuDisplay> list = null;
	MenuDisplayBaseAdapter adapter = null;	
	MenuDisplayCursorAdapter adapterc = null;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_display);

		final ListView listView = (ListView) findViewById(R.id.listViewMenuDisplay); 
		listView.setLongClickable(true);
		listView.setEmptyView(this.findViewById(android.R.id.empty));

		// establish the connection with database.
		dataSource = new MenuDisplaysDataSource(this); 

		// open the connection with database
		dataSource.open(); 

		if (type == AdapterType.BaseAdapter) {
			// Get All Data from DB and store them in Cache (list)
			//
			list = dataSource.getAllMenuDisplays();

			// Create necessary adapters and link them with the listview
			adapter = new MenuDisplayBaseAdapter(MenuDisplayActivity.this);
			adapter.update(list);
			listView.setAdapter(adapter);
		} else 
		{
			// prepare parameters for cursor adapter
			String[] from = new String[]{
					MenuDisplayTable.COLUMN__ID,
					MenuDisplayTable.COLUMN_BRANDNO,
					MenuDisplayTable.COLUMN_DISPLAYKINDID
			};
			// The adapter takes this cursor. Later refreshes replace it with a fresh query instead
			// of requerying it.
			Cursor cursor = dataSource.getAllMenuDisplaysCursor();
			adapterc = new MenuDisplayCursorAdapter(this, R.layout.list_menu_display,  cursor, from,
					new int[]{
					R.id.txt_id,
					R.id.txtBrandNo,
					R.id.txtDisplayKindID}
					);

			listView.setAdapter(adapterc);
		}

		// ListView item click event handler
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MenuDisplay parcelable = null;
				if (type == AdapterType.BaseAdapter) {
					// In base mode the row position is also the index into list, so the same
					// position is sent to the editor and used later to find the cached item.
					MenuDisplayBaseAdapter adapter = (MenuDisplayBaseAdapter) listView.getAdapter();
					parcelable = adapter.getItem(position);
				} else { // CursorAdapter
					Cursor cursor = (Cursor)parent.getItemAtPosition(position);
					parcelable = dataSource.cursorToMenuDisplay(cursor);
				}

				Intent intent = new Intent();
				intent.putExtra(KEY, parcelable);
				intent.putExtra(POSITION_KEY, position);
				intent.setClass(MenuDisplayActivity.this, MenuDisplayEditorActivity.class);
				startActivityForResult(intent, REQUEST_CODE_EDIT);
			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int itemPosition, long itemId) {
				// Copied into a final local so the dialog callback, which runs after this method
				// returns, can read it.
				final int position = itemPosition;
				new AlertDialog.Builder(MenuDisplayActivity.this)
				.setTitle(R.string.delete)
				.setMessage(R.string.confirm_delete_redord)
				.setIcon(android.R.drawable.ic_delete)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (type == AdapterType.BaseAdapter) {
							// Deletes by the item's id and then removes the same index from the
							// cache. Both steps use the position captured when the long press
							// happened.
							MenuDisplay item = adapter.getItem(position);

							// Step1, Remove the Data from database 
							dataSource.deleteMenuDisplay(item);

							// Step2, Remove the Data from cache
							list.remove(position);

							// Step3, Refresh the View. 
							adapter.notifyDataSetChanged();
						} else {
							// Remove the data from database
							Cursor cursor = (Cursor)listView.getItemAtPosition(position);
							MenuDisplay menuDisplayData = dataSource.cursorToMenuDisplay(cursor);
							dataSource.deleteMenuDisplay(menuDisplayData);

							// Cursor mode reloads every row. changeCursor closes the previous
							// cursor while installing the new one.
							Cursor newCursor = dataSource.getAllMenuDisplaysCursor();
							adapterc.changeCursor(newCursor);
						}
						dialog.dismiss();
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create()
				.show();
				// Returning true consumes the long press, so no item click fires for it.
				return true;
			}
		});

		Button btnAdd = (Button) findViewById(R.id.btnAdd); 
		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MenuDisplayActivity.this, MenuDisplayEditorActivity.class);
				startActivityForResult(intent, REQUEST_CODE_ADD);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		dataSource.close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Cancel, and a back press, which leaves the default RESULT_CANCELED, return here before
		// data is read.
		if (resultCode == RESULT_CANCELED) {
			return;
		}

		switch (requestCode) {
		case REQUEST_CODE_ADD: {
			// The editor's id is ignored on add. createMenuDisplay inserts only the two text
			// fields and returns the row read back with its generated id, and that object is what
			// enters the cache.
			MenuDisplay item = data.getParcelableExtra(KEY);
			// Step 1: Add the Data to database.
			item = dataSource.createMenuDisplay( item.getBrandNo(), item.getDisplayKindID());

			//Step 2: Add the Data to Cache and refresh the view
			if (type == AdapterType.BaseAdapter) {
				list.add(item);
				adapter.notifyDataSetChanged();
			} else {
				// Refresh the View
				Cursor newCursor = dataSource.getAllMenuDisplaysCursor();
				adapterc.swapCursor(newCursor);
			}

			Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
			break;
		}
		case REQUEST_CODE_EDIT: {
			MenuDisplay item = data.getParcelableExtra(KEY);
			int position = data.getIntExtra(POSITION_KEY, -1);
			// The default of -1 means no position came back. In that case both the database write
			// and the cache update are skipped and only a toast is shown.
			if (position < 0) {
				Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
				break;
			}

			// Step 1: Update the data in database
			dataSource.updateMenuDisplay(item.getid(), item.getBrandNo(), item.getDisplayKindID());

			//Step 2: Refresh the cache and the view
			if (type == AdapterType.BaseAdapter) {
				// Refresh the cache
				MenuDisplay originalItem = list.get(position);
				// Copies the edited values into the cached object at that index, so the list keeps
				// the same object and only a notify is needed.
				originalItem.Copy(item);

				// Refresh the View
				adapter.notifyDataSetChanged();
			} else {
				// Refresh the View
				Cursor newCursor = dataSource.getAllMenuDisplaysCursor();
				adapterc.changeCursor(newCursor);
			}

			Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}
}
