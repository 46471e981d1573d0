/*
 * Lets the user pick a discount and a quantity and returns both to the caller. onCreate sets up an
 * adapter with an empty list and starts a WCFGetTask for all discounts. OnCompleted takes the
 * DiscountsRequestResult, drops discounts not compatible with VIP when the HasVIP extra is true,
 * and passes the list to the adapter. Tapping a row opens a quantity picker dialog. Confirming
 * returns the discount, the quantity and the incoming request code with RESULT_OK.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

import java.util.Collections;
import java.util.List;

import jalnedex.ui.DefaultIndexListView;

public class DiscountIndexedActivity extends AppCompatActivity implements ITaskCallback {
	/**
	 * KEY and POSITION_KEY are the extra names that DiscountEditorActivity also reads and writes.
	 */
	static final String KEY = "DiscountActivityData";
	static final String POSITION_KEY = "Position";
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT = 1;

	List<Discount> list = Collections.emptyList();
	DiscountIndexAdapter adapter2 = null;
	/**
	 * Read from the RequestCodeKey extra. It is passed to the fetch task and echoed back in the
	 * result intent.
	 */
	int requestCode = REQUEST_CODE_ADD;
	
	Boolean hasVIP = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_indexed);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setSubtitle(getResources().getString(R.string.mobile_order));

		Intent intent = getIntent();
		requestCode = intent.getIntExtra("RequestCodeKey", REQUEST_CODE_ADD);
		hasVIP = intent.getBooleanExtra("HasVIP", false);
		
		final DefaultIndexListView listView = (DefaultIndexListView) findViewById(R.id.listViewDiscount);
		listView.setFastScrollEnabled(true);
		listView.setLongClickable(false);
		listView.setEmptyView(findViewById(android.R.id.empty));
		listView.setInSearchMode(false);
		
		adapter2 = new DiscountIndexAdapter(this, R.layout.discount_index_item, list);
		// The adapter counts only the list given to update, so this call is what attaches the
		// empty starting list. OnCompleted later replaces it.
		adapter2.update(list);
		listView.setAdapter(adapter2);
		listView.setItemsCanFocus(false);

		// Item Click
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				DiscountIndexAdapter adapter = (DiscountIndexAdapter) listView.getAdapter();
				
				// 수량을 입력받은 다음 선택된 할인을 결과로 돌려줍니다.
				final Discount item = adapter.getItem(position);
				
				// This sets the id to 0 on the adapter's own list object before the dialog opens.
				// The change therefore stays whether or not the user confirms.
				item.setid(0l);
				
				LayoutInflater inflater = DiscountIndexedActivity.this.getLayoutInflater();
				View layout = inflater.inflate(R.layout.quantity_picker, (ViewGroup) findViewById(R.id.QuantityLayout));
				TextView lblOriginalQuantity = (TextView) layout.findViewById(R.id.lblOriginalQuantity);
				final NumberPicker pickerQuantity = (NumberPicker) layout.findViewById(R.id.pickerQuantity);
				
				// A LimitedCount of 9999 gives the default maximum of 99. Any other count becomes
				// the maximum, so a count of 5 lets the picker run from 1 to 5.
				int maxValue = 99;
				if(item.getLimitedCount() != 9999) maxValue = item.getLimitedCount().intValue();
				pickerQuantity.setMinValue(1);
				pickerQuantity.setMaxValue(maxValue);
				pickerQuantity.setValue(1);
				
				lblOriginalQuantity.setText(item.getDescription());
				
				AlertDialog.Builder builder = new AlertDialog.Builder(DiscountIndexedActivity.this);
				builder.setTitle(R.string.input_quantity);
				builder.setIcon(R.drawable.ic_launcher);
				builder.setView(layout);
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Clearing focus first commits a number typed into the picker's text
						// field, so getValue returns the typed number and not the previous one.
						pickerQuantity.clearFocus();
						// The quantity is stored as a long extra, so the receiver must read it
						// with getLongExtra.
						long qty =  (long)pickerQuantity.getValue();
						
						Intent intent = new Intent();
						intent.putExtra("RequestCodeKey", requestCode);
						intent.putExtra("DiscountQuantity", qty);
						intent.putExtra("DiscountResult", item);

						setResult(RESULT_OK, intent);
						finish();
					}
				});
				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

		            @Override
		            public void onClick(DialogInterface dialoginterface, int i) {
		                dialoginterface.dismiss();
		            }
		        });
				builder.show();
			}
		});
		
		// 서버에서 아이템 목록을 요청합니다.
		String url = Constants.URL_GET_ALL_DISCOUNTS;
		// The request code is passed to the task and returned to OnCompleted as _requestCode,
		// which OnCompleted does not read.
		WCFGetTask<?> task = new WCFGetTask<>(this, DiscountsRequestResult.class
				, requestCode, true);
		task.execute(url);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// 액션바에서 홈/업 버튼을 눌렀을 때의 동작을 설정합니다.
		boolean retValue = false;
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			retValue = true;
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	/**
	 * Left empty: this activity starts no other activity for a result.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void OnCompleted(ServiceResult result, int _requestCode) {
		// On failure only the server message is shown, and the adapter keeps whatever list it
		// already had.
		if (result.IsOK) {
			DiscountsRequestResult newResult = (DiscountsRequestResult)result;
			list = newResult.Discounts;
			if(hasVIP) {
				// The loop runs backwards so each removal shifts only entries already checked.
				// Removing index 3 moves index 4 down to 3, which has already been visited.
				for(int i=list.size()-1; i >=0; --i) {
					if(!list.get(i).getIsCompatibleWithVIP()) {
						list.remove(i);
					}
				}
			}
			adapter2.update(list);
		}
		else {
			Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
		}
	}

}
