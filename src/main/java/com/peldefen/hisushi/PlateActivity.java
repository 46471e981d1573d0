/*
 * Lists plates from PlatesDataSource and lets the user add, edit and delete them. The list is
 * shown through either PlateBaseAdapter over an in-memory List or PlateCursorAdapter over a
 * database cursor, and every handler branches on the same type constant. A tap sends the Plate and
 * its row position to PlateEditorActivity under REQUEST_CODE_EDIT; the Add button opens the editor
 * under REQUEST_CODE_ADD. onActivityResult then writes the returned Plate to the database and
 * refreshes the list. A long press deletes a row after confirmation. The data source is opened in
 * onCreate and closed in onDestroy.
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

public class PlateActivity extends AppCompatActivity {
    /**
     * Intent extra key for the Parcelable Plate, used in both directions with PlateEditorActivity.
     */
    static final String KEY = "PlateActivityData";

    PlatesDataSource dataSource = null;
    /**
     * In BaseAdapter mode this same list object is handed to the adapter, so changing it here and
     * then calling notifyDataSetChanged updates the view.
     */
    List<Plate> list = null;
    PlateBaseAdapter adapter = null;
    PlateCursorAdapter adapterc = null;

    /**
     * The request code tells onActivityResult whether the returned Plate is new or an edit of an
     * existing row.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    /**
     * Carries the tapped list position to the editor and back, so the edited Plate replaces the
     * right list entry.
     */
    static final String POSITION_KEY = "Position";

    enum AdapterType {BaseAdapter, CursorAdapter};
    /**
     * Fixed at BaseAdapter, so the cursor branches below run only if this constant is changed.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate);

        final ListView listView = (ListView)findViewById(R.id.listViewPlate);
        listView.setLongClickable(true);
        // The android.R.id.empty view is shown whenever the adapter has no rows.
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new PlatesDataSource(this);
        // Must be opened before rows are loaded; every later handler uses the opened source.
        dataSource.open();
        if (type == AdapterType.BaseAdapter) {
            list = dataSource.getAllPlates();
            adapter = new PlateBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        } else {
            // The names in froms pair by index with the view ids passed below: _id goes to txt_id,
            // ID to txtID, and so on.
            String[] froms={
				"_id",
			"ID",
			"Name",
			"Price",
			"ForeColor",
			"BackColor"};
                Cursor cursor = dataSource.getAllPlatesCursor();
                adapterc = new PlateCursorAdapter(
                        this,
                        R.layout.list_plate,
                        cursor,
                        froms,
                        new int[]{
                            R.id.txt_id,
                            R.id.txtID,
                            R.id.txtName,
                            R.id.txtPrice,
                            R.id.txtForeColor,
                            R.id.txtBackColor,
                            });
            listView.setAdapter(adapterc);
        }

        // 設定點一下的動作
        listView.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    Plate item;
                    if (type == AdapterType.BaseAdapter) {
                        // The position indexes the adapter's list directly.
                        PlateBaseAdapter in_adapter = (PlateBaseAdapter)listView.getAdapter();
                        item = in_adapter.getItem(position);
                    } else {
                        // In cursor mode the adapter returns its cursor moved to this position,
                        // and cursorToPlate reads that row.
                        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                        item = dataSource.cursorToPlate(cursor);
                    }
			// 準備傳遞資料與意圖
			Intent intent = new Intent();
			// Sends the whole Plate, including its database id, so the editor can fill its fields
			// and return the same id for the update.
			intent.putExtra(KEY, item);
                        intent.putExtra(POSITION_KEY, position);
                        intent.setClass(PlateActivity.this, PlateEditorActivity.class);//指定要開啟的class

			startActivityForResult(intent, REQUEST_CODE_EDIT);
                }
            });

        // 設定長按的動作
        listView.setOnItemLongClickListener(
            new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> arg0,//AdapterView類別裡面的第一個變數
                                               View arg1,//AdapterView類別裡面的第二個變數
                                               int arg2,//AdapterView類別裡面預設的是第三個變數，指的是現在點選的行數
                                               long arg3) {//AdapterView類別裡面的第四個變數
                    // Copied to a final local so the dialog's click listener can still use it
                    // after this method returns.
                    final int position = arg2;//將第三個變數的值，存到position裡面
                    new AlertDialog.Builder(PlateActivity.this)
                    .setTitle(R.string.delete)//設定此視窗的主題標題
                    .setMessage(R.string.confirm_delete_redord)//設定此視窗的訊息
                    .setIcon(android.R.drawable.ic_delete)//設定此視窗的圖示
                    .setPositiveButton(R.string.confirm,//設定提問事件『是』
			new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (type == AdapterType.BaseAdapter)
                                {
                                    // Deletes the database row first, then removes the same index
                                    // from the shared list, so the view and the table stay in
                                    // step.
                                    Plate item = adapter.getItem(position);
                                    dataSource.deletePlate(item);//真正將資料庫中的資料刪除
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }else
                                {
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    Plate item = dataSource.cursorToPlate(cursor);
                                    dataSource.deletePlate(item);//真正將資料庫中的資料刪除
                                    // A fresh query is needed because the old cursor still holds
                                    // the deleted row; changeCursor closes the old cursor.
                                    cursor = dataSource.getAllPlatesCursor();
                                    adapterc.changeCursor(cursor);//重新整理listview
                                }
                                dialog.dismiss();//關閉此dialog
                            }
			})
                    .setNegativeButton(R.string.cancel,//設定提問事件『否』
			new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                    .create()
                    .show();
                    // Returning true consumes the long press, so the ordinary item click does not
                    // fire as well.
                    return true;
                }
            });

        // 設定 [新增] 按鈕的動作
        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(PlateActivity.this, PlateEditorActivity.class);//指定要開啟的class
                    // No extras are sent, so the editor opens with no Plate and a position of -1.
                    startActivityForResult(intent, REQUEST_CODE_ADD);
                }
            });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu has no entries.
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
        // Any result other than a cancel is handled; the editor's OK button returns RESULT_OK.
        if (resultCode != RESULT_CANCELED) {
            //根據 requestCode 來決定進行哪些動作
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    // The editor's id is not passed on: createPlate receives only the other five
                    // fields, and the Plate it returns replaces item before item is added to the
                    // list.
                    Plate item = data.getParcelableExtra(KEY);
                    // 新增資料到資料庫
                    item = dataSource.createPlate(
                        item.getID(),
                        item.getName(),
                        item.getPrice(),
                        item.getForeColor(),
                        item.getBackColor());
                    if (type == AdapterType.BaseAdapter) {
                        list.add(item);
                        adapter.notifyDataSetChanged();
                    } else {
                        Cursor newCursor = dataSource.getAllPlatesCursor();
                        // Installs a fresh query, so the new row appears in cursor mode.
                        adapterc.swapCursor(newCursor);//重新整理listview
                    }
                    Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_CODE_EDIT:
                    item = data.getParcelableExtra(KEY);
                    // -1 marks a missing position. The editor echoes back the value it received,
                    // which is -1 when it was opened without one.
                    int position = data.getIntExtra(POSITION_KEY, -1);
                    if (position < 0) {
                        Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // 更新資料庫中的資料
                    dataSource.updatePlate(
                        item.getid(),
                        item.getID(),
                        item.getName(),
                        item.getPrice(),
                        item.getForeColor(),
                        item.getBackColor());

                    if (type == AdapterType.BaseAdapter) {
                        // 將結果取代清單中原來位置的資料
                        Plate originalItem = list.get(position);
                        // Copies into the list's existing object rather than replacing it, so the
                        // adapter, which shares this list, sees the change in place.
                        originalItem.Copy(item);
                        // 通知 adapter 資料已改變
                        adapter.notifyDataSetChanged();
                    } else {
                        Cursor newCursor = dataSource.getAllPlatesCursor();
                        adapterc.changeCursor(newCursor);//重新整理listview
                    }

                    // 顯示結果
                    Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
