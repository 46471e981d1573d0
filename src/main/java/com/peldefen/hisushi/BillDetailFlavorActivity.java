/*
 * Shows every stored bill detail flavor record in a list and lets the user add, edit and delete
 * records. onCreate opens a BillDetailFlavorsDataSource that stays open until onDestroy, loads the
 * records into either a list-backed adapter or a cursor adapter depending on the type constant,
 * and wires up the list and the add button. Tapping a row sends the record and its position to
 * BillDetailFlavorEditorActivity. The add button opens the same editor with no record, and a long
 * press deletes a record after a confirmation dialog. onActivityResult writes the returned record
 * to the data source, then changes the in-memory list or reloads the cursor.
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

public class BillDetailFlavorActivity extends AppCompatActivity {

	/**
	 * Extra key under which a BillDetailFlavor Parcelable travels to the editor and comes back
	 * from it.
	 */
	static final String KEY = "BillDetailFlavorActivityData";
	/**
	 * Extra key for the row position, sent with an edit so the returned result can be matched to
	 * its list entry.
	 */
	static final String POSITION_KEY = "Position";
	
	/**
	 * Request codes that let onActivityResult tell a returning add from a returning edit.
	 */
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT = 1;

	enum AdapterType{BaseAdapter, CursorAdapter}
	
	/**
	 * Fixed at compile time. Every branch on type chooses between the list path (list, adapter)
	 * and the cursor path (adapterc), and only the fields of the chosen path are assigned.
	 */
	static final AdapterType type = AdapterType.BaseAdapter;	
	
	BillDetailFlavorsDataSource dataSource = null;

	/**
	 * This same object is given to adapter.update, so adding, removing or changing entries here
	 * and then calling notifyDataSetChanged updates the list view.
	 */
	List<BillDetailFlavor> list = null;
	BillDetailFlavorBaseAdapter adapter = null;
	BillDetailFlavorCursorAdapter adapterc = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail_flavor);
		
		final ListView listView = (ListView) findViewById(R.id.listViewBillDetailFlavor);	
        listView.setLongClickable(true);
        listView.setEmptyView(findViewById(android.R.id.empty));
        
        dataSource = new BillDetailFlavorsDataSource(this);
        // Opened once here and closed in onDestroy; every handler below uses this open instance.
        dataSource.open();
        
        if (type == AdapterType.BaseAdapter){
            list = dataSource.getAllBillDetailFlavors();
            adapter = new BillDetailFlavorBaseAdapter(this);
            adapter.update(list);
            listView.setAdapter(adapter);	        	
        }else{
            // Column names are paired by index with the view ids passed below, so both arrays must
            // keep the same length and order.
            String[] froms = new String[] { "_id", "ID", "BillDetailID", "FlavorID", "Price", "CreateDateTime", "CreateBy", "UpdateDateTime", "UpdateBy", "Deleted"};
            Cursor cursor = dataSource.getAllBillDetailFlavorsCursor();
        	
        	adapterc = new BillDetailFlavorCursorAdapter(this,                
        			R.layout.list_bill_detail_flavor,    // 套用的layout是那一個
        			cursor,                      // 資料Cursor物件
	                    froms,                    // Cursor 欄位名稱
                new int[] {R.id.txt_id, R.id.txtID, R.id.txtBillDetailID, R.id.txtFlavorID, R.id.txtPrice, R.id.txtCreateDateTime,R.id.txtCreateBy, R.id.txtUpdateDateTime, R.id.txtUpdateBy, R.id.txtDeleted });      // 對應的介面元件ID值
        	listView.setAdapter(adapterc);
        }
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
    			
    			BillDetailFlavor item;
        		
            	if (type == AdapterType.BaseAdapter){
            		final BillDetailFlavorBaseAdapter baseAdapter = (BillDetailFlavorBaseAdapter) listView.getAdapter();			
            		item = baseAdapter.getItem(position);	
            	}else{
            		Cursor listCursor = (Cursor) parent.getItemAtPosition(position);
            		item = dataSource.cursorToBillDetailFlavor(listCursor); 
            	}
        		
        		Intent intent = new Intent();
        		intent.putExtra(KEY, item);
        		// The editor returns this position so that onActivityResult can find the list
        		// entry to overwrite.
        		intent.putExtra(POSITION_KEY, position);
        		intent.setClass(BillDetailFlavorActivity.this, BillDetailFlavorEditorActivity.class);
        		
        		BillDetailFlavorActivity.this.startActivityForResult(intent, REQUEST_CODE_EDIT);
        	}
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	        @Override
			public boolean onItemLongClick(
					AdapterView<?> arg0,                     
					View arg1,
					final int arg2, 
					long arg3) 
	        	{         
			AlertDialog.Builder alert = new AlertDialog.Builder(BillDetailFlavorActivity.this)
			.setTitle(R.string.delete)
			.setMessage(R.string.confirm_delete_redord)
			.setIcon(android.R.drawable.ic_delete)
			.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {	
				@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					
					// Deletes the record from the data source, then removes it from the shared
					// list at the same index before notifying the adapter, so the list and the
					// view stay in step. The cursor path instead reloads all rows and swaps in the
					// new cursor.
					if (type == AdapterType.BaseAdapter){
						final BillDetailFlavor item = adapter.getItem(arg2);
						dataSource.deleteBillDetailFlavor(item);
						list.remove(arg2);
						adapter.notifyDataSetChanged();
					}else{
		                Cursor listCursor = (Cursor) listView.getItemAtPosition(arg2);
		                BillDetailFlavor item = dataSource.cursorToBillDetailFlavor(listCursor);
						dataSource.deleteBillDetailFlavor(item);
						listCursor = dataSource.getAllBillDetailFlavorsCursor();
						adapterc.changeCursor(listCursor);                			                	
					}
                	
					dialog.dismiss();
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		
            AlertDialog dialog = alert.create();
            dialog.show();
            
			return true;
		}});
        
        Button btnAdd = (Button) this.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
        		Intent intent = new Intent();
        		intent.setClass(BillDetailFlavorActivity.this, BillDetailFlavorEditorActivity.class);
        		BillDetailFlavorActivity.this.startActivityForResult(intent, REQUEST_CODE_ADD);
            };
        });
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so this activity puts no entries in the options
		// menu.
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
        // A cancelled editor changes nothing; any other result code is handled as a completed add
        // or edit.
        if (resultCode == RESULT_CANCELED){
        	
        }else{
        
	        switch(requestCode){
		        case REQUEST_CODE_ADD:
		        	BillDetailFlavor item = data.getParcelableExtra(KEY);
		        	
		            // The object returned by createBillDetailFlavor, not the one read from the
		            // parcel, is what gets added to the list.
		            item = dataSource.createBillDetailFlavor(
		            		item.getID(),
		            		item.getBillDetailID(),
		            		item.getFlavorID(),
		            		item.getPrice(),
		            		item.getCreateDateTime(),
		            		item.getCreateBy(),
		            		item.getUpdateDateTime(),
		            		item.getUpdateBy(),
		            		item.getDeleted());
		            
		            if (type == AdapterType.BaseAdapter){
		            	list.add(item);
		            	adapter.notifyDataSetChanged();	            	
		            }else{
			            Cursor newCursor = dataSource.getAllBillDetailFlavorsCursor();
			            adapterc.swapCursor(newCursor);		            	
		            }
		            
		            Toast.makeText(this,"资料已新增", Toast.LENGTH_SHORT).show();
		        	break;
		        	
		        case REQUEST_CODE_EDIT:
		        	
		        	item = data.getParcelableExtra(KEY);	
		        	// Falls back to -1 when the extra is absent, and a negative position stops the
		        	// edit with a message before anything is written.
		        	final int position = data.getIntExtra(POSITION_KEY, -1);
		        	if(position < 0){
		        		Toast.makeText(this,"缺少 Position 资料，无法更新", Toast.LENGTH_SHORT).show();
		        		break;
		        	}
		            
		            dataSource.updateBillDetailFlavor(
		            	item.getid(),
		            	item.getID(),
				        item.getBillDetailID(),
				        item.getFlavorID(),
				        item.getPrice(),
		            	item.getCreateDateTime(),
		            	item.getCreateBy(),
		            	item.getUpdateDateTime(),
		            	item.getUpdateBy(),
		            	item.getDeleted());
		            
		            if (type == AdapterType.BaseAdapter){
		            	// Copies the edited values into the existing list entry instead of
		            	// replacing it, so the adapter's list keeps the same object at that
		            	// position.
		            	final BillDetailFlavor originalItem = list.get(position);
		            	originalItem.Copy(item);
		            	adapter.notifyDataSetChanged();
		            }else{
			            Cursor newCursor = dataSource.getAllBillDetailFlavorsCursor();
			            adapterc.changeCursor(newCursor);		            	
		            }
		            
			    	Toast.makeText(this,"资料已更新", Toast.LENGTH_SHORT).show();
		        	break;		            
	        }
        }
    }	
	
}
