/*
 * Lists the stored payment types and sends add, edit and delete through a separate editor screen
 * and the data source. onCreate opens one PaymentTypesDataSource, which every handler then shares
 * and onDestroy closes. It fills the list from either an in-memory List or a Cursor, chosen by the
 * static type field, and wires the handlers. A tap sends the chosen item and its position to
 * PaymentTypeEditorActivity, while the add button starts the same editor with no extras.
 * onActivityResult writes the returned item to the database first and then refreshes the shown
 * list, and a long press deletes a row after a confirmation dialog.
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

public class PaymentTypeActivity extends AppCompatActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell an
     * add result from an edit result, so the two values must differ.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    /**
     * Extra keys shared with PaymentTypeEditorActivity for the parcelable item and its list
     * position, used in both directions.
     */
    static final String KEY = "PaymentTypeActivityData";
    static final String POSITION_KEY = "Position";
    static enum AdapterType {
        BaseAdapter,
        CursorAdapter,
    };

    /**
     * Set once for the whole class, and each handler below branches on it. The list path (list
     * plus adapter) and the cursor path (adapterc) must be kept in step when either is changed.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    /**
     * Only one of adapter and adapterc is set, according to type. list is the same object handed
     * to adapter.update, so adding to or removing from it changes what the adapter shows once
     * notifyDataSetChanged is called.
     */
    PaymentTypesDataSource dataSource = null;
    List<PaymentType> list = null;
    PaymentTypeBaseAdapter adapter = null;
    PaymentTypeCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_type);

        ListView listView = (ListView) findViewById(R.id.listViewPaymentType);
        listView.setLongClickable(true);
        // Shows the android.R.id.empty view instead of the list while the adapter reports zero
        // rows.
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new PaymentTypesDataSource(this);
        // open must run before any query below, because the data source's database is only set by
        // open.
        dataSource.open();
        if (type == AdapterType.BaseAdapter) {
            list = dataSource.getAllPaymentTypes();
            adapter = new PaymentTypeBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);
        } else {
            // The cursor adapter needs a column named _id in the cursor, which is why it is listed
            // with the visible columns. Each name maps to the view id at the same index in the int
            // array.
            String[] fromColumns = {"_id", "ID", "Name", "RecordStatusID"};
            Cursor values = dataSource.getAllPaymentTypesCursor();
            adapterc = new PaymentTypeCursorAdapter(this, R.layout.list_payment_type, values, fromColumns,
                    new int[] {R.id.txt_id, R.id.txtID, R.id.txtName, R.id.txtRecordStatusID});
            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PaymentType paymenttype;
                if (type == AdapterType.BaseAdapter) {
                    // The item is read from the adapter rather than from the tapped view, so it is
                    // the PaymentType object stored in list at this position.
                    PaymentTypeBaseAdapter bAdapter = (PaymentTypeBaseAdapter) listView.getAdapter();
                    paymenttype = bAdapter.getItem(position);
                } else {
                    Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                    paymenttype = dataSource.cursorToPaymentType(cursor);
                }
                // then you start a new Activity via Intent
                Intent intent = new Intent();
                intent.putExtra(KEY, paymenttype);
                // The position goes to the editor and comes back with the result, so
                // onActivityResult can find which list entry to update.
                intent.putExtra(POSITION_KEY, position);
                intent.setClass(PaymentTypeActivity.this, PaymentTypeEditorActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            // Returning true at the end consumes the long press, so the normal item click does not
            // also fire.
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int clickedPosition, long id) {
                final int position = clickedPosition;
                new AlertDialog.Builder(PaymentTypeActivity.this)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.confirm_delete_redord)
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (type == AdapterType.BaseAdapter) {
                                // Deletes the row by its _id, then removes the same index from the
                                // shared list, so the adapter, which holds that list, drops the
                                // row on notify.
                                PaymentType paymenttype = (PaymentType) adapter.getItem(position);
                                dataSource.deletePaymentType(paymenttype);
                                list.remove(position);
                                adapter.notifyDataSetChanged();
                            } else {
                                Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                PaymentType paymenttype = dataSource.cursorToPaymentType(cursor);
                                dataSource.deletePaymentType(paymenttype);
                                // Rather than removing one row, the cursor path re-queries the
                                // whole table. changeCursor closes the previous cursor.
                                cursor = dataSource.getAllPaymentTypesCursor();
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
                return true;
            }
        });

        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // then you start a new Activity via Intent
                Intent intent = new Intent();
                intent.setClass(PaymentTypeActivity.this, PaymentTypeEditorActivity.class);
                // No extras are put, so the editor opens with empty fields and returns position
                // -1, which the add case ignores.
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
        // dataSource is null only if onCreate did not reach its construction. close releases the
        // database helper.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_CANCELED is handled, and data is read from it directly. The
        // editor must therefore return an Intent carrying the item on every non-cancelled result.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                {
                    PaymentType paymenttype = data.getParcelableExtra(KEY);
                    // Only ID, Name and RecordStatusID are taken from the editor, and the database
                    // assigns a new _id. The object read back from the inserted row is the one
                    // appended to the list.
                    paymenttype = dataSource.createPaymentType(paymenttype.getID(), paymenttype.getName(), paymenttype.getRecordStatusID());
                    if (type == AdapterType.BaseAdapter) {
                        list.add(paymenttype);
                        adapter.notifyDataSetChanged();
                    } else {
                        Cursor cursor = dataSource.getAllPaymentTypesCursor();
                        adapterc.swapCursor(cursor);
                    }
                    Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                    break;
                }
                case REQUEST_CODE_EDIT:
                {
                    PaymentType paymenttype = data.getParcelableExtra(KEY);
                    // Defaults to -1 when the extra is absent. A negative value stops the update
                    // before the database is touched.
                    int position = data.getIntExtra(POSITION_KEY, -1);
                    if (position < 0) {
                        Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The row updated is the one whose _id equals the value in the editor's txt_id
                    // field when OK was pressed. If no row has that _id, nothing changes in the
                    // database.
                    dataSource.updatePaymentType(paymenttype.getid(), paymenttype.getID(), paymenttype.getName(), paymenttype.getRecordStatusID());
                    if (type == AdapterType.BaseAdapter) {
                        PaymentType pt = (PaymentType) list.get(position);
                        // Passes the edited item to Copy on the object already at this index, so
                        // the list keeps the same entry instead of having it replaced.
                        pt.Copy(paymenttype);
                        adapter.notifyDataSetChanged();
                    } else {
                        Cursor cursor = dataSource.getAllPaymentTypesCursor();
                        adapterc.changeCursor(cursor);
                    }
                    Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }

}
