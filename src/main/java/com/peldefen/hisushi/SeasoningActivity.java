/*
 * Lists stored seasonings, opens the editor to add or change one, and deletes one after a
 * confirmation dialog. onCreate opens the data source, fills the list and wires the click,
 * long-click and Add handlers, and onDestroy closes the data source. Editor results come back in
 * onActivityResult, which writes to the database first and then updates the screen. The constant
 * type chooses between an in-memory list behind a base adapter and a database cursor behind a
 * cursor adapter. Every handler branches on it, so both branches must change together.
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

/**
 * 调味品管理
 */
public class SeasoningActivity extends AppCompatActivity {

    /**
     * Two ways of backing the list: a loaded List, or a live database cursor.
     */
    enum AdapterType
    {
        BaseAdapter,
        CursorAdapter
    }
    /**
     * Fixed at compile time; each handler checks it to decide whether to touch list and adapter or
     * to re-query into adapterc.
     */
    static final AdapterType type = AdapterType.BaseAdapter;
    SeasoningsDataSource dataSource = null;
    /**
     * The handlers treat a row position as an index into this list, so adapter and list must stay
     * in the same order.
     */
    List<Seasoning> list = null;
    SeasoningBaseAdapter adapter = null;
    SeasoningCursorAdapter adapterc = null;
    /**
     * Extra keys used both when starting the editor and when reading its result.
     */
    static final String KEY = "SeasoningActivityData";
    static final String POSITION_KEY = "Position";
    /**
     * Request codes that onActivityResult switches on to tell an add from an edit.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seasoning);

        ListView listView = (ListView) findViewById(R.id.listViewSeasoning);
        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new SeasoningsDataSource(this);
        // Must be open before any read below; it is closed again in onDestroy.
        dataSource.open();

        if (SeasoningActivity.type == AdapterType.BaseAdapter) {
            list = dataSource.getAllSeasonings();
            adapter = new SeasoningBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        } else { // CURSOR

            String[] froms = new String[]{
                    "_id",
                    "BrandNo",
                    "OrderID",
                    "SeasoningID",
                    "SeasoningName",
                    "FlavorID",
                    "FlavorName"
            };
            Cursor cursor = dataSource.getAllSeasoningsCursor();
            // Maps each column name in froms to the view id at the same position in the array
            // below.
            adapterc = new SeasoningCursorAdapter(
                    this,
                    R.layout.list_seasoning,
                    cursor,
                    froms,
                    new int[]{
                            R.id.txt_id,
                            R.id.txtID,
                            R.id.txtOrderID,
                            R.id.txtSeasoningID,
                            R.id.txtSeasoningName,
                            R.id.txtFlavorID,
                            R.id.txtFlavorName
                    }
            );
            listView.setAdapter(adapterc);
        }

        // 单击编辑记录
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Seasoning item = null;
                if (SeasoningActivity.type == AdapterType.BaseAdapter) {
                    SeasoningBaseAdapter baseAdapter = (SeasoningBaseAdapter) listView.getAdapter();
                    item = (Seasoning) baseAdapter.getItem(position);
                } else {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    item = dataSource.cursorToSeasoning(cursor);
                }
                Intent intent = new Intent();
                // The row position travels with the item so the edit result can find the entry to
                // overwrite.
                intent.putExtra(SeasoningActivity.KEY, item);
                intent.putExtra(SeasoningActivity.POSITION_KEY, position);
                intent.setClass(SeasoningActivity.this, SeasoningEditorActivity.class);
                startActivityForResult(intent, SeasoningActivity.REQUEST_CODE_EDIT);
            }
        });

        // 长按删除记录
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
                // Copied into a local so the dialog's click handler, which runs later, can use it.
                int position = arg2;
                new AlertDialog.Builder(SeasoningActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Cursor cursor = null;
                                if (SeasoningActivity.type == AdapterType.BaseAdapter) {
                                    // Deletes from the database first, then removes the same index
                                    // from list so the screen and the table agree.
                                    Seasoning item = adapter.getItem(position);
                                    dataSource.deleteSeasoning(item);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    cursor = (Cursor) listView.getItemAtPosition(position);
                                    Seasoning item = dataSource.cursorToSeasoning(cursor);
                                    dataSource.deleteSeasoning(item);
                                    // The cursor path re-queries after the delete instead of
                                    // editing rows in memory.
                                    cursor = dataSource.getAllSeasoningsCursor();
                                    adapterc.changeCursor(cursor);
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();//关闭dialog
                    }
                }).create().show();
                //true 长按监听后不在执行单击监听
                return true;
            }
        });

        // Add 按钮,事件监听器
        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        // Starts the editor with no item and no position, and its result is handled as
        // REQUEST_CODE_ADD.
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SeasoningActivity.this, SeasoningEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // dataSource may still be null if onCreate stopped before creating it; it is closed before
        // super.onDestroy runs.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true; // 存在菜单
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED; a cancelled editor may return no data, so nothing is
        // read.
        if (resultCode == 0) { // 没有返回数据，直接退出
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD: {
                Seasoning item = data.getParcelableExtra(KEY);
                // The object returned by createSeasoning replaces the editor's copy, so the list
                // holds what the data source produced rather than the parcelled input.
                item = dataSource.createSeasoning(
                        item.getID(),
                        item.getOrderID(),
                        item.getSeasoningID(),
                        item.getSeasoningName(),
                        item.getFlavorID(),
                        item.getFlavorName()
                );

                if (SeasoningActivity.type == AdapterType.BaseAdapter) {
                    list.add(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllSeasoningsCursor();
                    adapterc.swapCursor(newCursor);
                }
                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;
            }
            case REQUEST_CODE_EDIT: {
                Seasoning item = data.getParcelableExtra(KEY);
                // 必须要 POSITION
                int position = data.getIntExtra(SeasoningActivity.POSITION_KEY, -1);
                if (position < 0) {
                    Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Updates the row whose id the item carries; the position is used only for the
                // in-memory list.
                dataSource.updateSeasoning(
                        item.getid(),
                        item.getID(),
                        item.getOrderID(),
                        item.getSeasoningID(),
                        item.getSeasoningName(),
                        item.getFlavorID(),
                        item.getFlavorName()
                );

                if (type == AdapterType.BaseAdapter) {
                    // Copy overwrites the object already in the list, so the adapter sees the
                    // change without a new element being inserted.
                    Seasoning originalItem = list.get(position);
                    originalItem.Copy(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllSeasoningsCursor();
                    adapterc.changeCursor(newCursor);
                }
                Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                break;
            }

        }
    }
}
