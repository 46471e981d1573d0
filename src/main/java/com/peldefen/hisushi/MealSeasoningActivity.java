/*
 * Lists meal-seasoning rows from MealSeasoningsDataSource in a ListView and sends adds and edits
 * through MealSeasoningEditorActivity for a result. onCreate opens the data source and fills the
 * list through either a list-backed MealSeasoningBaseAdapter or a cursor-backed
 * MealSeasoningCursorAdapter, chosen by the type constant. It then wires the click, long-click and
 * add-button handlers. A click sends the row and its position to the editor, and onActivityResult
 * writes the returned item to the database and refreshes the adapter on the same path. A long
 * click asks for confirmation and then deletes the row, and the data source stays open until
 * onDestroy because every handler uses it.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.app.Dialog;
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

public class MealSeasoningActivity extends AppCompatActivity 
{
    /**
     * Chooses the adapter path that every handler in this activity takes; the branches must stay
     * in step because each one uses the adapter field of its own kind.
     */
    enum AdapterType { BaseAdapter, CursorAdapter }

    /**
     * Extra key for the parcelled MealSeasoning, used both when sending a row to the editor and
     * when reading the editor's result.
     */
    static final String KEY = "MealSeasoningActivityData";
    /**
     * Extra key for the row position; the editor returns it unchanged so onActivityResult knows
     * which list entry to overwrite.
     */
    static final String POSITION_KEY = "Position";
    /**
     * Request codes let onActivityResult tell an add result from an edit result, since both come
     * back from the same editor.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    static final AdapterType type = AdapterType.BaseAdapter;

    MealSeasoningsDataSource dataSource = null;

    /**
     * The base adapter reads this same List object, because update keeps the reference; changing
     * this list and then notifying the adapter is how rows change on screen.
     */
    List<MealSeasoning> list = null;
    MealSeasoningBaseAdapter adapter = null;

    MealSeasoningCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_seasoning);

        final ListView listView = (ListView)findViewById(R.id.listViewMealSeasoning);

        listView.setLongClickable(true);
        // The view with the platform empty id is shown in place of the list while the adapter
        // reports zero rows.
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new MealSeasoningsDataSource(this);
        // Must be open before the queries below and every later handler; it is closed in
        // onDestroy.
        dataSource.open();

        if(type == AdapterType.BaseAdapter)
        {
            list = dataSource.getAllMealSeasonings();
            adapter = new MealSeasoningBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        }
        else
        {
            // specify an adapter
            String[] froms = new String[] { MealSeasoningTable.COLUMN__ID, MealSeasoningTable.COLUMN_SEASONINGID, MealSeasoningTable.COLUMN_SEASONINGNAME,
                    MealSeasoningTable.COLUMN_FLAVORID, MealSeasoningTable.COLUMN_FLAVORNAME };
            Cursor cursor = dataSource.getAllMealSeasoningsCursor();
            // The froms columns and the view ids are paired by index, so both arrays must list the
            // five fields in the same order.
            adapterc = new MealSeasoningCursorAdapter(this, R.layout.list_meal_seasoning, cursor, froms,
                    new int[] {R.id.txt_id, R.id.txtSeasoningID, R.id.txtSeasoningName, R.id.txtFlavorID, R.id.txtFlavorName});
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
            {
                MealSeasoning item = null;
                if(type == AdapterType.BaseAdapter)
                {
                    MealSeasoningBaseAdapter adp = (MealSeasoningBaseAdapter)listView.getAdapter();
                    item = adp.getItem(position);
                }
                else
                {
                    // In cursor mode the row is rebuilt from the cursor moved to the clicked
                    // position, so both paths hand the editor a full MealSeasoning with its
                    // database id.
                    Cursor cursor = (Cursor)parent.getItemAtPosition(position);
                    item = dataSource.cursorToMealSeasoning(cursor);
                }
                Intent it = new Intent();
                it.putExtra(KEY, item);
                // The position goes out and comes back unchanged, so the result can be written
                // into the right list entry.
                it.putExtra(POSITION_KEY, position);
                it.setClass(MealSeasoningActivity.this, MealSeasoningEditorActivity.class);
                startActivityForResult(it, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int index, long id) 
            {
                // Copied into a final local so the dialog listener, which runs later, can read it.
                final int position = index;
                Dialog dlg = new AlertDialog.Builder(MealSeasoningActivity.this)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete_redord)
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface family, int whichButton)
                        {
                            if(type == AdapterType.BaseAdapter)
                            {
                                MealSeasoning item = adapter.getItem(position);
                                dataSource.deleteMealSeasoning(item);
                                // Removing by index from the shared list and then notifying drops
                                // the row on screen without querying the database again.
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                            }
                            else
                            {
                                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                MealSeasoning item = dataSource.cursorToMealSeasoning(cursor);
                                dataSource.deleteMealSeasoning(item);
                                // Cursor mode queries again instead, and changeCursor closes the
                                // previous cursor as it installs the new one.
                                cursor = dataSource.getAllMealSeasoningsCursor();
                                adapterc.changeCursor(cursor);
                            }
                            family.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface family, int which)
                        {
                            family.dismiss();
                        }

                    }).create();

                dlg.show();

                // Returning true consumes the long press, so the click handler that opens the
                // editor does not also fire.
                return true;
            }
        });
        
        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
                Intent it = new Intent();
                it.setClass(MealSeasoningActivity.this, MealSeasoningEditorActivity.class);
                // No extras are sent, so the editor opens without prefilled values and returns a
                // position of -1.
                startActivityForResult(it, REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
        return true;
    }
    
    @Override
    protected void onDestroy() {
        if (dataSource != null) {
            // Closes the data source opened in onCreate; the null check covers a failure before it
            // was assigned.
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Zero is RESULT_CANCELED, which the editor's Cancel button and the back key both produce;
        // RESULT_OK is -1, so a saved form takes the else branch.
        if(resultCode == 0)
        { // failure 
        }
        else
        {
            switch(requestCode)
            {
            case REQUEST_CODE_ADD:
                MealSeasoning item = data.getParcelableExtra(KEY);
                // The database call returns a new object with the generated _id, and it replaces
                // the parcelled one so the list holds the stored row.
                item = dataSource.createMealSeasoning(item.getSeasoningID(), item.getSeasoningName(),
                		item.getFlavorID(), item.getFlavorName());
                if(type == AdapterType.BaseAdapter)
                {
                    list.add(item);
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    Cursor newCursor = dataSource.getAllMealSeasoningsCursor();
                    adapterc.swapCursor(newCursor);
                }
                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;
            case REQUEST_CODE_EDIT:
                item = data.getParcelableExtra(KEY);
                // The editor returns the position it received, or -1 when none arrived; -1 stops
                // the update so list.get never receives a negative index.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if(position < 0)
                {
                    String message = "缺少 Position 资料，无法更新";
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The row to update is chosen by the id read back from the editor's id field.
                    dataSource.updateMealSeasoning(item.getid(), item.getSeasoningID(), item.getSeasoningName(),
                    		item.getFlavorID(), item.getFlavorName());
                    if(type == AdapterType.BaseAdapter)
                    {
                        MealSeasoning originItem = list.get(position);  // originItem < [_id, SeasoningID, SeasoningName, FlavorID, FlavorName] >
                        // Copy overwrites the existing entry in place, so the shared list and the
                        // adapter reading it see the new values without a new object.
                        originItem.Copy(item);                          // originItem < [_id, SeasoningID, SeasoningName, FlavorID, FlavorName] >
                        adapter.notifyDataSetChanged();
                    }
                    else
                    { // changecursor
                        Cursor newCursor = dataSource.getAllMealSeasoningsCursor();
                        adapterc.changeCursor(newCursor);
                    }
                    Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
            }
        }
    }
}
