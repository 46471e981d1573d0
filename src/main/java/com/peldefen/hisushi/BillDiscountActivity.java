/*
 * Lists stored bill discounts in a ListView and lets the user add, edit and delete them, keeping
 * the database reached through BillDiscountsDataSource and the on-screen list in step. onCreate
 * opens the data source, loads the rows into either a list-backed or a cursor-backed adapter
 * chosen by the constant type, and wires tap, long-press and the add button. Tapping a row or
 * pressing add starts BillDiscountEditorActivity for a result; onActivityResult then writes the
 * returned BillDiscount to the database and refreshes the adapter, while long-press deletes after
 * a confirmation dialog. The data source stays open until onDestroy closes it.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;

import java.util.Collections;
import java.util.List;

public class BillDiscountActivity extends AppCompatActivity implements ITaskCallback {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell a new
     * record from an edited one.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    /**
     * Intent extra keys shared with the editor: KEY carries the BillDiscount parcel both ways, and
     * POSITION_KEY carries the row being edited so the result can find it again.
     */
    static final String KEY = "BillDiscountActivityData";
    static final String POSITION_KEY = "Position";

    enum AdapterType {
        BaseAdapter,
        CursorAdapter
    }
    /**
     * Because this is static final BaseAdapter, every type check below takes the list branch; the
     * cursor branches run only if this constant is changed.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    BillDiscountsDataSource dataSource = null;
    /**
     * Holds the same List object handed to adapter.update, so list.add and list.remove here change
     * what the adapter shows once notifyDataSetChanged is called.
     */
    List<BillDiscount> list = Collections.emptyList();
    BillDiscountBaseAdapter adapter = null;
    /**
     * onCreate creates only the adapter that matches type; the other one stays null.
     */
    BillDiscountCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //全屏显示（隐藏状态栏）：
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_discount);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow, whose android.R.id.home click onOptionsItemSelected turns into
        // finish().
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
                | ActionBar.DISPLAY_HOME_AS_UP
                | ActionBar.DISPLAY_SHOW_HOME
                | ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_USE_LOGO);

        getIntent();

        final ListView listView = (ListView) this.findViewById(R.id.listViewBillDiscount);
        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));  //设置当adapter数据源为空时ListView显示的组件

        // Opened here and closed in onDestroy; every load, insert, update and delete below goes
        // through this one open instance.
        dataSource = new BillDiscountsDataSource(this);
        dataSource.open();

        if (type == AdapterType.BaseAdapter) {
            // Loads all rows into memory once; later changes are applied to this list directly
            // rather than reloaded from the database.
            list = dataSource.getAllBillDiscounts();
            adapter = new BillDiscountBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        }
        else {
            // columns[i] is shown in the view with the i-th id of the array below, so both arrays
            // must keep the same 18 entries in the same order.
            String columns[] = new String[]{
                    "_id",
                    "ID",
                    "BillNo",
                    "DiscountID",
                    "Code",
                    "Description",
                    "DiscountTypeID",
                    "DiscountRate",
                    "DiscountMoney",
                    "VendorID",
                    "ReimbursementRate",
                    "ReimbursementMoney",
                    "Quantity",
                    "Amount",
                    "ReimbursementAmount",
                    "DiscountAmount",
                    "IsCompatibleWithVIP",
                    "EnableARTransaction"};

            Cursor cursor = dataSource.getAllBillDiscountsCursor();
            adapterc = new BillDiscountCursorAdapter(
                    this,
                    R.layout.list_bill_discount,
                    cursor,
                    columns, new int[]{
                    R.id.txt_id,
                    R.id.txtID,
                    R.id.txtBillNo,
                    R.id.txtDiscountID,
                    R.id.txtCode,
                    R.id.txtDescription,
                    R.id.txtDiscountTypeID,
                    R.id.txtDiscountRate,
                    R.id.txtDiscountMoney,
                    R.id.txtVendorID,
                    R.id.txtReimbursementRate,
                    R.id.txtReimbursementMoney,
                    R.id.txtQuantity,
                    R.id.txtAmount,
                    R.id.txtReimbursementAmount,
                    R.id.txtDiscountAmount,
                    R.id.txtIsCompatibleWithVIP,
                    R.id.txtEnableARTransaction});
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BillDiscount item;

                // The tapped row becomes a BillDiscount either from the list adapter or by
                // converting the cursor positioned at that row.
                if (type == AdapterType.BaseAdapter) {
                    BillDiscountBaseAdapter baseAdapter = (BillDiscountBaseAdapter) listView.getAdapter();
                    item = baseAdapter.getItem(position);
                }
                else {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    item = dataSource.cursorToBillDiscount(cursor);
                }

                Intent intent = new Intent();
                intent.putExtra(KEY, item);
                // The position travels to the editor and must come back in the result, where
                // onActivityResult uses it to find the list element to overwrite.
                intent.putExtra(POSITION_KEY, position);
                intent.setClass(BillDiscountActivity.this, BillDiscountEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                // position is final so the confirm handler, which runs later when the user
                // answers, deletes the row that was long-pressed.
                new AlertDialog.Builder(BillDiscountActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                BillDiscount item;
                                if (type == AdapterType.BaseAdapter) {
                                    // Deletes from the database first, then removes the same index
                                    // from the shared list; for example, deleting position 2 of 5
                                    // rows leaves 4 rows, with the old rows 3 and 4 now at 2 and
                                    // 3.
                                    item = adapter.getItem(position);
                                    dataSource.deleteBillDiscount(item);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                                else {
                                    // A cursor cannot drop a row in place, so after the delete a
                                    // fresh cursor over all remaining rows replaces the old one.
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    item = dataSource.cursorToBillDiscount(cursor);
                                    dataSource.deleteBillDiscount(item);
                                    cursor = dataSource.getAllBillDiscountsCursor();
                                    adapterc.changeCursor(cursor);
                                }

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                //长摁要返回 true，不然还会在长摁事件结束时触发 click 事件
                return true;
            }
        });

        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(BillDiscountActivity.this, BillDiscountEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // 戻るボタンの処理
            case android.R.id.home:
                // The up arrow closes this screen; every other menu id goes to the superclass.
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }

        return(ret);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        // dataSource stays null if onCreate stopped before creating it, so the close is guarded.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    public void OnCompleted(ServiceResult result, int requestCode) {
        // Only failures are reported, as a long toast with the service message; a successful
        // result shows nothing.
        if (!result.IsOK) {
            Toast.makeText(BillDiscountActivity.this, result.Message, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor returns without data, so nothing is read or written; any other result
        // code is treated as a save, and data is expected to carry KEY.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        BillDiscount item;
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                item = (BillDiscount) data.getParcelableExtra(KEY);

                // getid is not passed here, unlike in the update call; the object returned by
                // createBillDiscount replaces the editor's copy and is the one appended and shown.
                item = dataSource.createBillDiscount(
                        item.getID(),
                        item.getBillNo(),
                        item.getDiscountID(),
                        item.getCode(),
                        item.getDescription(),
                        item.getDiscountTypeID(),
                        item.getDiscountRate(),
                        item.getDiscountMoney(),
                        item.getVendorID(),
                        item.getReimbursementRate(),
                        item.getReimbursementMoney(),
                        item.getQuantity(),
                        item.getAmount(),
                        item.getReimbursementAmount(),
                        item.getDiscountAmount(),
                        item.getIsCompatibleWithVIP(),
                        item.getEnableARTransaction()
                );

                if (type == AdapterType.BaseAdapter) {
                    // Appended at the end, so a new record appears as the last row until the
                    // screen is reloaded.
                    list.add(item);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor cursor = dataSource.getAllBillDiscountsCursor();
                    adapterc.swapCursor(cursor);
                }

                Toast.makeText(BillDiscountActivity.this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;
            case REQUEST_CODE_EDIT:
                item = (BillDiscount) data.getParcelableExtra(KEY);
                // -1 marks a missing position; in that case a toast is shown and the method
                // returns before the database is updated.
                final int position = data.getIntExtra(POSITION_KEY, -1);
                if (position < 0) {
                    Toast.makeText(BillDiscountActivity.this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    return;
                }

                // getid comes first and identifies the row to update; the remaining 17 arguments
                // are the new field values.
                dataSource.updateBillDiscount(
                        item.getid(),
                        item.getID(),
                        item.getBillNo(),
                        item.getDiscountID(),
                        item.getCode(),
                        item.getDescription(),
                        item.getDiscountTypeID(),
                        item.getDiscountRate(),
                        item.getDiscountMoney(),
                        item.getVendorID(),
                        item.getReimbursementRate(),
                        item.getReimbursementMoney(),
                        item.getQuantity(),
                        item.getAmount(),
                        item.getReimbursementAmount(),
                        item.getDiscountAmount(),
                        item.getIsCompatibleWithVIP(),
                        item.getEnableARTransaction()
                );

                if (type == AdapterType.BaseAdapter) {
                    // Copies the edited values into the existing list element instead of replacing
                    // it, so the adapter, which holds the same list, shows the change after
                    // notifyDataSetChanged.
                    BillDiscount originalItem = list.get(position);
                    originalItem.Copy(item);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor cursor = dataSource.getAllBillDiscountsCursor();
                    adapterc.changeCursor(cursor);
                }

                Toast.makeText(BillDiscountActivity.this, "资料已更新", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
