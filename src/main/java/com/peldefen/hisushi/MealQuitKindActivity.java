/*
 * Lists every row of the MealQuitKinds table and lets the user add, edit and delete rows through
 * MealQuitKindEditorActivity. onCreate opens a MealQuitKindsDataSource and fills the ListView
 * through one of two adapters chosen by type, and each handler below branches on the same
 * constant. A tap starts the editor with the item and its position for REQUEST_CODE_EDIT, and the
 * add button starts it empty for REQUEST_CODE_ADD. onActivityResult then writes the returned item
 * to the database and refreshes the list. A long press asks for confirmation and deletes the row,
 * and the data source stays open from onCreate until onDestroy.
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

public class MealQuitKindActivity extends AppCompatActivity {
    /**
     * Intent extra names; MealQuitKindEditorActivity reads the item and position under these keys
     * and sends them back under the same keys.
     */
    static final String KEY = "MealQuitKindActivityData";
    static final String POSITION_KEY = "Position";
    /**
     * Request codes told apart in onActivityResult: ADD inserts a new row, and EDIT updates the
     * row and the list entry at the returned position.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    enum AdapterType {
        BaseAdapter,
        CursorAdapter,
    }
    /**
     * Compile-time constant that picks the adapter path in onCreate and in every handler below, so
     * changing it switches all of them together.
     */
    static final AdapterType type = AdapterType.BaseAdapter;
    MealQuitKindsDataSource dataSource = null;
    /**
     * In the list path this is the same object the adapter stores in update, so adding or removing
     * here changes what the adapter shows once notifyDataSetChanged runs.
     */
    List<MealQuitKind> list = null;
    MealQuitKindBaseAdapter adapter = null;
    MealQuitKindCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_quit_kind);

        final ListView listView = (ListView) findViewById(R.id.listViewMealQuitKind);
        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new MealQuitKindsDataSource(this);
        // Must run before any query below, because the data source's database reference is only
        // set by open.
        dataSource.open();
        if (type == AdapterType.BaseAdapter) {
            //将Cursor内容打包到List<MealQuitKind>
            list = dataSource.getAllMealQuitKinds();
            adapter = new MealQuitKindBaseAdapter(this);
            //这里需要上面两部操作
            adapter.update(list);
            listView.setAdapter(adapter);
        } else {
            // Column names whose order matches the view ids in the int array, though
            // MealQuitKindCursorAdapter.bindView looks the columns up by name itself.
            String[] froms = {"_id", "QuitKindID", "QuitKindName"};
            Cursor cursor = dataSource.getAllMealQuitKindsCursor();
            adapterc = new MealQuitKindCursorAdapter(
                    this, R.layout.list_meal_quit_kind,
                    cursor,
                    froms,
                    new int[]{R.id.txt_id, R.id.txtQuitKindID, R.id.txtQuitKindName}
            );
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MealQuitKind item = null;
                if (type == AdapterType.BaseAdapter) {
                    MealQuitKindBaseAdapter baseAdapter = ((MealQuitKindBaseAdapter) listView.getAdapter());
                    // getItem returns the object held in the shared list; the position sent with
                    // it tells onActivityResult which entry to change.
                    item = baseAdapter.getItem(position);
                } else {
                    // In the cursor path the adapter hands back its cursor moved to this row,
                    // which cursorToMealQuitKind reads by column index.
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    item = dataSource.cursorToMealQuitKind(cursor);
                }
                Intent intent = new Intent();
                intent.putExtra(KEY, item);
                intent.putExtra(POSITION_KEY, position);
                intent.setClass(MealQuitKindActivity.this, MealQuitKindEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog callback runs after this method returns, so it reads the pressed
                // position through these final copies.
                final int index = position;
                new AlertDialog.Builder(MealQuitKindActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (type == AdapterType.BaseAdapter) {
                                    // Deletes by the item's row id, then removes the same position
                                    // from the shared list so list and table stay aligned;
                                    // deleting position 2 of five rows leaves four, and the rows
                                    // after it shift down by one.
                                    MealQuitKind item = adapter.getItem(index);
                                    dataSource.deleteMealQuitKind(item);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Cursor cursor = (Cursor)listView.getItemAtPosition(position);
                                    MealQuitKind item = dataSource.cursorToMealQuitKind(cursor);
                                    dataSource.deleteMealQuitKind(item);
                                    // The cursor path re-queries the whole table, and changeCursor
                                    // closes the cursor it replaces.
                                    cursor = dataSource.getAllMealQuitKindsCursor();
                                    adapterc.changeCursor(cursor);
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
                // Returning true consumes the long press, so no item click is also delivered for
                // the same touch.
                return true;
            }
        });

        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MealQuitKindActivity.this, MealQuitKindEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu is empty.
        return true;
    }

    @Override
    protected void onDestroy() {
        if (dataSource != null) {
            // Closes the helper opened in onCreate; the null check covers a destroy that happens
            // before the data source was created.
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The editor's cancel button sets RESULT_CANCELED, and leaving it with the back key does
        // too, in which case data is null; both cases stop here.
        if (resultCode == RESULT_CANCELED)
            return;
        MealQuitKind item;
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                item = (MealQuitKind)data.getParcelableExtra(KEY);
                // Only QuitKindID and QuitKindName are inserted; the row id comes from the insert,
                // and the returned item carries it, so later edits and deletes of this entry
                // target the new row.
                item = dataSource.createMealQuitKind(item.getQuitKindID(),
                    item.getQuitKindName());
                if (type == AdapterType.BaseAdapter) {
                    // Appended to the end of the shared list; the adapter shows it after
                    // notifyDataSetChanged.
                    list.add(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllMealQuitKindsCursor();
                    adapterc.swapCursor(newCursor);
                }
                Toast.makeText(MealQuitKindActivity.this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;

            case REQUEST_CODE_EDIT:
                item = (MealQuitKind)data.getParcelableExtra(KEY);
                // The editor sends back the position it was given, or -1 when none was passed, so
                // tapping row 3 returns 3; without a position no list entry can be matched, and
                // the update is skipped with a message.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if (position < 0) {
                    Toast.makeText(MealQuitKindActivity.this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The row is chosen by the id from the editor's id field, and both text columns
                // are overwritten.
                dataSource.updateMealQuitKind(item.getid(),
                        item.getQuitKindID(),
                        item.getQuitKindName());
                if (type == AdapterType.BaseAdapter) {
                    //更新列表中原有的记录
                    MealQuitKind originalItem = list.get(position);
                    // Changes the list's object in place instead of replacing it, so the adapter,
                    // which holds the same list, redraws that row with the new values.
                    originalItem.Copy(item);
                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllMealQuitKindsCursor();
                    //用 changeCursor
                    adapterc.changeCursor(newCursor);
                }

                Toast.makeText(MealQuitKindActivity.this, "资料已更新", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
