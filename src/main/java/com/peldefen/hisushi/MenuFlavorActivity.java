/*
 * Lists every menu-flavor row from MenuFlavorsDataSource and lets the user add, edit or delete
 * rows. onCreate opens the data source and binds one of two adapters, chosen by the static type
 * constant. It then wires three controls: item click opens the editor, long click asks to confirm
 * a delete, and the Add button opens an empty editor. Both editor launches go to
 * MenuFlavorEditorActivity through startActivityForResult. onActivityResult writes the returned
 * MenuFlavor to the database and refreshes whichever adapter is in use. The data source stays open
 * from onCreate until onDestroy closes it.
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

public class MenuFlavorActivity extends AppCompatActivity {

    enum AdapterType  {
        BaseAdapter,
        CursorAdapter
    }

    static final String KEY = "MenuFlavorActivityData";
    static final String POSITION_KEY = "Position";
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;

    /**
     * Every branch in this class tests this constant. With BaseAdapter, only list and adapter are
     * set; otherwise only adapterc is set.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    MenuFlavorsDataSource dataSource = null;
    /**
     * This is the same List object that adapter.update stores. Adding to it or removing from it,
     * then calling notifyDataSetChanged, updates the screen without querying again.
     */
    List<MenuFlavor> list = null;
    MenuFlavorBaseAdapter adapter = null;
    MenuFlavorCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_flavor);

        final ListView listView = (ListView)findViewById(R.id.listViewMenuFlavor);
        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));

        // The data source must be open before the queries below run; onDestroy is what closes it.
        dataSource = new MenuFlavorsDataSource(this);
        dataSource.open();

        if(type == AdapterType.BaseAdapter) {
            list = dataSource.getAllMenuFlavors();
            adapter = new MenuFlavorBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);

        } else {
            // Each column name pairs with the view id at the same index in the int array below, so
            // both arrays must keep the same order and length.
            String []froms = new String[] {
                    MenuFlavorTable.COLUMN__ID,
            MenuFlavorTable.COLUMN_MENUID,
            MenuFlavorTable.COLUMN_BRANDNO,
            MenuFlavorTable.COLUMN_BRANDNAME,
            MenuFlavorTable.COLUMN_FLAVORID,
            MenuFlavorTable.COLUMN_NAME,
            MenuFlavorTable.COLUMN_SEQNO
            };

            // A CursorAdapter needs a column named _id in its cursor, which COLUMN__ID supplies.
            Cursor cursor = dataSource.getAllMenuFlavorsCursor();
            adapterc = new MenuFlavorCursorAdapter(this, R.layout.list_menu_flavor, cursor, froms,
            new int[]{
            R.id.txt_id,
            R.id.txtMenuID,
            R.id.txtBrandNo,
            R.id.txtBrandName,
            R.id.txtFlavorID,
            R.id.txtName,
            R.id.txtSeqNo
            }
                    );
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuFlavor obj = null;
                if(type == AdapterType.BaseAdapter) {
                    MenuFlavorBaseAdapter adapter = (MenuFlavorBaseAdapter) listView.getAdapter();
                    obj = adapter.getItem(position);
                } else {
                    Cursor cursor = (Cursor)parent.getItemAtPosition(position);
                    obj = dataSource.cursorToMenuFlavor(cursor);
                }

                // The click position travels to the editor and back, so onActivityResult can find
                // the same list element to update.
                Intent it = new Intent();
                it.putExtra(KEY, obj);
                it.putExtra(POSITION_KEY, position);

                it.setClass(MenuFlavorActivity.this, MenuFlavorEditorActivity.class);
                startActivityForResult(it, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int index, long id) {
                // Copied into a final local so the dialog's button listener can read it after
                // onItemLongClick has returned.
                final int position = index;
                new AlertDialog.Builder(MenuFlavorActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if(type == AdapterType.BaseAdapter) {
                                    // The item is read before list.remove shifts the later
                                    // elements down. The row is deleted from the database first,
                                    // then from the in-memory list.
                                    MenuFlavor obj = adapter.getItem(position);
                                    dataSource.deleteMenuFlavor(obj);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    Cursor cursor = (Cursor)listView.getItemAtPosition(position);
                                    MenuFlavor obj = dataSource.cursorToMenuFlavor(cursor);
                                        dataSource.deleteMenuFlavor(obj);
                                    // The old cursor does not reflect the delete, so the rows are
                                    // queried again. changeCursor closes the cursor it replaces.
                                    cursor = dataSource.getAllMenuFlavorsCursor();
                                    adapterc.changeCursor(cursor);
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();

                // Returning true consumes the long press, so the item-click listener does not also
                // open the editor.
                return true;
            }
        });

        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(MenuFlavorActivity.this, MenuFlavorEditorActivity.class);
                startActivityForResult(it, REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate stopped before the data source was created.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancel or the back key ends here. No database change is made, and data can be null in
        // this case.
        if (resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case REQUEST_CODE_ADD: {
                MenuFlavor obj = data.getParcelableExtra(KEY);

                // The object returned by createMenuFlavor, not the one parsed from the editor, is
                // what gets added to the list.
                obj = dataSource.createMenuFlavor(obj.getMenuID(), obj.getBrandNo(), obj.getBrandName(), obj.getFlavorID(), obj.getName(), obj.getSeqNo());

                if (type == AdapterType.BaseAdapter) {
                    list.add(obj);
                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllMenuFlavorsCursor();
                    adapterc.swapCursor(newCursor);
                }

                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
            }
            break;

            case REQUEST_CODE_EDIT: {
                MenuFlavor obj = data.getParcelableExtra(KEY);

                // Defaults to -1 when the extra is absent. A negative value stops the update
                // before any database write.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if(position < 0) {
                    Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The database row is chosen by the id typed in the editor, while the in-memory
                // row is chosen by position. Both must refer to the same record.
                dataSource.updateMenuFlavor(obj.getid(), obj.getMenuID(), obj.getBrandNo(), obj.getBrandName(), obj.getFlavorID(), obj.getName(), obj.getSeqNo());

                if(type == AdapterType.BaseAdapter) {
                    MenuFlavor originalObj = list.get(position);
                    // The existing list element is overwritten in place, so the adapter keeps the
                    // same object and only needs a redraw.
                    originalObj.Copy(obj);

                    adapter.notifyDataSetChanged();
                } else {
                    Cursor newCursor = dataSource.getAllMenuFlavorsCursor();
                    adapterc.changeCursor(newCursor);
                }

                Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }
}
