/*
 * Shows one MealTaken record as a form of text boxes and returns the edited record to the activity
 * that started it. onCreate fills the boxes from the parcelable extra "MealTakenActivityData", if
 * there is one, and keeps the "Position" extra. Save parses every box back into a new MealTaken
 * and returns it with that position as RESULT_OK. Cancel returns RESULT_CANCELED with no data. The
 * same extra keys are used on the way in and on the way out, so a caller reads the result with the
 * keys it sent.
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

/**
 * Each text box id matches one MealTaken property. Adding a property means adding the same box
 * both to the fill block in onCreate and to the Save handler, or the value is either not shown or
 * not returned.
 */
public class MealTakenEditorActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_taken_editor);
        
        // With no "MealTakenActivityData" extra, data is null and the boxes keep the layout's
        // initial text.
        Intent intent = getIntent();
		MealTaken data = intent.getParcelableExtra("MealTakenActivityData");
		// A null text property shows as empty text, and that is what Save later reads back.
		if(data != null)
		{
    	    ((EditText)findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
    	    ((EditText)findViewById(R.id.txtBillNo)).setText(data.getBillNo());
    	    ((EditText)findViewById(R.id.txtMealSerialNo)).setText(String.valueOf(data.getMealSerialNo()));
    	    ((EditText)findViewById(R.id.txtBrandNo)).setText(data.getBrandNo());
    	    ((EditText)findViewById(R.id.txtUnitPrice)).setText(String.valueOf(data.getUnitPrice()));
    	    ((EditText)findViewById(R.id.txtQuantity)).setText(String.valueOf(data.getQuantity()));
    	    ((EditText)findViewById(R.id.txtSaleKindID)).setText(data.getSaleKindID());
    	    ((EditText)findViewById(R.id.txtTakeKindID)).setText(data.getTakeKindID());
    	    ((EditText)findViewById(R.id.txtStoreKindID)).setText(data.getStoreKindID());
    	    ((EditText)findViewById(R.id.txtParentBrandNo)).setText(data.getParentBrandNo());
    	    ((EditText)findViewById(R.id.txtMealOutGroup)).setText(String.valueOf(data.getMealOutGroup()));
    	    ((EditText)findViewById(R.id.txtParentMealSerialNo)).setText(String.valueOf(data.getParentMealSerialNo()));
    	    ((EditText)findViewById(R.id.txtHasSeasoning)).setText(String.valueOf(data.getHasSeasoning()));
    	    ((EditText)findViewById(R.id.txtCancelQuantity)).setText(String.valueOf(data.getCancelQuantity()));
    	    ((EditText)findViewById(R.id.txtQuitQuantity)).setText(String.valueOf(data.getQuitQuantity()));
    	    ((EditText)findViewById(R.id.txtKitchenOutQuantity)).setText(String.valueOf(data.getKitchenOutQuantity()));
    	    ((EditText)findViewById(R.id.txtBarOutQuantity)).setText(String.valueOf(data.getBarOutQuantity()));
    	    ((EditText)findViewById(R.id.txtServiceOutQuantity)).setText(String.valueOf(data.getServiceOutQuantity()));
    	    ((EditText)findViewById(R.id.txtCashierOutQuantity)).setText(String.valueOf(data.getCashierOutQuantity()));
    	    ((EditText)findViewById(R.id.txtLeadingOutQuantity)).setText(String.valueOf(data.getLeadingOutQuantity()));
    	    ((EditText)findViewById(R.id.txtOtherOutQuantity)).setText(String.valueOf(data.getOtherOutQuantity()));
    	    ((EditText)findViewById(R.id.txtCanOutMeal)).setText(String.valueOf(data.getCanOutMeal()));
    	    ((EditText)findViewById(R.id.txtCanCancelMeal)).setText(String.valueOf(data.getCanCancelMeal()));
    	    ((EditText)findViewById(R.id.txtCanQuitMeal)).setText(String.valueOf(data.getCanQuitMeal()));
    	    ((EditText)findViewById(R.id.txtBrandName)).setText(data.getBrandName());
    	    ((EditText)findViewById(R.id.txtSaleKindName)).setText(data.getSaleKindName());
    	    ((EditText)findViewById(R.id.txtSaleKindShortName)).setText(data.getSaleKindShortName());
    	    ((EditText)findViewById(R.id.txtTakeKindName)).setText(data.getTakeKindName());
    	    ((EditText)findViewById(R.id.txtTakeKindShortName)).setText(data.getTakeKindShortName());
    	    ((EditText)findViewById(R.id.txtSourceMealSerialNo)).setText(String.valueOf(data.getSourceMealSerialNo()));
    	    ((EditText)findViewById(R.id.txtCreateOperator)).setText(data.getCreateOperator());
		}
		
		// This is the index the caller passed in, or -1 when the extra is absent. Save returns it
		// unchanged, so 3 in gives 3 out. It is final because the Save listener captures it.
		final int position = intent.getIntExtra("Position", -1);
        
        //click Save(OK) button
        Button btnOK = (Button) findViewById(R.id.btnOK);
		// The listener is an inner class of the activity, so its findViewById calls read the same
		// boxes that onCreate filled.
		btnOK.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Builds a fresh record rather than editing the one that was passed in, so every
				// property, the id included, comes from the boxes.
				MealTaken mealTaken = new MealTaken();
	    	    String sid = ((EditText)findViewById(R.id.txt_id)).getText().toString();
	    	    // An empty or non-integer box ("" or "12.5") makes Long.valueOf throw
	    	    // NumberFormatException, so no result is set and the editor stays open. The
	    	    // same holds for every Long field below.
	    	    try {
	    	    java.lang.Long id = Long.valueOf(sid);
	    	    mealTaken.setid(id);
	    	    String sBillNo = ((EditText)findViewById(R.id.txtBillNo)).getText().toString();
	    	    // String.valueOf of a non-null String returns it as is, so each text property
	    	    // takes the box text unchanged, empty text included.
	    	    String BillNo = String.valueOf(sBillNo);
	    	    mealTaken.setBillNo(BillNo);
	    	    String sMealSerialNo = ((EditText)findViewById(R.id.txtMealSerialNo)).getText().toString();
	    	    java.lang.Long MealSerialNo = Long.valueOf(sMealSerialNo);
	    	    mealTaken.setMealSerialNo(MealSerialNo);
	    	    String sBrandNo = ((EditText)findViewById(R.id.txtBrandNo)).getText().toString();
	    	    String BrandNo = String.valueOf(sBrandNo);
	    	    mealTaken.setBrandNo(BrandNo);
	    	    String sUnitPrice = ((EditText)findViewById(R.id.txtUnitPrice)).getText().toString();
	    	    // Float.valueOf also throws NumberFormatException on bad text, and the same
	    	    // handler catches it. "12.5" gives 12.5f, while "" or "abc" shows the toast.
	    	    java.lang.Float UnitPrice = Float.valueOf(sUnitPrice);
	    	    mealTaken.setUnitPrice(UnitPrice);
	    	    String sQuantity = ((EditText)findViewById(R.id.txtQuantity)).getText().toString();
	    	    java.lang.Long Quantity = Long.valueOf(sQuantity);
	    	    mealTaken.setQuantity(Quantity);
	    	    String sSaleKindID = ((EditText)findViewById(R.id.txtSaleKindID)).getText().toString();
	    	    String SaleKindID = String.valueOf(sSaleKindID);
	    	    mealTaken.setSaleKindID(SaleKindID);
	    	    String sTakeKindID = ((EditText)findViewById(R.id.txtTakeKindID)).getText().toString();
	    	    String TakeKindID = String.valueOf(sTakeKindID);
	    	    mealTaken.setTakeKindID(TakeKindID);
	    	    String sStoreKindID = ((EditText)findViewById(R.id.txtStoreKindID)).getText().toString();
	    	    String StoreKindID = String.valueOf(sStoreKindID);
	    	    mealTaken.setStoreKindID(StoreKindID);
	    	    String sParentBrandNo = ((EditText)findViewById(R.id.txtParentBrandNo)).getText().toString();
	    	    String ParentBrandNo = String.valueOf(sParentBrandNo);
	    	    mealTaken.setParentBrandNo(ParentBrandNo);
	    	    String sMealOutGroup = ((EditText)findViewById(R.id.txtMealOutGroup)).getText().toString();
	    	    java.lang.Long MealOutGroup = Long.valueOf(sMealOutGroup);
	    	    mealTaken.setMealOutGroup(MealOutGroup);
	    	    String sParentMealSerialNo = ((EditText)findViewById(R.id.txtParentMealSerialNo)).getText().toString();
	    	    java.lang.Long ParentMealSerialNo = Long.valueOf(sParentMealSerialNo);
	    	    mealTaken.setParentMealSerialNo(ParentMealSerialNo);
	    	    String sHasSeasoning = ((EditText)findViewById(R.id.txtHasSeasoning)).getText().toString();
	    	    // Boolean.valueOf never throws. Only "true", in any letter case, gives true, so
	    	    // "TRUE" is true while "yes", "1" or an empty box silently become false. The same
	    	    // holds for the three Can flags below.
	    	    java.lang.Boolean HasSeasoning = Boolean.valueOf(sHasSeasoning);
	    	    mealTaken.setHasSeasoning(HasSeasoning);
	    	    String sCancelQuantity = ((EditText)findViewById(R.id.txtCancelQuantity)).getText().toString();
	    	    java.lang.Long CancelQuantity = Long.valueOf(sCancelQuantity);
	    	    mealTaken.setCancelQuantity(CancelQuantity);
	    	    String sQuitQuantity = ((EditText)findViewById(R.id.txtQuitQuantity)).getText().toString();
	    	    java.lang.Long QuitQuantity = Long.valueOf(sQuitQuantity);
	    	    mealTaken.setQuitQuantity(QuitQuantity);
	    	    String sKitchenOutQuantity = ((EditText)findViewById(R.id.txtKitchenOutQuantity)).getText().toString();
	    	    java.lang.Long KitchenOutQuantity = Long.valueOf(sKitchenOutQuantity);
	    	    mealTaken.setKitchenOutQuantity(KitchenOutQuantity);
	    	    String sBarOutQuantity = ((EditText)findViewById(R.id.txtBarOutQuantity)).getText().toString();
	    	    java.lang.Long BarOutQuantity = Long.valueOf(sBarOutQuantity);
	    	    mealTaken.setBarOutQuantity(BarOutQuantity);
	    	    String sServiceOutQuantity = ((EditText)findViewById(R.id.txtServiceOutQuantity)).getText().toString();
	    	    java.lang.Long ServiceOutQuantity = Long.valueOf(sServiceOutQuantity);
	    	    mealTaken.setServiceOutQuantity(ServiceOutQuantity);
	    	    String sCashierOutQuantity = ((EditText)findViewById(R.id.txtCashierOutQuantity)).getText().toString();
	    	    java.lang.Long CashierOutQuantity = Long.valueOf(sCashierOutQuantity);
	    	    mealTaken.setCashierOutQuantity(CashierOutQuantity);
	    	    String sLeadingOutQuantity = ((EditText)findViewById(R.id.txtLeadingOutQuantity)).getText().toString();
	    	    java.lang.Long LeadingOutQuantity = Long.valueOf(sLeadingOutQuantity);
	    	    mealTaken.setLeadingOutQuantity(LeadingOutQuantity);
	    	    String sOtherOutQuantity = ((EditText)findViewById(R.id.txtOtherOutQuantity)).getText().toString();
	    	    java.lang.Long OtherOutQuantity = Long.valueOf(sOtherOutQuantity);
	    	    mealTaken.setOtherOutQuantity(OtherOutQuantity);
	    	    String sCanOutMeal = ((EditText)findViewById(R.id.txtCanOutMeal)).getText().toString();
	    	    java.lang.Boolean CanOutMeal = Boolean.valueOf(sCanOutMeal);
	    	    mealTaken.setCanOutMeal(CanOutMeal);
	    	    String sCanCancelMeal = ((EditText)findViewById(R.id.txtCanCancelMeal)).getText().toString();
	    	    java.lang.Boolean CanCancelMeal = Boolean.valueOf(sCanCancelMeal);
	    	    mealTaken.setCanCancelMeal(CanCancelMeal);
	    	    String sCanQuitMeal = ((EditText)findViewById(R.id.txtCanQuitMeal)).getText().toString();
	    	    java.lang.Boolean CanQuitMeal = Boolean.valueOf(sCanQuitMeal);
	    	    mealTaken.setCanQuitMeal(CanQuitMeal);
	    	    String sBrandName = ((EditText)findViewById(R.id.txtBrandName)).getText().toString();
	    	    String BrandName = String.valueOf(sBrandName);
	    	    mealTaken.setBrandName(BrandName);
	    	    String sSaleKindName = ((EditText)findViewById(R.id.txtSaleKindName)).getText().toString();
	    	    String SaleKindName = String.valueOf(sSaleKindName);
	    	    mealTaken.setSaleKindName(SaleKindName);
	    	    String sSaleKindShortName = ((EditText)findViewById(R.id.txtSaleKindShortName)).getText().toString();
	    	    String SaleKindShortName = String.valueOf(sSaleKindShortName);
	    	    mealTaken.setSaleKindShortName(SaleKindShortName);
	    	    String sTakeKindName = ((EditText)findViewById(R.id.txtTakeKindName)).getText().toString();
	    	    String TakeKindName = String.valueOf(sTakeKindName);
	    	    mealTaken.setTakeKindName(TakeKindName);
	    	    String sTakeKindShortName = ((EditText)findViewById(R.id.txtTakeKindShortName)).getText().toString();
	    	    String TakeKindShortName = String.valueOf(sTakeKindShortName);
	    	    mealTaken.setTakeKindShortName(TakeKindShortName);
	    	    String sSourceMealSerialNo = ((EditText)findViewById(R.id.txtSourceMealSerialNo)).getText().toString();
	    	    java.lang.Long SourceMealSerialNo = Long.valueOf(sSourceMealSerialNo);
	    	    mealTaken.setSourceMealSerialNo(SourceMealSerialNo);
	    	    } catch (NumberFormatException e) {
	    	    	// Reports the failure and returns before setResult, so the editor stays open
	    	    	// for the user to correct the box. Properties already set on mealTaken are
	    	    	// discarded with it.
	    	    	Toast.makeText(MealTakenEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
	    	    	return;
	    	    }
	    	    // CreateOperator is plain text and cannot fail to parse. It is read only after
	    	    // every number has parsed.
	    	    String sCreateOperator = ((EditText)findViewById(R.id.txtCreateOperator)).getText().toString();
	    	    String CreateOperator = String.valueOf(sCreateOperator);
	    	    mealTaken.setCreateOperator(CreateOperator);
				
				// A new Intent rather than the launching one, so the result carries only the
				// edited record and the position.
				Intent intent = new Intent();
				intent.putExtra("MealTakenActivityData", mealTaken);
				intent.putExtra("Position", position);
				// setResult comes before finish so that the caller receives RESULT_OK together
				// with these extras.
				setResult(RESULT_OK, intent);
				MealTakenEditorActivity.this.finish();		
			}
		});

		//click Cancel button
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No data Intent is attached, so nothing edited here reaches the caller.
				setResult(RESULT_CANCELED);
				MealTakenEditorActivity.this.finish();				
			}
		});
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items to the menu.
		return true;
	}
}
