/*
 * Lists discount quota records from a local data source and lets the user add, edit and delete
 * them. onCreate opens DiscountQuotasDataSource, fills the ListView with either a list-backed
 * DiscountQuotaBaseAdapter or a DiscountQuotaCursorAdapter, and wires the tap, long-press and add
 * handlers. Taps and the add button start DiscountQuotaEditorActivity for a result.
 * onActivityResult writes the returned record to the data source, then refreshes the view either
 * by changing the shared list in place or by loading a fresh cursor. Deletes happen directly after
 * a confirmation dialog, and the data source stays open from onCreate until onDestroy.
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

public class DiscountQuotaActivity extends AppCompatActivity {

    /**
     * Intent extra names shared with DiscountQuotaEditorActivity: KEY carries the parcelable
     * record in both directions, and POSITION_KEY carries the list row being edited.
     */
    static final String KEY = "DiscountQuotaActivityData";
    static final String POSITION_KEY = "Position";
    /**
     * Request codes told apart in onActivityResult; add requests carry no position.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    enum AdapterType {BaseAdapter, CursorAdapter};
    /**
     * Fixed to BaseAdapter, so every type check below takes the list branch; the cursor branches
     * run only if this constant is changed.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    DiscountQuotasDataSource dataSource = null;
    /**
     * In list mode this is the same List object the adapter holds, because update stores the
     * reference. Adding or removing here and then calling notifyDataSetChanged is therefore enough
     * to redraw.
     */
    List<DiscountQuota> list = null;
    DiscountQuotaBaseAdapter adapter = null;
    DiscountQuotaCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_quota);

        final ListView listView = (ListView)findViewById(R.id.listViewDiscountQuota);
        listView.setLongClickable(true);
        // Shows the android.R.id.empty view while the adapter has no rows.
        listView.setEmptyView(findViewById(android.R.id.empty));
        dataSource = new DiscountQuotasDataSource(this);
        // Opened once here and closed in onDestroy; every handler below assumes it is open.
        dataSource.open();

        if (type == AdapterType.BaseAdapter) {
            list = dataSource.getAllDiscountQuotas();
            adapter = new DiscountQuotaBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        }
        else{
            // Column names here and the view ids in the next call pair up by index, so both arrays
            // must keep the same order and length.
            String[] froms = new String[] {DiscountQuotaTable.COLUMN__ID, DiscountQuotaTable.COLUMN_OPERATORID, DiscountQuotaTable.COLUMN_MAXITEMDISCOUNTRATE, DiscountQuotaTable.COLUMN_MAXITEMDISCOUNTMONEY, DiscountQuotaTable.COLUMN_MAXBILLDISCOUNTRATE, DiscountQuotaTable.COLUMN_MAXBILLDISCOUNTMONEY};
            Cursor cursor = dataSource.getAllDiscountQuotasCursor();
            adapterc = new DiscountQuotaCursorAdapter(this, R.layout.list_discount_quota, cursor, froms, new int[] {R.id.txt_id, R.id.txtOperatorID, R.id.txtMaxItemDiscountRate, R.id.txtMaxItemDiscountMoney, R.id.txtMaxBillDiscountRate, R.id.txtMaxBillDiscountMoney});
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                DiscountQuota item;
                if (type == AdapterType.BaseAdapter) {
                    DiscountQuotaBaseAdapter adapter1 = (DiscountQuotaBaseAdapter) listView.getAdapter();
                    item = adapter1.getItem(position);
                }
                else {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    item = dataSource.cursorToDiscountQuota(cursor);
                }
                Intent intent = new Intent();
                // The row position travels with the record so the edit result can find the cached
                // list entry again.
                intent.putExtra(DiscountQuotaActivity.KEY, item);
                intent.putExtra(DiscountQuotaActivity.POSITION_KEY, position);
                intent.setClass(DiscountQuotaActivity.this, DiscountQuotaEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int index, final long id) {
                final int position = index;
                // Nothing is deleted until the positive button is pressed; cancel only closes the
                // dialog.
                new AlertDialog.Builder(DiscountQuotaActivity.this).setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (type == AdapterType.BaseAdapter) {
                                    DiscountQuota item = adapter.getItem(position);
                                    dataSource.deleteDiscountQuota(item);
                                    // Removing the entry at the same position from the shared list
                                    // keeps the adapter's rows aligned with the database after the
                                    // delete.
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                                else{
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    DiscountQuota item = dataSource.cursorToDiscountQuota(cursor);
                                    dataSource.deleteDiscountQuota(item);
                                    // Cursor mode rereads all rows instead of editing the old
                                    // cursor, and changeCursor closes the previous one.
                                    cursor = dataSource.getAllDiscountQuotasCursor();
                                    adapterc.changeCursor(cursor);
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                // Returning true marks the long press as handled so it is not also treated as a
                // tap.
                return true;
            }
        });

        Button btnAdd = (Button)findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(DiscountQuotaActivity.this, DiscountQuotaEditorActivity.class);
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
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Anything other than RESULT_CANCELED is treated as a save. The editor's Cancel button and
        // the back key both give RESULT_CANCELED, while its OK path sets RESULT_OK with an intent.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    DiscountQuota item = data.getParcelableExtra(KEY);
                    // The id typed in the editor is not passed on. The object returned by
                    // createDiscountQuota replaces the parsed one, so the list holds what the data
                    // source gave back.
                    item = dataSource.createDiscountQuota(
                            item.getOperatorID(),
                            item.getMaxItemDiscountRate(),
                            item.getMaxItemDiscountMoney(),
                            item.getMaxBillDiscountRate(),
                            item.getMaxBillDiscountMoney());

                    if (type == AdapterType.BaseAdapter) {
                        list.add(item);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        Cursor cursor = dataSource.getAllDiscountQuotasCursor();
                        adapterc.swapCursor(cursor);
                    }
                    Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                    break;

                case REQUEST_CODE_EDIT:
                    DiscountQuota item2 = data.getParcelableExtra(KEY);
                    // -1 means the editor returned no position, and then the update is skipped
                    // with a toast.
                    int position = data.getIntExtra(POSITION_KEY, -1);
                    if (position < 0) {
                        Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The row to update is chosen by the id in the returned record, which comes
                    // from the editor's id field.
                    dataSource.updateDiscountQuota(
                            item2.getid(),
                            item2.getOperatorID(),
                            item2.getMaxItemDiscountRate(),
                            item2.getMaxItemDiscountMoney(),
                            item2.getMaxBillDiscountRate(),
                            item2.getMaxBillDiscountMoney());

                    if (type == AdapterType.BaseAdapter) {
                        // Position indexes the cached list as it was when the row was tapped. Copy
                        // is called on that entry with the edited record before the redraw.
                        DiscountQuota item3 = list.get(position);
                        item3.Copy(item2);
                        adapter.notifyDataSetChanged();
                    }
                    else{
                        Cursor cursor = dataSource.getAllDiscountQuotasCursor();
                        adapterc.changeCursor(cursor);
                    }
                    Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
