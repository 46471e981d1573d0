/*
 * Edits one Order passed in the launching intent under "Key" and returns it to the caller.
 * onCreate copies the order's fields into the edit boxes and wires two buttons. OK rebuilds an
 * Order from the boxes, starting from a copy of the incoming one, and returns it under the same
 * "Key" with the unchanged "Position" extra and RESULT_OK. Cancel returns RESULT_CANCELED with no
 * data. A number that fails to parse shows a toast and keeps the editor open.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.peldefen.utilities.Utility;

import java.text.ParseException;
import java.util.Date;

public class OrderEditorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_editor);
		
		Intent i = getIntent();
		// getParcelableExtra gives null when the caller put no order under "Key".
		Order data = i.getParcelableExtra("Key");
		// Without an incoming order the fields keep their layout defaults, and OK still parses
		// them, so the numeric ones must be filled in. A null text field is shown as empty
		// text.
		if (data != null){
				((EditText) this.findViewById(R.id.txt_id)).setText(String.valueOf(data.getid() ));		
				((EditText) this.findViewById(R.id.txtOrderID)).setText(data.getOrderID());		
				((EditText) this.findViewById(R.id.txtRoomNo)).setText(data.getRoomNo());		
				((EditText) this.findViewById(R.id.txtSerialNo)).setText(String.valueOf(data.getSerialNo() ));		
				((EditText) this.findViewById(R.id.txtBrandNo)).setText(data.getBrandNo());		
				((EditText) this.findViewById(R.id.txtBrandName)).setText(data.getBrandName());		
				((EditText) this.findViewById(R.id.txtPinyin)).setText(data.getPinyin());		
				((EditText) this.findViewById(R.id.txtUnitName)).setText(data.getUnitName());		
				((EditText) this.findViewById(R.id.txtQuantity)).setText(String.valueOf(data.getQuantity() ));		
				((EditText) this.findViewById(R.id.txtMemo)).setText(data.getMemo());		
				((EditText) this.findViewById(R.id.txtParentOrderID)).setText(data.getParentOrderID());		
				((EditText) this.findViewById(R.id.txtParentBrandNo)).setText(data.getParentBrandNo());		
				((EditText) this.findViewById(R.id.txtParentMealSerialNo)).setText(String.valueOf(data.getParentMealSerialNo() ));		
				((EditText) this.findViewById(R.id.txtCategoryID)).setText(data.getCategoryID());		
				((EditText) this.findViewById(R.id.txtCategoryName)).setText(data.getCategoryName());		
				((EditText) this.findViewById(R.id.txtSalePrice)).setText(String.valueOf(data.getSalePrice() ));		
				((EditText) this.findViewById(R.id.txtIsCombo)).setText(String.valueOf(data.getIsCombo() ));		
				((EditText) this.findViewById(R.id.txtPrintGroupID)).setText(data.getPrintGroupID());		
				((EditText) this.findViewById(R.id.txtExtra)).setText(data.getExtra());		
				((EditText) this.findViewById(R.id.txtOrderDateTime)).setText(Utility.ToDateString(data.getOrderDateTime()));		
		}
		// Defaults to -1 when the caller passes no position. It is only echoed back, so the caller
		// can tell which of its items this result replaces.
		final int position = i.getIntExtra("Position", -1);
		Button btnOK = (Button)this.findViewById(R.id.btnOK);
		btnOK.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
				// Starts as a copy of the incoming order, so the fields without an edit box here
				// (MenuID, IsOnTheHouse) are carried over.
				Order data = new Order();
				// Read from the intent again rather than reusing the order from onCreate, so each
				// click starts from an untouched copy of what the caller sent.
				Order incoming = getIntent().getParcelableExtra("Key");
				if (incoming != null) data.Copy(incoming);
				String sid = ((EditText) OrderEditorActivity.this.findViewById(R.id.txt_id)).getText().toString();
				// Long.valueOf throws NumberFormatException on empty or non-numeric text, and the
				// editor then stays open. SerialNo, Quantity and ParentMealSerialNo behave the same
				// way, and so does Float.valueOf for SalePrice.
				try {
				// Long.valueOf accepts an optional sign and decimal digits only, so "12" gives 12
				// while "12.0" or " 12" throws.
				Long id = Long.valueOf(sid);
				data.setid(id);		
				String sOrderID = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtOrderID)).getText().toString();
				// String.valueOf returns the text unchanged here; the same holds for the other
				// text fields below.
				String OrderID = String.valueOf(sOrderID);
				data.setOrderID(OrderID);		
				String sRoomNo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtRoomNo)).getText().toString();
				String RoomNo = String.valueOf(sRoomNo);
				data.setRoomNo(RoomNo);		
				String sSerialNo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtSerialNo)).getText().toString();
				Long SerialNo = Long.valueOf(sSerialNo);
				data.setSerialNo(SerialNo);		
				String sBrandNo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtBrandNo)).getText().toString();
				String BrandNo = String.valueOf(sBrandNo);
				data.setBrandNo(BrandNo);		
				String sBrandName = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtBrandName)).getText().toString();
				String BrandName = String.valueOf(sBrandName);
				data.setBrandName(BrandName);		
				String sPinyin = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtPinyin)).getText().toString();
				String Pinyin = String.valueOf(sPinyin);
				data.setPinyin(Pinyin);		
				String sUnitName = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtUnitName)).getText().toString();
				String UnitName = String.valueOf(sUnitName);
				data.setUnitName(UnitName);		
				String sQuantity = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtQuantity)).getText().toString();
				Long Quantity = Long.valueOf(sQuantity);
				data.setQuantity(Quantity);		
				String sMemo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtMemo)).getText().toString();
				String Memo = String.valueOf(sMemo);
				data.setMemo(Memo);		
				String sParentOrderID = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtParentOrderID)).getText().toString();
				String ParentOrderID = String.valueOf(sParentOrderID);
				data.setParentOrderID(ParentOrderID);		
				String sParentBrandNo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtParentBrandNo)).getText().toString();
				String ParentBrandNo = String.valueOf(sParentBrandNo);
				data.setParentBrandNo(ParentBrandNo);		
				String sParentMealSerialNo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtParentMealSerialNo)).getText().toString();
				Long ParentMealSerialNo = Long.valueOf(sParentMealSerialNo);
				data.setParentMealSerialNo(ParentMealSerialNo);		
				String sCategoryID = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtCategoryID)).getText().toString();
				String CategoryID = String.valueOf(sCategoryID);
				data.setCategoryID(CategoryID);		
				String sCategoryName = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtCategoryName)).getText().toString();
				String CategoryName = String.valueOf(sCategoryName);
				data.setCategoryName(CategoryName);		
				String sSalePrice = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtSalePrice)).getText().toString();
				// Float.valueOf accepts decimal text such as "12.5", which gives 12.5f.
				Float SalePrice = Float.valueOf(sSalePrice);
				data.setSalePrice(SalePrice);		
				} catch (NumberFormatException e) {
					// The early return skips setResult and finish. Any fields already set on data
					// are discarded with it.
					Toast.makeText(OrderEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
				String sIsCombo = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtIsCombo)).getText().toString();
				// Boolean.valueOf never throws, so it needs no guard: only "true" in any letter
				// case gives true, and anything else, empty text included, gives false.
				Boolean IsCombo = Boolean.valueOf(sIsCombo);
				data.setIsCombo(IsCombo);		
				String sPrintGroupID = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtPrintGroupID)).getText().toString();
				String PrintGroupID = String.valueOf(sPrintGroupID);
				data.setPrintGroupID(PrintGroupID);		
				String sExtra = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtExtra)).getText().toString();
				String Extra = String.valueOf(sExtra);
				data.setExtra(Extra);		
				String sOrderDateTime = ((EditText) OrderEditorActivity.this.findViewById(R.id.txtOrderDateTime)).getText().toString();
				String OrderDateTime = String.valueOf(sOrderDateTime);
				// Holds the current time as a fallback, so a date that fails to parse is saved as
				// the moment OK was pressed rather than rejected.
				Date dOrderDateTime = new Date();
				try {
					// The box was filled with Utility.ToDateString, so the two must agree on
					// format for an unedited date to come back unchanged.
					dOrderDateTime = Utility.FromDateString(OrderDateTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				data.setOrderDateTime(dOrderDateTime);		
				// A fresh intent carries only the result extras back to the caller's
				// onActivityResult.
				Intent i = new Intent();				
				i.putExtra("Key", data);
				i.putExtra("Position", position);
				// setResult must come before finish, or the caller receives no result.
				setResult(RESULT_OK, i);
				finish();
			}
		});
		Button btnCancel = (Button)this.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// No data is attached, so the caller gets nothing under "Key" and should keep its
				// own copy.
				setResult(RESULT_CANCELED);
				finish();				
			}
			
		});
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items; returning true still lets the options menu be created, with nothing in
		// it.
		return true;
	}

}
