/*
 * Lists Configuration records in a ListView and lets the user add, edit and delete them. The list
 * is fed either by ConfigurationBaseAdapter over an in-memory List or by
 * ConfigurationCursorAdapter over a database cursor, chosen by the constant type, and every
 * handler branches on that same constant. Tapping a row or the Add button starts
 * ConfigurationEditorActivity for a result, and onActivityResult writes the returned record
 * through dataSource and refreshes the adapter. A long press asks for confirmation and then
 * deletes the row. The data source is opened in onCreate and stays open until onDestroy closes it.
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

public class ConfigurationActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and shared by every handler until onDestroy.
     */
    ConfigurationsDataSource dataSource = null;
    /**
     * Used only in BaseAdapter mode, where it is the same list object handed to adapter.update, so
     * adding or removing here changes what the adapter shows once notifyDataSetChanged runs.
     */
    List<Configuration> list = null;
    ConfigurationBaseAdapter adapter = null;
    ConfigurationCursorAdapter adapterc = null;
    /**
     * Fixed at BaseAdapter, so the CursorAdapter branches throughout run only if this constant is
     * changed.
     */
    final static AdapterType type = AdapterType.BaseAdapter;
    final static int REQUEST_CODE_ADD = 0;
    final static int REQUEST_CODE_EDIT = 1;
    /**
     * ConfigurationEditorActivity reads and writes its extras under these same two keys.
     */
    final static String POSITION_KEY = "Position";
    final static String KEY = "ConfigurationActivityData";


    enum AdapterType {
        BaseAdapter,
        CursorAdapter,
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);

        final ListView listView = (ListView) findViewById(R.id.listViewConfiguration);

        // 设置长按监听
        listView.setLongClickable(true);

        // 当列表为空时显示的View
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new ConfigurationsDataSource(this);
        dataSource.open();

        if (type == AdapterType.BaseAdapter) {
            list = dataSource.getAllConfigurations();
            adapter = new ConfigurationBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        }
        else {
            // froms and the id array below pair up by index: _id goes to txt_id, Name to txtName,
            // and so on down both arrays.
            String[] froms = {
                    "_id",
                    "Name",
                    "Value",
                    "Description",
                    "RecordDateTime",
                    "LastOperator",
            };
            Cursor cursor = dataSource.getAllConfigurationsCursor();
            adapterc = new ConfigurationCursorAdapter(this, R.layout.list_configuration, cursor, froms, new int[] {
                    R.id.txt_id,
                    R.id.txtName,
                    R.id.txtValue,
                    R.id.txtDescription,
                    R.id.txtRecordDateTime,
                    R.id.txtLastOperator,
            });
            listView.setAdapter(adapterc);
        }

        // 注册 ListItem 点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Configuration item;
                // 如果是 BaseAdapter 类型
                if (type == AdapterType.BaseAdapter) {
                    ConfigurationBaseAdapter baseAdapter = (ConfigurationBaseAdapter) listView.getAdapter();
                    // In BaseAdapter mode the clicked position indexes list directly.
                    item = baseAdapter.getItem(position);
                }
                // 如果是 CursorAdapter 类型
                else {
                    // In CursorAdapter mode the adapter moves its cursor to this position and
                    // returns it, so the row is rebuilt with cursorToConfiguration.
                    Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
                    item = dataSource.cursorToConfiguration(cursor);
                }
                Intent intent = new Intent();
                // The record travels as a Parcelable, and position goes with it so the result can
                // find the row to refresh.
                intent.putExtra(KEY, item);
                intent.putExtra(POSITION_KEY, position);
                intent.setClass(ConfigurationActivity.this, ConfigurationEditorActivity.class);
                ConfigurationActivity.this.startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        // 注册 ListItem 长按监听
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                final int position = index;
                AlertDialog alertDialog = new AlertDialog.Builder(ConfigurationActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // 如果是 BaseAdapter 类型
                                if (type == AdapterType.BaseAdapter) {
                                    Configuration item = adapter.getItem(position);
                                    dataSource.deleteConfiguration(item);
                                    // The row is removed from list right after the database delete
                                    // so positions stay in step with the rows on screen.
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                                // 如果是 CursorAdapter 类型
                                else {
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    Configuration item = dataSource.cursorToConfiguration(cursor);
                                    dataSource.deleteConfiguration(item);
                                    // A cursor cannot drop a row, so a fresh query replaces it;
                                    // changeCursor also closes the old cursor.
                                    cursor = dataSource.getAllConfigurationsCursor();
                                    adapterc.changeCursor(cursor);
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();

                alertDialog.show();
                // Returning true consumes the long press so no item click follows it.
                return true;
            }
        });

        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ConfigurationActivity.this, ConfigurationEditorActivity.class);
                // No KEY or POSITION_KEY extras are sent, so the editor opens with empty fields
                // and returns position -1.
                ConfigurationActivity.this.startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the editor's Cancel button and a back press give RESULT_CANCELED, and data is not
        // read in that case.
        if(resultCode == RESULT_CANCELED)
            return;
        switch(requestCode) {
            case REQUEST_CODE_ADD: {
                Configuration item = data.getParcelableExtra(KEY);
                // Only the field values are passed on, not the id typed in the editor, and the
                // object createConfiguration returns is what gets added to the list.
                item = dataSource.createConfiguration(item.getName(), item.getValue(), item.getDescription(),
                        item.getRecordDateTime(), item.getLastOperator());
                if (type == AdapterType.BaseAdapter) {
                    list.add(item);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor newCursor = dataSource.getAllConfigurationsCursor();
                    // Unlike changeCursor used elsewhere, swapCursor returns the old cursor
                    // without closing it.
                    adapterc.swapCursor(newCursor);
                }
                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;
            }
            case REQUEST_CODE_EDIT: {
                Configuration item = data.getParcelableExtra(KEY);
                // A negative position leaves both the database and the list untouched.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if (position < 0) {
                    Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The row written is the one whose _id equals the id field returned by the editor,
                // which the user can change.
                dataSource.updateConfiguration(item.getid(), item.getName(), item.getValue(),
                        item.getDescription(), item.getRecordDateTime(), item.getLastOperator());

                if (type == AdapterType.BaseAdapter) {
                    Configuration originalItem = list.get(position);
                    // The edited values are applied to the element already in list through Copy
                    // rather than replacing that element.
                    originalItem.Copy(item);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor newCursor = dataSource.getAllConfigurationsCursor();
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
