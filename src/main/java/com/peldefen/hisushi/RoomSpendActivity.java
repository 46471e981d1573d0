/*
 * Lists the room spend records held by RoomSpendsDataSource and keeps the list in step with the
 * database as records are added, edited or deleted. The constant type picks one of two display
 * paths: an in-memory List behind RoomSpendBaseAdapter, or a Cursor behind RoomSpendCursorAdapter,
 * and every handler below branches on it the same way. A tap or the Add button opens
 * RoomSpendEditorActivity for a result, and onActivityResult writes the returned record to the
 * database before refreshing the chosen adapter. A long press deletes after a confirm dialog. The
 * data source is opened in onCreate and closed in onDestroy.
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

public class RoomSpendActivity extends AppCompatActivity {
	/**
	 * Extra name under which a RoomSpend parcel goes to the editor and comes back in its result.
	 */
	static final String KEY = "RoomSpendActivityData";
	/**
	 * The two request codes let onActivityResult tell an add from an edit.
	 */
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT = 1;
	static final String POSITION_KEY = "Position";

	enum AdapterType { BaseAdapter , CursorAdapter };
	/**
	 * Every branch in this class tests this one constant, so changing it switches all display,
	 * delete, add and edit paths together.
	 */
	static final AdapterType type = AdapterType.BaseAdapter;

	RoomSpendsDataSource dataSource = null;
	/**
	 * Records loaded in onCreate; the add, edit and delete paths change this list and then call
	 * notifyDataSetChanged.
	 */
	List<RoomSpend> list = null;
	RoomSpendBaseAdapter adapter = null;
	RoomSpendCursorAdapter adapterc = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_spend);

		// Final so the anonymous listeners below can reach it.
		final ListView listView = (ListView) findViewById(R.id.listViewRoomSpend);
		listView.setLongClickable(true);
		listView.setEmptyView(findViewById(android.R.id.empty));
		dataSource = new RoomSpendsDataSource(this);
		// Must be opened before the queries just below.
		dataSource.open();

		if(type == AdapterType.BaseAdapter){
			list = dataSource.getAllRoomSpends();
			adapter = new RoomSpendBaseAdapter(this);
			adapter.update(list);
			listView.setAdapter(adapter);
		} else {
			// Columns and the view ids in the array below pair by index, so the nth column fills
			// the nth view; for example, index 1 maps BillNo to R.id.txtBillNo. Both arrays must
			// keep the same order and length.
			String[] froms = { "_id", "BillNo", "MealSerialNo", "RoomNo", "BrandNo", "UnitPrice", "Quantity", "SaleKindID", "TakeKindID", "StoreKindID", "ParentBrandNo", "MealOutGroup", "MealBatchNo", "MealOutStationKind", "IsClosed", "InvoiceID", "ExchangedCount", "SeatPosition", "SourceMealSerialNo", "ParentMealSerialNo", "CreateStationID", "CreateOperator", "CreateDateTime", "RecordFlag", "RecordDateTime", "LastOperator", "BrandName", "TakeKindName", "PlusOrMinus", "MealTakeKindShortName", "SaleKindName", "MealFeeFlag", "AssembleFlag", "MealSaleKindShortName", "FeeKindID", "IsSingleMeal", "IsLowestMeal", "StoreUnit", "StoreKindName", "StockAmount", "OutOfStock" };
			Cursor cursor = dataSource.getAllRoomSpendsCursor();
			adapterc = new RoomSpendCursorAdapter(this, R.layout.list_room_spend, cursor, froms, new int[] { R.id.txt_id, R.id.txtBillNo, R.id.txtMealSerialNo, R.id.txtRoomNo, R.id.txtBrandNo, R.id.txtUnitPrice, R.id.txtQuantity, R.id.txtSaleKindID, R.id.txtTakeKindID, R.id.txtStoreKindID, R.id.txtParentBrandNo, R.id.txtMealOutGroup, R.id.txtMealBatchNo, R.id.txtMealOutStationKind, R.id.txtIsClosed, R.id.txtInvoiceID, R.id.txtExchangedCount, R.id.txtSeatPosition, R.id.txtSourceMealSerialNo, R.id.txtParentMealSerialNo, R.id.txtCreateStationID, R.id.txtCreateOperator, R.id.txtCreateDateTime, R.id.txtRecordFlag, R.id.txtRecordDateTime, R.id.txtLastOperator, R.id.txtBrandName, R.id.txtTakeKindName, R.id.txtPlusOrMinus, R.id.txtMealTakeKindShortName, R.id.txtSaleKindName, R.id.txtMealFeeFlag, R.id.txtAssembleFlag, R.id.txtMealSaleKindShortName, R.id.txtFeeKindID, R.id.txtIsSingleMeal, R.id.txtIsLowestMeal, R.id.txtStoreUnit, R.id.txtStoreKindName, R.id.txtStockAmount, R.id.txtOutOfStock });

			listView.setAdapter(adapterc);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				RoomSpend item = null;
				if(type == AdapterType.BaseAdapter) {
					RoomSpendBaseAdapter adapter = (RoomSpendBaseAdapter) listView.getAdapter();
					item = (RoomSpend) adapter.getItem(position);
				} else {
					// In cursor mode the item is the adapter's cursor placed on that row, so it is
					// turned into a RoomSpend before being sent.
					Cursor cursor = (Cursor) parent.getItemAtPosition(position);
					item = dataSource.cursorToRoomSpend(cursor);
				}

				Intent intent = new Intent();
				intent.putExtra(KEY, item);
				// The editor must send this index back, because the edit result uses it to find
				// the entry to update.
				intent.putExtra(POSITION_KEY, position);	// 设置点击的项的索引
				intent.setClass(RoomSpendActivity.this, RoomSpendEditorActivity.class);
				startActivityForResult(intent, REQUEST_CODE_EDIT);
			}

		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Copied into a final local so the dialog's click listener can read it.
				final int position1 = position;
				AlertDialog dialog =new AlertDialog.Builder(RoomSpendActivity.this)
						.setTitle(R.string.delete)
						.setMessage(R.string.confirm_delete_redord)
						.setIcon(android.R.drawable.ic_delete)
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								if(type == AdapterType.BaseAdapter) {
									// The item is read before list.remove, since after the removal
									// the index points at the next record.
									RoomSpend item = adapter.getItem(position1);
									dataSource.deleteRoomSpend(item);
									list.remove(position1);
									adapter.notifyDataSetChanged();
								} else {
									Cursor cursor = (Cursor) listView.getItemAtPosition(position1);
									RoomSpend item = dataSource.cursorToRoomSpend(cursor);
									dataSource.deleteRoomSpend(item);
									// 重新获取完整的 Cursor
									cursor = dataSource.getAllRoomSpendsCursor();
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
						.create();
				dialog.show();
				// True consumes the long press, so no ordinary item click also fires.
				return true;
			}
		});

		Button btnAdd = (Button) findViewById(R.id.btnAdd);
		btnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No extras are put, unlike an edit, so the editor gets no record and no position.
				Intent intent = new Intent();
				intent.setClass(RoomSpendActivity.this, RoomSpendEditorActivity.class);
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
		// Guards against onDestroy running when onCreate did not reach the open call.
		if (dataSource != null) {
			dataSource.close();
		}
		super.onDestroy();
	}

	// 当 Add 和 Edit 时退出编辑时，会返回该方法并带有结果码，根据结果码对不同的请求进行操作
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_CANCELED counts as a record to save; a cancel changes
		// nothing.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
			case REQUEST_CODE_ADD:		// 添加
				RoomSpend item = data.getParcelableExtra(KEY);
				// The record returned by createRoomSpend replaces the one from the editor, so the
				// list gets the record as the data source returned it.
				item = dataSource.createRoomSpend(item.getBillNo(),item.getMealSerialNo(),item.getRoomNo(),item.getBrandNo(),item.getUnitPrice(),item.getQuantity(),item.getSaleKindID(),item.getTakeKindID(),item.getStoreKindID(),item.getParentBrandNo(),item.getMealOutGroup(),item.getMealBatchNo(),item.getMealOutStationKind(),item.getIsClosed(),item.getInvoiceID(),item.getExchangedCount(),item.getSeatPosition(),item.getSourceMealSerialNo(),item.getParentMealSerialNo(),item.getCreateStationID(),item.getCreateOperator(),item.getCreateDateTime(),item.getRecordFlag(),item.getRecordDateTime(),item.getLastOperator(),item.getBrandName(),item.getTakeKindName(),item.getPlusOrMinus(),item.getMealTakeKindShortName(),item.getSaleKindName(),item.getMealFeeFlag(),item.getAssembleFlag(),item.getMealSaleKindShortName(),item.getFeeKindID(),item.getIsSingleMeal(),item.getIsLowestMeal(),item.getStoreUnit(),item.getStoreKindName(),item.getStockAmount(),item.getOutOfStock());
				
				if(type == AdapterType.BaseAdapter) {
					list.add(item);
					adapter.notifyDataSetChanged();	// 更新 listview
				} else {
					Cursor newCursor = dataSource.getAllRoomSpendsCursor();
					adapterc.swapCursor(newCursor);	// 将旧的替换为新的 cursor
				}
				Toast.makeText(RoomSpendActivity.this, "资料已新增", Toast.LENGTH_SHORT)
						.show();
				break;
			case REQUEST_CODE_EDIT:		// 编辑
				item = data.getParcelableExtra(KEY);
				// -1 is the fallback when the editor sends no position; it is rejected just below.
				int position_edit = data.getIntExtra(POSITION_KEY, -1);
				if(position_edit < 0){
					Toast.makeText(RoomSpendActivity.this, "缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
					return;
				}
				
				// Updates the stored row chosen by the record's id; the position is used only for
				// the in-memory list.
				dataSource.updateRoomSpend(item.getid(),item.getBillNo(),item.getMealSerialNo(),item.getRoomNo(),item.getBrandNo(),item.getUnitPrice(),item.getQuantity(),item.getSaleKindID(),item.getTakeKindID(),item.getStoreKindID(),item.getParentBrandNo(),item.getMealOutGroup(),item.getMealBatchNo(),item.getMealOutStationKind(),item.getIsClosed(),item.getInvoiceID(),item.getExchangedCount(),item.getSeatPosition(),item.getSourceMealSerialNo(),item.getParentMealSerialNo(),item.getCreateStationID(),item.getCreateOperator(),item.getCreateDateTime(),item.getRecordFlag(),item.getRecordDateTime(),item.getLastOperator(),item.getBrandName(),item.getTakeKindName(),item.getPlusOrMinus(),item.getMealTakeKindShortName(),item.getSaleKindName(),item.getMealFeeFlag(),item.getAssembleFlag(),item.getMealSaleKindShortName(),item.getFeeKindID(),item.getIsSingleMeal(),item.getIsLowestMeal(),item.getStoreUnit(),item.getStoreKindName(),item.getStockAmount(),item.getOutOfStock());
				if(type == AdapterType.BaseAdapter) {
					// The list entry at the returned position is changed in place with Copy, so
					// the adapter keeps the same object.
					RoomSpend originalItem = list.get(position_edit);
					originalItem.Copy(item);
					adapter.notifyDataSetChanged();	// 更新 listview
				} else {
					Cursor newCursor = dataSource.getAllRoomSpendsCursor();
					// As with a delete, the cursor is queried again so the edited row shows up.
					adapterc.changeCursor(newCursor);	// 使用新的 cursor 修改“已存在的 cursor 视图”
				}
				Toast.makeText(RoomSpendActivity.this, "资料已更新", Toast.LENGTH_SHORT)
						.show();
				break;
			default:
				break;
			}
		}
	}

}
