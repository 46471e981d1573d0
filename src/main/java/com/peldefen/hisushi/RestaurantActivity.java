/*
 * Lists restaurants from RestaurantsDataSource and lets the user add, edit and delete them. The
 * constant type picks either a list-backed RestaurantBaseAdapter or a cursor-backed
 * RestaurantCursorAdapter, and every handler branches on that choice. Tapping a row or the Add
 * button starts RestaurantEditorActivity for a result. onActivityResult then writes the returned
 * Restaurant to the database and refreshes the adapter. A long press asks for confirmation and
 * then deletes the row. The data source is opened in onCreate and closed in onDestroy.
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

public class RestaurantActivity extends AppCompatActivity {
	/**
	 * These extras keys are shared with RestaurantEditorActivity for the Restaurant and its list
	 * position.
	 */
	static final String KEY = "RestaurantActivityData";
    static final String POSITION_KEY = "Position";
	/**
	 * These request codes tell onActivityResult whether the editor was opened to add a row or to
	 * edit one.
	 */
	static final int	REQUEST_CODE_ADD = 0;
	static final int	REQUEST_CODE_EDIT = 1;
    enum AdapterType
    {
        BaseAdapter,CursorAdapter
    }

    /**
     * With BaseAdapter selected, list and adapter are used and adapterc stays null. With
     * CursorAdapter selected, the reverse holds.
     */
    static final AdapterType  type= AdapterType.BaseAdapter;
    RestaurantsDataSource dataSource = null;
    /**
     * Mirrors the rows shown. The handlers change it by position and then call
     * notifyDataSetChanged on the adapter.
     */
    List<Restaurant> list = null;
    RestaurantBaseAdapter adapter = null;
    RestaurantCursorAdapter adapterc = null;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restaurant);
	 	final ListView listView = (ListView)findViewById(R.id.listViewRestaurant);
	 	listView.setLongClickable(true);
        // The view with id android.R.id.empty is shown instead of the list whenever the adapter
        // has no rows.
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new RestaurantsDataSource(this);
        
        // The data source must be opened before the queries below.
        dataSource.open();
	
        if( type == RestaurantActivity.AdapterType.BaseAdapter) {

            list = dataSource.getAllRestaurants();
            adapter = new RestaurantBaseAdapter(this);
            adapter.update(list);

            listView.setAdapter(adapter);
        } else
        {
            // Pairs with the view ids by position: "_id" goes to txt_id, "RestaurantID" to
            // txtRestaurantID, and "RestaurantName" to txtRestaurantName.
            String[] froms = new String[] {"_id", "RestaurantID",
                    "RestaurantName"};

            Cursor cursor = dataSource.getAllRestaurantsCursor();
            adapterc = new RestaurantCursorAdapter(this, R.layout.list_restaurant,
                    cursor , froms,
                    new int[] {R.id.txt_id,R.id.txtRestaurantID, R.id.txtRestaurantName});

            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener( new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Restaurant restaurant = null;
                if(type==AdapterType.BaseAdapter) {
                    RestaurantBaseAdapter adapter = (RestaurantBaseAdapter) listView.getAdapter();
                    restaurant = adapter.getItem(position);
                } else
                {
                    // In cursor mode the item is the shared cursor moved to this row, so it is
                    // converted to a Restaurant right away.
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    restaurant = dataSource.cursorToRestaurant( cursor );
                }

                Intent i = new Intent();
                i.putExtra(KEY,restaurant);
                // The position travels through the editor and comes back, so the edit result can
                // update the matching list entry.
                i.putExtra(POSITION_KEY, position);
                i.setClass(RestaurantActivity.this, RestaurantEditorActivity.class);
                startActivityForResult(i, REQUEST_CODE_EDIT);

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
           @Override
           public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long rowId) {

               final int position = index;

               new AlertDialog.Builder(RestaurantActivity.this)
                       .setTitle(R.string.delete)
                       .setMessage(R.string.confirm_delete_redord)
                       .setIcon(android.R.drawable.ic_delete)
                       .setPositiveButton(R. string.confirm ,
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int whichButton) {
                                       Restaurant restaurant = null;
                                       if (type == AdapterType.BaseAdapter) {
                                           // The deletion order is database row first, then the
                                           // list entry at the same index, then the adapter
                                           // refresh, so the view matches the table.
                                           restaurant = adapter.getItem(position);
                                           dataSource.deleteRestaurant(restaurant);
                                           list.remove(position);
                                           adapter.notifyDataSetChanged();
                                       } else {
                                           Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                           restaurant = dataSource.cursorToRestaurant(cursor);
                                           dataSource.deleteRestaurant(restaurant);
                                           // The cursor branch queries the table again, and
                                           // changeCursor closes the previous cursor.
                                           cursor = dataSource.getAllRestaurantsCursor();
                                           adapterc.changeCursor(cursor);
                                       }
                                       dialog.dismiss();
                                   }
                               })
                       .setNegativeButton(R.string.cancel,
                               new DialogInterface.OnClickListener() {
                                   public void onClick( DialogInterface dialog, int which) {
                                       dialog.dismiss();
                                   }
                               }).create().show();
               return true;
           }
       });

        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(RestaurantActivity.this, RestaurantEditorActivity.class);
                startActivityForResult(i, REQUEST_CODE_ADD);
            }
        });

	}

	@Override
	protected void onDestroy() {
		dataSource.close();
		super.onDestroy();
	}

	/**
	 * Returns true without inflating anything, so the options menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Any result other than RESULT_CANCELED is treated as a save, including RESULT_OK from the
		// editor.
		if ( resultCode != RESULT_CANCELED ) {
			switch( requestCode )
			{
				case REQUEST_CODE_ADD:
				{
					Restaurant res = (Restaurant)data.getParcelableExtra(KEY);

                    // save the new restaurant to the database
                    res = dataSource.createRestaurant(res.getRestaurantID(), res.getRestaurantName() );

                    if(type==AdapterType.BaseAdapter) {
                        list.add(res);
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        Cursor cursor = dataSource.getAllRestaurantsCursor();
                        adapterc.swapCursor(cursor);
                    }
                    Toast.makeText(this, "资料已新增",Toast.LENGTH_SHORT).show();
				}
				break;
				case REQUEST_CODE_EDIT:
				{
					Restaurant res = (Restaurant) data.getParcelableExtra(KEY);
                    // A missing position reads as -1. That case only shows a toast and leaves the
                    // database unchanged.
                    int position = data.getIntExtra(POSITION_KEY, -1); //默认值 -1
                    if( position < 0) {
                        Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // The key used is the _id typed in the editor's txt_id field, so editing that
                    // field changes which row gets updated.
                    dataSource.updateRestaurant(res.getid() , res.getRestaurantID(), res.getRestaurantName());

                    if(type==AdapterType.BaseAdapter) {
                        Restaurant restaurant = (Restaurant) list.get(position);
                        // Copy updates the existing list object in place, so the adapter shows the
                        // new values after the notify call.
                        restaurant.Copy(res);
                        adapter.notifyDataSetChanged();
                    } else
                    {
                        Cursor cursor = dataSource.getAllRestaurantsCursor();
                        adapterc.changeCursor(cursor);
                    }
                    Toast.makeText(this, "资料已更新",Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}

}
