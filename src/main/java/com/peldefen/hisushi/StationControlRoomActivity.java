/*
 * Lists station control rooms from StationControlRoomsDataSource, which is opened in onCreate and
 * closed in onDestroy, and keeps the on-screen list in step with the database. The fixed type
 * constant picks one of two display paths: a base adapter over an in-memory list, or a cursor
 * adapter over a database cursor. Tapping a row sends the item and its position to
 * StationControlRoomEditorActivity, the add button opens the same editor with no item, and a long
 * press asks before deleting. onActivityResult writes the returned item to the database, then
 * updates the list in place or swaps in a new cursor.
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

public class StationControlRoomActivity extends AppCompatActivity {
    /**
     * Intent extra key for the parcelled StationControlRoom sent to the editor and read back from
     * its result.
     */
    static final String KEY = "StationControlRoomActivityData";
    /**
     * Extra for the list position, read back from the editor's result so an edit can update the
     * right list entry.
     */
    static final String POSITION_KEY ="Position";
    /**
     * The request codes tell onActivityResult whether the editor was adding or editing.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;

    StationControlRoomsDataSource dataSource = null;

    /**
     * The same list object the base adapter shows, so changing it and then calling
     * notifyDataSetChanged updates the screen.
     */
    List<StationControlRoom> list = null;

    StationControlRoomBaseAdapter adapter = null;
    StationControlRoomCursorAdapter adapterc = null;

    enum AdapterType {
        BaseAdapter,
        CursorAdapter
    };

    /**
     * Fixed choice: with BaseAdapter, adapterc stays null; with CursorAdapter, list and adapter
     * stay null.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_control_room);

        final ListView listView = (ListView) findViewById(R.id.listViewStationControlRoom);

        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new StationControlRoomsDataSource(StationControlRoomActivity.this);
        // Must run before any query below; the data source stays open until onDestroy.
        dataSource.open();

        if(type == AdapterType.BaseAdapter) {
            list = dataSource.getAllStationControlRooms();

            adapter = new StationControlRoomBaseAdapter(StationControlRoomActivity.this);
            adapter.update(list);

            listView.setAdapter(adapter);
        }
        else {
            // Column names map, in order, onto the four TextView ids in the last argument.
            String[] froms = new String[]{"_id", "RoomNo", "FloorID", "StationID"};

            Cursor cursor = dataSource.getAllStationControlRoomsCursor();

            adapterc = new StationControlRoomCursorAdapter(StationControlRoomActivity.this, R.layout.list_station_control_room, cursor, froms, new int[]{R.id.txt_id, R.id.txtRoomNo,R.id.txtFloorID,R.id.txtStationID });

            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StationControlRoom item = null;

                if(type == AdapterType.BaseAdapter) {
                    final StationControlRoomBaseAdapter adapter = (StationControlRoomBaseAdapter) listView.getAdapter();
                    item = (StationControlRoom) adapter.getItem(position);
                }
                else {
                    // With a cursor adapter the item is the cursor moved to that row, which the
                    // data source turns into an object.
                    final Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    item = dataSource.cursorToStationControlRoom(cursor);
                }

                Intent intent = new Intent();
                intent.putExtra(StationControlRoomActivity.KEY, item );
                // The position travels with the item so the edit result can find the list entry to
                // update.
                intent.putExtra(StationControlRoomActivity.POSITION_KEY, position );
                intent.setClass(StationControlRoomActivity.this, StationControlRoomEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                // Copied into a final local so the dialog listener can use it after this method
                // returns.
                final int position = arg2;

                new AlertDialog.Builder(StationControlRoomActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton)
                            {
                                if(type == AdapterType.BaseAdapter) {
                                    // Deletes the row from the database first, then drops the same
                                    // index from the shared list, so notifyDataSetChanged redraws
                                    // without it.
                                    StationControlRoom item = adapter.getItem(position);
                                    dataSource.deleteStationControlRoom(item);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                                else {
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    StationControlRoom item = dataSource.cursorToStationControlRoom(cursor);
                                    dataSource.deleteStationControlRoom(item);

                                    // The cursor path requeries after the delete; changeCursor
                                    // closes the old cursor.
                                    cursor = dataSource.getAllStationControlRoomsCursor();

                                    adapterc.changeCursor(cursor);
                                }

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        Button btnAdd=(Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(StationControlRoomActivity.this, StationControlRoomEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes the data source opened in onCreate.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED is taken as success, so data must be non-null for
        // both request codes.
        if(resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    StationControlRoom item = data.getParcelableExtra(StationControlRoomActivity.KEY);

                    // Only room number, floor and station come from the editor; the object
                    // returned by createStationControlRoom replaces the editor's one and is what
                    // the list gets.
                    item = dataSource.createStationControlRoom(item.getRoomNo(),item.getFloorID(),item.getStationID());

                    if(type == AdapterType.BaseAdapter) {
                        list.add(item);
                        adapter.notifyDataSetChanged();
                    }
                    else {
                        Cursor newCursor = dataSource.getAllStationControlRoomsCursor();
                        adapterc.swapCursor(newCursor);
                    }

                    Toast.makeText(StationControlRoomActivity.this, "资料已新增", Toast.LENGTH_SHORT).show();
                    break;

                case REQUEST_CODE_EDIT:
                    item = data.getParcelableExtra(StationControlRoomActivity.KEY);
                    // -1 marks a missing position extra; in that case the whole update is skipped,
                    // the database included.
                    int position = data.getIntExtra(StationControlRoomActivity.POSITION_KEY, -1);
                    if (position < 0) {
                        Toast.makeText(StationControlRoomActivity.this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The database row is chosen by the item's id; position only locates the
                        // in-memory entry.
                        dataSource.updateStationControlRoom(item.getid(), item.getRoomNo(), item.getFloorID(), item.getStationID());

                        if(type == AdapterType.BaseAdapter) {
                            StationControlRoom originalItem = list.get(position);
                            // Updates the existing object in place, so the adapter's list, which
                            // holds that same instance, shows the new values.
                            originalItem.Copy(item);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            Cursor newCursor = dataSource.getAllStationControlRoomsCursor();
                            adapterc.changeCursor(newCursor);
                        }

                        Toast.makeText(StationControlRoomActivity.this, "资料已更新", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
