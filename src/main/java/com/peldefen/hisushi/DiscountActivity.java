/*
 * Shows the discounts fetched from a remote service in a list and returns the one the user picks,
 * with a quantity, to the activity that started it. onCreate reads the caller's RequestCodeKey,
 * HasVIP and Type extras, binds an adapter that starts empty and starts a WCFGetTask; OnCompleted
 * then filters the received list by those extras and gives it to the adapter. Tapping an entry
 * either returns it at once or asks for a quantity in a dialog, and in both cases the result
 * intent carries the request code, the quantity and the Discount before the activity finishes.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

import java.util.Collections;
import java.util.List;

public class DiscountActivity extends AppCompatActivity implements ITaskCallback {
	static final String KEY = "DiscountActivityData";
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT= 1;
	
	/**
	 * This starts as an immutable empty list so the adapter has something to show before the
	 * download completes; OnCompleted replaces it with the received list.
	 */
	List<Discount> list = Collections.emptyList();
	DiscountBaseAdapter adapter = null;
	static final String POSITION_KEY = "Position";
	int requestCode = REQUEST_CODE_ADD;
	Boolean hasVIP = false;
	/**
	 * Type 1 keeps only discounts whose DiscountTypeID is 1; any other value keeps only those
	 * whose type is not 1.
	 */
	int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setSubtitle(getResources().getString(R.string.mobile_order));

		Intent intent = getIntent();
		requestCode = intent.getIntExtra("RequestCodeKey",
				REQUEST_CODE_ADD);
		
		hasVIP = intent.getBooleanExtra(
				"HasVIP", false);
		
		type = intent.getIntExtra(
				"Type", 1);
		
		final ListView listView = (ListView) findViewById(R.id.listViewDiscount);
		listView.setLongClickable(true);
		// While the adapter holds no items, the list shows the android.R.id.empty view instead.
		listView.setEmptyView(findViewById(android.R.id.empty));

		adapter = new DiscountBaseAdapter(this);
		adapter.update(list);
		listView.setAdapter(adapter);
		listView.setItemsCanFocus(false);
		
		//To identify the Selected item in the listView
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					final View view, final int position, final long id) {
				final DiscountBaseAdapter adapter = ((DiscountBaseAdapter) listView
						.getAdapter());

				// Declare a pointer to the Item in the Adapter
				final Discount item = adapter.getItem(position);	
				
				//Reset the id to 0
				item.setid(0L);
				
				//Set Quantity dialog
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.quantity_picker,
						(ViewGroup) findViewById(R.id.QuantityLayout));

				TextView lblOriginalQuantity = (TextView) layout
						.findViewById(R.id.lblOriginalQuantity);
				
				final NumberPicker pickerQuantity = (NumberPicker) layout.findViewById(R.id.pickerQuantity);
				
				// The discount's LimitedCount becomes the picker maximum: a count of 5 offers 1 to
				// 5, the value 9999 is capped to 99, and a count of 1 skips the dialog and returns
				// a quantity of 1.
				int maxValue = item.getLimitedCount().intValue();
				
				if(item.getLimitedCount() == 9999) {
					maxValue = 99;
				}
				
				if(maxValue == 1) {
					//Set the result of Discount selected back to the calling activity
					Intent intent = new Intent();
					intent.putExtra("RequestCodeKey", requestCode);
					intent.putExtra("DiscountQuantity", 1);
					intent.putExtra("DiscountResult", item);
					setResult(RESULT_OK, intent);

					// Destroy current activity
					finish();
				}
				else {
					// Set NumberPicker Min, max and step
					pickerQuantity.setMinValue(1);
					pickerQuantity.setMaxValue(maxValue);
					pickerQuantity.setValue(1);

					// Set Original Quantity
					lblOriginalQuantity.setText(item.getDescription());
					
					AlertDialog.Builder builder = new AlertDialog.Builder(
							DiscountActivity.this);
			
					builder.setTitle(R.string.input_quantity);
					builder.setIcon(R.drawable.ic_launcher);
					builder.setView(layout);
			
					// YES button
					builder.setPositiveButton(R.string.confirm,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Clear focus so the picker commits its value
									pickerQuantity.clearFocus();

									// Get new Quantity from NumberPicker
									final long qty = pickerQuantity.getValue();		
									
									//Set the result of Discount selected back to the calling activity
									Intent intent = new Intent();
									intent.putExtra("RequestCodeKey", requestCode);
									intent.putExtra("DiscountQuantity", qty);
									intent.putExtra("DiscountResult", item);
									setResult(RESULT_OK, intent);

									// Destroy current activity
									finish();
								}
							});
			
					// No button
					builder.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialoginterface, int i) {
							    	//Dismiss the dialog
									dialoginterface.dismiss();
								}
							});			
			
					builder.show();
				}
			}
		});
		
		//Get Discounts from Remote Server
		String url = Constants.URL_GET_ALL_DISCOUNTS;
		// The task receives this activity, which implements ITaskCallback, together with the
		// result class and requestCode; OnCompleted below handles the DiscountsRequestResult it
		// yields.
		WCFGetTask<?> task = new WCFGetTask<DiscountsRequestResult>(this,
				DiscountsRequestResult.class, requestCode, true);
		task.execute(url);
	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu resource, so the action bar gets no extra items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// The up arrow enabled in onCreate just finishes this activity without setting a result.
		case android.R.id.home:
			this.finish();
			break;	

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		

	}
	
	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		// On failure the service message is shown in a toast and the current list stays as it is.
		if (result.IsOK) {
			DiscountsRequestResult newResult = (DiscountsRequestResult) result;
			// The received list is filtered in place and then becomes the adapter's data.
			list = newResult.Discounts;
			// Walking from the end lets remove(i) drop an entry without shifting any entry not yet
			// checked. For example, with hasVIP true a VIP-incompatible discount is removed
			// whatever its type, while a compatible one still goes through the type test, so with
			// type 1 a discount of type 2 is removed and one of type 1 stays.
			for(int i = list.size() - 1; i >= 0; i--) {
				if(hasVIP && !list.get(i).getIsCompatibleWithVIP()) {
					list.remove(i);
				}
				else if(type == 1) {
					if(list.get(i).getDiscountTypeID().intValue() != 1) {					
						list.remove(i);
					}
				}				
				else if(list.get(i).getDiscountTypeID().intValue() == 1) {
					list.remove(i);
				}
			}
			adapter.update(list);

		} else {
			Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
		}
	}	
}
