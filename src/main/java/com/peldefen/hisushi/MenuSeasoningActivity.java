/*
 * Lists the menu-seasoning rows stored in SQLite and lets the user add, edit and delete them.
 * onCreate opens a MenuSeasoningsDataSource and binds the ListView through either the list-backed
 * adapter or the cursor adapter, chosen once by the static type field. A tap sends the row and its
 * list position to MenuSeasoningEditorActivity, and the Add button opens the same editor with no
 * extras. onActivityResult writes the returned row to the database and refreshes the list, and a
 * long press deletes a row after a confirmation dialog. The data source stays open from onCreate
 * until onDestroy.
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

public class MenuSeasoningActivity extends AppCompatActivity {

    /**
     * These extra names are shared with the editor: KEY carries a parcelable MenuSeasoning in both
     * directions, and POSITION_KEY carries the tapped list position, which the editor hands back
     * unchanged.
     */
    static final String KEY = "MenuSeasoningActivityData";
    static final String POSITION_KEY = "Position";
    /**
     * onActivityResult uses the request code to choose between inserting a new row and updating an
     * existing one.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;

    MenuSeasoningsDataSource dataSource = null;

    /**
     * In BaseAdapter mode this is the same List object the adapter holds after update(), so add
     * and remove on it change what the adapter shows once notifyDataSetChanged is called.
     */
    List<MenuSeasoning> list = null;
    MenuSeasoningBaseAdapter adapter = null;
    MenuSeasoningCursorAdapter adapterc = null;

    enum AdapterType { BaseAdapter, CursorAdapter }
    /**
     * Every switch in this class branches on this constant, so in BaseAdapter mode adapterc stays
     * null, and in CursorAdapter mode list and adapter stay null.
     */
    static final AdapterType type = AdapterType.BaseAdapter;	// changeable

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_seasoning);

        final ListView listView = (ListView) findViewById(R.id.listViewMenuSeasoning);
        listView.setLongClickable(true);
        // The empty view is shown in place of the list while the adapter reports zero items.
        listView.setEmptyView(findViewById(android.R.id.empty));

        /* create data source for DB operation */
        dataSource = new MenuSeasoningsDataSource(this);
        // open() must run before any query below, because the data source's methods use the
        // database it sets.
        dataSource.open();

        switch (type)
        {
            case BaseAdapter:
                /* for Base Adapter */
                list = dataSource.getAllMenuSeasonings();
                adapter = new MenuSeasoningBaseAdapter(this);
                adapter.update(list);
                listView.setAdapter(adapter);
                break;

            case CursorAdapter:
                /*
                    for Cursor Adapter
                    Get all data from our manual database
                */
                final String[] from = new String[] { MenuSeasoningTable.COLUMN__ID, MenuSeasoningTable.COLUMN_BRANDNO, MenuSeasoningTable.COLUMN_SEASONINGID };
                // from and to pair up by index: _id goes to txt_id, BrandNo to txtBrandNo, and
                // SeasoningID to txtSeasoningID.
                final int[] to = new int[] { R.id.txt_id, R.id.txtBrandNo, R.id.txtSeasoningID};

                // The cursor comes back already moved to its first row, and from here on the
                // adapter owns it.
                Cursor cursor = dataSource.getAllMenuSeasoningsCursor();
                adapterc = new MenuSeasoningCursorAdapter(this, R.layout.list_menu_seasoning, cursor, from, to);
                listView.setAdapter(adapterc);
                break;
        }

        /* click event */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuSeasoning data = null;

                switch (type)
                {
                    case BaseAdapter:
                        MenuSeasoningBaseAdapter adapter = (MenuSeasoningBaseAdapter)listView.getAdapter();
                        // Positions index the same list the adapter shows, so position 0 is the
                        // first row returned by getAllMenuSeasonings.
                        data = (MenuSeasoning) adapter.getItem(position);
                        break;

                    case CursorAdapter:
                        // For a cursor adapter, getItemAtPosition returns the shared cursor moved
                        // to that row, so it is turned into a MenuSeasoning at once, before
                        // anything moves the cursor again.
                        Cursor c = (Cursor)parent.getItemAtPosition(position);
                        data = dataSource.cursorToMenuSeasoning(c);
                        break;
                }

                Intent intent = new Intent();
                intent.putExtra(KEY, data);
                // The position travels with the row so the reply can update the matching list
                // element directly instead of searching by id.
                intent.putExtra(POSITION_KEY, position);
                intent.setClass(MenuSeasoningActivity.this, MenuSeasoningEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        // long click event
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int arg2, long arg3) {
                // The position is copied into a final local because the dialog's listener reads it
                // after this method has returned.
                final int position = arg2;

                AlertDialog.Builder dialog = new AlertDialog.Builder(MenuSeasoningActivity.this);
                dialog.setTitle(R.string.delete).setMessage(R.string.confirm_delete_redord).setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        switch (type)
                                        {
                                            case BaseAdapter:
                                                // Here adapter is the activity field, not the local
                                                // of the same name in the click listener.
                                                MenuSeasoning data = (MenuSeasoning)adapter.getItem(position);
                                                dataSource.deleteMenuSeasoning(data);
                                                // Removing by index from the shared list keeps the
                                                // screen in step with the table; for example,
                                                // deleting position 2 of 5 leaves 4 rows, and the
                                                // later rows shift up by one.
                                                list.remove(position);
                                                adapter.notifyDataSetChanged();
                                                break;

                                            case CursorAdapter:
                                                Cursor control = (Cursor)listView.getItemAtPosition(position);
                                                data = dataSource.cursorToMenuSeasoning(control);
                                                dataSource.deleteMenuSeasoning(data);

                                                // An open cursor does not reflect the delete, so the
                                                // table is queried again, and changeCursor swaps in
                                                // the new cursor and closes the old one.
                                                Cursor cursor = dataSource.getAllMenuSeasoningsCursor();
                                                adapterc.changeCursor(cursor);
                                                break;
                                        }

                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                // Returning true consumes the long press, so the short-click listener does not
                // also fire.
                return true;
            }
        });

        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MenuSeasoningActivity.this, MenuSeasoningEditorActivity.class);
                // No extras are sent, so the editor opens with blank fields and a position of -1.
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
        // close() releases the helper that open() used in onCreate.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancel in the editor and the back button both return RESULT_CANCELED, and the method
        // stops here before it reads any extras.
        if(resultCode == RESULT_CANCELED)
        {
            return;
        }

        switch(requestCode){
            case REQUEST_CODE_ADD:{		// new record
                MenuSeasoning control = data.getParcelableExtra(KEY);

                // Only BrandNo and SeasoningID are inserted, so the id typed in the editor is
                // dropped. The row read back with its autoincrement _id replaces control.
                control = dataSource.createMenuSeasoning(control.getBrandNo(), control.getSeasoningID());

                switch (type)
                {
                    case BaseAdapter:
                        // The new row is appended to the shared list, so it appears at the bottom.
                        list.add(control);
                        adapter.notifyDataSetChanged();
                        break;

                    case CursorAdapter:
                        Cursor cursor = dataSource.getAllMenuSeasoningsCursor();
                        adapterc.swapCursor(cursor);
                        break;
                }
                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;
            }

            case REQUEST_CODE_EDIT:		// update record
                MenuSeasoning control = data.getParcelableExtra(KEY);

                // -1 marks a missing position extra. The editor echoes back the index it received
                // from the tap.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if(position < 0){
                    Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The WHERE clause matches the id taken from the editor's id field, so the row
                // updated is whichever one has that id.
                dataSource.updateMenuSeasoning(control.getid(), control.getBrandNo(), control.getSeasoningID());

                switch (type)
                {
                    case BaseAdapter:
                        MenuSeasoning item = list.get(position);
                        // The existing element at position is updated in place through Copy, so
                        // the adapter keeps the same list object.
                        item.Copy(control);
                        adapter.notifyDataSetChanged();
                        break;

                    case CursorAdapter:
                        // changeCursor closes the previous cursor as it installs the re-queried
                        // one.
                        Cursor cursor = dataSource.getAllMenuSeasoningsCursor();
                        adapterc.changeCursor(cursor);
                        break;
                }
                Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
