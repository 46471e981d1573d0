/*
 * Lets the user edit one Discount in a form and returns the result to the caller. onCreate fills
 * the EditText fields from a Discount passed as a parcelable extra under
 * DiscountIndexedActivity.KEY. The OK button parses every field into a new Discount and returns it
 * with RESULT_OK, along with the position extra the activity was started with. Cancel returns
 * RESULT_CANCELED with no data. When a number field cannot be parsed, a toast is shown and the
 * editor stays open.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class DiscountEditorActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount_editor);

		final Intent intent = getIntent();
		// When no discount extra is passed, the fields keep their layout defaults. A null text
		// property shows as empty text.
		Discount activityData = intent.getParcelableExtra(DiscountIndexedActivity.KEY);
		if (activityData != null) {
				((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(activityData.getid()));
				((EditText) findViewById(R.id.txtID)).setText(activityData.getID());
				((EditText) findViewById(R.id.txtCode)).setText(activityData.getCode());
				((EditText) findViewById(R.id.txtDescription)).setText(activityData.getDescription());
				((EditText) findViewById(R.id.txtDiscountTypeID)).setText(String.valueOf(activityData.getDiscountTypeID()));
				((EditText) findViewById(R.id.txtDiscountTypeName)).setText(activityData.getDiscountTypeName());
				((EditText) findViewById(R.id.txtDiscountRate)).setText(String.valueOf(activityData.getDiscountRate()));
				((EditText) findViewById(R.id.txtDiscountMoney)).setText(String.valueOf(activityData.getDiscountMoney()));
				((EditText) findViewById(R.id.txtBeginDateTime)).setText(activityData.getBeginDateTime());
				((EditText) findViewById(R.id.txtEndDateTime)).setText(activityData.getEndDateTime());
				((EditText) findViewById(R.id.txtVendorID)).setText(activityData.getVendorID());
				((EditText) findViewById(R.id.txtVendorName)).setText(activityData.getVendorName());
				((EditText) findViewById(R.id.txtReimbursementRate)).setText(String.valueOf(activityData.getReimbursementRate()));
				((EditText) findViewById(R.id.txtReimbursementMoney)).setText(String.valueOf(activityData.getReimbursementMoney()));
				((EditText) findViewById(R.id.txtLimitedCount)).setText(String.valueOf(activityData.getLimitedCount()));
				((EditText) findViewById(R.id.txtIsCompatibleWithVIP)).setText(String.valueOf(activityData.getIsCompatibleWithVIP()));
				((EditText) findViewById(R.id.txtEnableARTransaction)).setText(String.valueOf(activityData.getEnableARTransaction()));
		}

		// The position is read once here and captured by the OK listener, so the result carries
		// the same index the editor was launched with, or -1 when the caller passed none.
		final int position = intent.getIntExtra(DiscountIndexedActivity.POSITION_KEY, -1);

		// 저장 버튼을 눌렀을 때의 동작을 지정합니다.
		Button btnOK = (Button)findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new Discount is built instead of changing the received one, so every value
				// comes from the form. If a parse fails partway, the half-filled object is dropped
				// when the method returns.
				Discount activityData = new Discount();
				try {
				String sid = ((EditText)findViewById(R.id.txt_id)).getText().toString(); 
				// Long.valueOf and Float.valueOf throw NumberFormatException on empty or
				// non-numeric text. It is caught below: no result is set and the editor stays open.
				Long id = Long.valueOf(sid);
 				activityData.setid(id);
				String sID = ((EditText)findViewById(R.id.txtID)).getText().toString(); 
				// String.valueOf on the text of a field returns that text unchanged. Only the
				// Long, Float and Boolean conversions change how the input is stored.
				String ID = String.valueOf(sID);
 				activityData.setID(ID);
				String sCode = ((EditText)findViewById(R.id.txtCode)).getText().toString(); 
				String Code = String.valueOf(sCode);
 				activityData.setCode(Code);
				String sDescription = ((EditText)findViewById(R.id.txtDescription)).getText().toString(); 
				String Description = String.valueOf(sDescription);
 				activityData.setDescription(Description);
				String sDiscountTypeID = ((EditText)findViewById(R.id.txtDiscountTypeID)).getText().toString(); 
				// Long.valueOf rejects surrounding whitespace and decimals, so " 5" or "5.0" in
				// this field triggers the toast instead of saving.
				Long DiscountTypeID = Long.valueOf(sDiscountTypeID);
 				activityData.setDiscountTypeID(DiscountTypeID);
				String sDiscountTypeName = ((EditText)findViewById(R.id.txtDiscountTypeName)).getText().toString(); 
				String DiscountTypeName = String.valueOf(sDiscountTypeName);
 				activityData.setDiscountTypeName(DiscountTypeName);
				String sDiscountRate = ((EditText)findViewById(R.id.txtDiscountRate)).getText().toString(); 
				// Float.valueOf trims surrounding whitespace, so " 5" is accepted here as 5.0
				// while the same text fails in a Long field.
				Float DiscountRate = Float.valueOf(sDiscountRate);
 				activityData.setDiscountRate(DiscountRate);
				String sDiscountMoney = ((EditText)findViewById(R.id.txtDiscountMoney)).getText().toString(); 
				Float DiscountMoney = Float.valueOf(sDiscountMoney);
 				activityData.setDiscountMoney(DiscountMoney);
				String sBeginDateTime = ((EditText)findViewById(R.id.txtBeginDateTime)).getText().toString(); 
				String BeginDateTime = String.valueOf(sBeginDateTime);
 				activityData.setBeginDateTime(BeginDateTime);
				String sEndDateTime = ((EditText)findViewById(R.id.txtEndDateTime)).getText().toString(); 
				String EndDateTime = String.valueOf(sEndDateTime);
 				activityData.setEndDateTime(EndDateTime);
				String sVendorID = ((EditText)findViewById(R.id.txtVendorID)).getText().toString(); 
				String VendorID = String.valueOf(sVendorID);
 				activityData.setVendorID(VendorID);
				String sVendorName = ((EditText)findViewById(R.id.txtVendorName)).getText().toString(); 
				String VendorName = String.valueOf(sVendorName);
 				activityData.setVendorName(VendorName);
				String sReimbursementRate = ((EditText)findViewById(R.id.txtReimbursementRate)).getText().toString(); 
				Float ReimbursementRate = Float.valueOf(sReimbursementRate);
 				activityData.setReimbursementRate(ReimbursementRate);
				String sReimbursementMoney = ((EditText)findViewById(R.id.txtReimbursementMoney)).getText().toString(); 
				Float ReimbursementMoney = Float.valueOf(sReimbursementMoney);
 				activityData.setReimbursementMoney(ReimbursementMoney);
				String sLimitedCount = ((EditText)findViewById(R.id.txtLimitedCount)).getText().toString(); 
				Long LimitedCount = Long.valueOf(sLimitedCount);
 				activityData.setLimitedCount(LimitedCount);
				String sIsCompatibleWithVIP = ((EditText)findViewById(R.id.txtIsCompatibleWithVIP)).getText().toString(); 
				// Boolean.valueOf never throws: it gives true only for "true" in any letter case,
				// so "yes", "1" or empty text are saved as false with no toast.
				Boolean IsCompatibleWithVIP = Boolean.valueOf(sIsCompatibleWithVIP);
 				activityData.setIsCompatibleWithVIP(IsCompatibleWithVIP);
				String sEnableARTransaction = ((EditText)findViewById(R.id.txtEnableARTransaction)).getText().toString(); 
				Boolean EnableARTransaction = Boolean.valueOf(sEnableARTransaction);
 				activityData.setEnableARTransaction(EnableARTransaction);
				} catch (NumberFormatException e) {
					Toast.makeText(DiscountEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
				
				// The result uses the same KEY as the input extra and returns the original
				// position, so the caller can match the edited Discount to its row.
				Intent intent = new Intent();
				intent.putExtra(DiscountIndexedActivity.KEY, activityData);
				intent.putExtra(DiscountIndexedActivity.POSITION_KEY, position);

				// The result must be set before finish() so the caller receives it when this
				// activity closes.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		// 취소 버튼을 눌렀을 때의 동작을 지정합니다.
		Button btnCancel = (Button)findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No data intent is attached, so the caller gets a null Intent together with
				// RESULT_CANCELED.
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	/**
	 * Adds no items; returning true lets the options menu be displayed, though it stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
