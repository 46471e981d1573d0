/*
 * Reads every menu item once in onCreate on the main thread, closing the data source before any
 * view is bound. It then hands the list to an indexed, fast-scrolling list view. The list is not
 * reloaded while the activity lives, so later database changes show only after the screen is
 * created again.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import java.util.List;

import jalnedex.ui.DefaultIndexListView;

/**
 * Lists the menu's items by index category, with their sold-out marks; the button above the list
 * opens the picture menu.
 */
public class MenuItemActivity extends AppCompatActivity
{
	MenuItemAdapter2 adapter;
	
	private DefaultIndexListView listView;
	
	List<MenuItem> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Set before super.onCreate and setContentView, so the window starts without the status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_item);
		
		MenuItemsDataSource dataSource = new MenuItemsDataSource(this);
		// Opened, read and closed at once. The adapter then works only on the returned list, not
		// on the database.
		dataSource.open();
		list = dataSource.getAllMenuItems();
		dataSource.close();
		
		adapter = new MenuItemAdapter2(this, R.layout.menu_item_index_item, list);
		
		listView = (DefaultIndexListView)findViewById(R.id.listview);
		listView.setFastScrollEnabled(true);
		
        listView.setAdapter(adapter);
        // The empty view takes the list's place while it has no items, for example when the menu
        // table is empty.
        listView.setEmptyView(findViewById(android.R.id.empty));
        
        Button btnMainActivity = (Button)findViewById(R.id.btnMainActivity);
        btnMainActivity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// This activity is not finished, so Back from MainActivity returns to this list.
				startActivity(new Intent(MenuItemActivity.this, MainActivity.class));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Adds no items, so the options menu stays empty.
		return true;
	}
}
