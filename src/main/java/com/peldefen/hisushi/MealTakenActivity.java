/*
 * Lists every stored meal-taken record and routes adding, editing and deleting through
 * MealTakensDataSource. onCreate opens the data source, fills the ListView through whichever
 * adapter the static type selects, and wires the click, long-click and add-button handlers. A row
 * click and the add button both launch MealTakenEditorActivity for a result, tagged
 * REQUEST_CODE_EDIT or REQUEST_CODE_ADD. onActivityResult writes the returned record to the
 * database and then refreshes the list, either in memory or by re-querying. The data source stays
 * open for the activity's whole life and is closed in onDestroy.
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

public class MealTakenActivity extends AppCompatActivity {

    /**
     * Extra name under which the Parcelable MealTaken travels both to the editor and back in its
     * result.
     */
    static final String KEY = "MealTakenActivityData";
    /**
     * Extra name for the clicked row's list index; it is sent on edit and read back from the
     * result so the matching in-memory row can be updated.
     */
    static final String POSITION_KEY = "Position";

    /**
     * Request codes let onActivityResult tell whether a returning editor was started to add a
     * record or to edit one.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;

    enum AdapterType {
        BaseAdapter,
        CursorAdapter
    };

    /**
     * Fixed selection read by onCreate, both click handlers and onActivityResult, so every one of
     * them follows the same adapter path.
     */
    static final AdapterType type = AdapterType.BaseAdapter;

    MealTakensDataSource dataSource = null;

    /**
     * Rows held for the BaseAdapter path; delete, add and edit change this list directly and then
     * call notifyDataSetChanged, without re-reading the database.
     */
    List<MealTaken> list = null;
    MealTakenBaseAdapter adapter = null;

    /**
     * Used only on the CursorAdapter path, where each change re-queries the table and hands the
     * new cursor to this adapter.
     */
    MealTakenCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_taken);

        final ListView listView = (ListView)findViewById(R.id.listViewMealTaken);
        listView.setLongClickable(true);
        // When the adapter reports no rows, the view with id android.R.id.empty is shown in place
        // of the list.
        listView.setEmptyView(findViewById(android.R.id.empty));

        dataSource = new MealTakensDataSource(this);
        // Must be opened before any query below, and it stays open for the handlers until
        // onDestroy closes it.
        dataSource.open();

        if (type == AdapterType.BaseAdapter) {
            // Loads every record into memory once; later changes are applied to this list rather
            // than reloaded.
            list = dataSource.getAllMealTakens();

            adapter = new MealTakenBaseAdapter(this);
            adapter.update(list);

            listView.setAdapter(adapter);
        }
        else {
            // The desired columns to be bound
            String[] froms = new String[]{
                    "_id",
                    "BillNo",
                    "MealSerialNo",
                    "BrandNo",
                    "UnitPrice",
                    "Quantity",
                    "SaleKindID",
                    "TakeKindID",
                    "StoreKindID",
                    "ParentBrandNo",
                    "MealOutGroup",
                    "ParentMealSerialNo",
                    "HasSeasoning",
                    "CancelQuantity",
                    "QuitQuantity",
                    "KitchenOutQuantity",
                    "BarOutQuantity",
                    "ServiceOutQuantity",
                    "CashierOutQuantity",
                    "LeadingOutQuantity",
                    "OtherOutQuantity",
                    "CanOutMeal",
                    "CanCancelMeal",
                    "CanQuitMeal",
                    "BrandName",
                    "SaleKindName",
                    "SaleKindShortName",
                    "TakeKindName",
                    "TakeKindShortName",
                    "SourceMealSerialNo",
                    "CreateOperator"
            };

            // The cursor's columns must include each name in froms; the froms array and the id
            // array below both hold 31 entries in the same order, so entry i of one lines up with
            // entry i of the other.
            Cursor cursor = dataSource.getAllMealTakensCursor();

            // Create Adapter
            adapterc = new MealTakenCursorAdapter(this,
                    R.layout.list_meal_taken, cursor, froms,
                    new int[] {R.id.txt_id, R.id.txtBillNo, R.id.txtMealSerialNo,
                            R.id.txtBrandNo, R.id.txtUnitPrice, R.id.txtQuantity,
                            R.id.txtSaleKindID, R.id.txtTakeKindID, R.id.txtStoreKindID, R.id.txtParentBrandNo,
                            R.id.txtMealOutGroup, R.id.txtParentMealSerialNo, R.id.txtHasSeasoning, R.id.txtCancelQuantity,
                            R.id.txtQuitQuantity, R.id.txtKitchenOutQuantity, R.id.txtBarOutQuantity, R.id.txtServiceOutQuantity,
                            R.id.txtCashierOutQuantity, R.id.txtLeadingOutQuantity, R.id.txtOtherOutQuantity, R.id.txtCanOutMeal,
                            R.id.txtCanCancelMeal, R.id.txtCanQuitMeal, R.id.txtBrandName, R.id.txtSaleKindName,
                            R.id.txtSaleKindShortName, R.id.txtTakeKindName, R.id.txtTakeKindShortName, R.id.txtSourceMealSerialNo,
                            R.id.txtCreateOperator});

            listView.setAdapter(adapterc);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {

                    MealTaken mealTaken = null;
                    if (type == AdapterType.BaseAdapter) {
                        // The adapter is read back from the ListView and cast, so it must be the
                        // MealTakenBaseAdapter set above.
                        MealTakenBaseAdapter adapter = (MealTakenBaseAdapter) listView.getAdapter();
                        mealTaken = adapter.getItem(position);
                    }
                    else {
                        // Obtain the cursor
                        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                        // The cursor returned for the position is already moved to that row, so
                        // cursorToMealTaken builds the record from the current row.
                        mealTaken = dataSource.cursorToMealTaken(cursor);
                    }

                    Intent intent = new Intent();
                    intent.putExtra(KEY, mealTaken);
                    // The position is returned with the result so onActivityResult can find which
                    // entry in list to overwrite.
                    intent.putExtra(POSITION_KEY, position);

                    intent.setClass(MealTakenActivity.this, MealTakenEditorActivity.class);

                    startActivityForResult(intent, REQUEST_CODE_EDIT);
                }
            });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
                // Copied into a final local so the dialog's button listener, which runs after this
                // method has returned, can still read it.
                final int position = index;
                new AlertDialog.Builder(MealTakenActivity.this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.confirm_delete_redord)
                        .setIcon(android.R.drawable.ic_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                MealTaken mealTaken = null;
                                if (type == AdapterType.BaseAdapter) {
                                    // The item is fetched before list.remove, because after
                                    // removal the same position would point at the next row.
                                    mealTaken = adapter.getItem(position);
                                    dataSource.deleteMealTaken(mealTaken);
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                }
                                else {
                                    Cursor cursor = (Cursor) listView.getItemAtPosition(position);
                                    mealTaken = dataSource.cursorToMealTaken(cursor);

                                    dataSource.deleteMealTaken(mealTaken);
                                    // A cursor is a snapshot, so after the delete the table is
                                    // queried again and the new cursor replaces the old one in the
                                    // adapter.
                                    cursor = dataSource.getAllMealTakensCursor();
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

                        })
                        .create()
                        .show();
                // Returning true consumes the long press, so the short-click handler does not also
                // open the editor.
                return true;
            }
        });

        Button btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MealTakenActivity.this, MealTakenEditorActivity.class);
                // No extras are attached, which is how an add differs from an edit; the result
                // comes back under REQUEST_CODE_ADD.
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
        // The null check covers the case where onCreate did not reach the point where dataSource
        // is assigned.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // See which child activity is calling us back.
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                // A cancelled editor returns no record, so the add ends here with nothing written.
                if (resultCode == RESULT_CANCELED) {
                    break;
                }

                // Only the field values are used; createMealTaken returns the stored record, and
                // that returned object, not the editor's, is what gets added to the list.
                MealTaken mealTaken = data.getParcelableExtra(KEY);

                // Save the new meal taken to the database.
                mealTaken = dataSource.createMealTaken(mealTaken.getBillNo(), mealTaken.getMealSerialNo(),
                        mealTaken.getBrandNo(), mealTaken.getUnitPrice(), mealTaken.getQuantity(),
                        mealTaken.getSaleKindID(), mealTaken.getTakeKindID(), mealTaken.getStoreKindID(),
                        mealTaken.getParentBrandNo(), mealTaken.getMealOutGroup(), mealTaken.getParentMealSerialNo(),
                        mealTaken.getHasSeasoning(), mealTaken.getCancelQuantity(), mealTaken.getQuitQuantity(),
                        mealTaken.getKitchenOutQuantity(), mealTaken.getBarOutQuantity(), mealTaken.getServiceOutQuantity(),
                        mealTaken.getCashierOutQuantity(), mealTaken.getLeadingOutQuantity(), mealTaken.getOtherOutQuantity(),
                        mealTaken.getCanOutMeal(), mealTaken.getCanCancelMeal(), mealTaken.getCanQuitMeal(),
                        mealTaken.getBrandName(), mealTaken.getSaleKindName(), mealTaken.getSaleKindShortName(),
                        mealTaken.getTakeKindName(), mealTaken.getTakeKindShortName(), mealTaken.getSourceMealSerialNo(),
                        mealTaken.getCreateOperator());

                // Add the new meal taken to the adapter.
                if (type == AdapterType.BaseAdapter) {
                    list.add(mealTaken);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor cursor = dataSource.getAllMealTakensCursor();
                    adapterc.swapCursor(cursor);
                }

                Toast.makeText(this, "资料已新增", Toast.LENGTH_SHORT).show();
                break;

            case REQUEST_CODE_EDIT:
                if (resultCode == RESULT_CANCELED) {
                    break;
                }

                mealTaken = data.getParcelableExtra(KEY);

                // A result without a position yields -1; the check below then ends the edit before
                // the database update, so nothing is written in that case.
                int position = data.getIntExtra(POSITION_KEY, -1);
                if (position < 0) {
                    Toast.makeText(this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Save the edited meal taken to the database.
                dataSource.updateMealTaken(mealTaken.getid(), mealTaken.getBillNo(), mealTaken.getMealSerialNo(),
                        mealTaken.getBrandNo(), mealTaken.getUnitPrice(), mealTaken.getQuantity(),
                        mealTaken.getSaleKindID(), mealTaken.getTakeKindID(), mealTaken.getStoreKindID(),
                        mealTaken.getParentBrandNo(), mealTaken.getMealOutGroup(), mealTaken.getParentMealSerialNo(),
                        mealTaken.getHasSeasoning(), mealTaken.getCancelQuantity(), mealTaken.getQuitQuantity(),
                        mealTaken.getKitchenOutQuantity(), mealTaken.getBarOutQuantity(), mealTaken.getServiceOutQuantity(),
                        mealTaken.getCashierOutQuantity(), mealTaken.getLeadingOutQuantity(), mealTaken.getOtherOutQuantity(),
                        mealTaken.getCanOutMeal(), mealTaken.getCanCancelMeal(), mealTaken.getCanQuitMeal(),
                        mealTaken.getBrandName(), mealTaken.getSaleKindName(), mealTaken.getSaleKindShortName(),
                        mealTaken.getTakeKindName(), mealTaken.getTakeKindShortName(), mealTaken.getSourceMealSerialNo(),
                        mealTaken.getCreateOperator());

                if (type == AdapterType.BaseAdapter) {
                    // Update the adapter.
                    MealTaken dst = list.get(position);
                    // Copies the edited values into the object already in list, so the adapter
                    // sees the change without replacing the entry; for example, editing row 2
                    // overwrites list.get(2) in place.
                    dst.Copy(mealTaken);
                    adapter.notifyDataSetChanged();
                }
                else {
                    Cursor cursor = dataSource.getAllMealTakensCursor();
                    // Re-queries all rows so the edited values appear, since the previous cursor
                    // still holds the old data.
                    adapterc.changeCursor(cursor);
                }

                Toast.makeText(this, "资料已更新", Toast.LENGTH_SHORT).show();
                break;

        }
    }

}
