/*
 * Shows one RoomSpend record as a column of editable text fields and returns an edited copy to the
 * activity that opened it. onCreate reads the record from the launching intent under the key
 * RoomSpendActivityData, copies each value into its EditText, and keeps the Position extra. When
 * OK is pressed, the listener reads every field back, converts the numeric and flag text, and
 * packs a new RoomSpend and the unchanged position into a result intent. It then finishes with
 * RESULT_OK. A number that fails to parse shows a toast and leaves the screen open, while Cancel
 * finishes with RESULT_CANCELED and no data.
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

public class RoomSpendEditorActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before any findViewById call below, because until the layout is set those
		// lookups find no views and the setText calls fail.
		setContentView(R.layout.activity_room_spend_editor);

		Intent intent = getIntent();
		// The key must match the one written back at the OK button. When the extra is absent the
		// fields keep their layout defaults. A text getter below that returns null shows as
		// empty text.
		RoomSpend data = intent.getParcelableExtra("RoomSpendActivityData");
		// Each getter's value goes into the EditText with the matching id, and the OK handler
		// reads the same ids back, so a new field has to be added to both blocks.
		if (data != null) 
		{
				((EditText) findViewById(R.id.txt_id)).setText(String.valueOf(data.getid()));
				((EditText) findViewById(R.id.txtBillNo)).setText(data.getBillNo());
				((EditText) findViewById(R.id.txtMealSerialNo)).setText(String.valueOf(data.getMealSerialNo()));
				((EditText) findViewById(R.id.txtRoomNo)).setText(data.getRoomNo());
				((EditText) findViewById(R.id.txtBrandNo)).setText(data.getBrandNo());
				((EditText) findViewById(R.id.txtUnitPrice)).setText(String.valueOf(data.getUnitPrice()));
				((EditText) findViewById(R.id.txtQuantity)).setText(String.valueOf(data.getQuantity()));
				((EditText) findViewById(R.id.txtSaleKindID)).setText(data.getSaleKindID());
				((EditText) findViewById(R.id.txtTakeKindID)).setText(data.getTakeKindID());
				((EditText) findViewById(R.id.txtStoreKindID)).setText(data.getStoreKindID());
				((EditText) findViewById(R.id.txtParentBrandNo)).setText(data.getParentBrandNo());
				((EditText) findViewById(R.id.txtMealOutGroup)).setText(String.valueOf(data.getMealOutGroup()));
				((EditText) findViewById(R.id.txtMealBatchNo)).setText(data.getMealBatchNo());
				((EditText) findViewById(R.id.txtMealOutStationKind)).setText(data.getMealOutStationKind());
				((EditText) findViewById(R.id.txtIsClosed)).setText(String.valueOf(data.getIsClosed()));
				((EditText) findViewById(R.id.txtInvoiceID)).setText(data.getInvoiceID());
				((EditText) findViewById(R.id.txtExchangedCount)).setText(String.valueOf(data.getExchangedCount()));
				((EditText) findViewById(R.id.txtSeatPosition)).setText(data.getSeatPosition());
				((EditText) findViewById(R.id.txtSourceMealSerialNo)).setText(String.valueOf(data.getSourceMealSerialNo()));
				((EditText) findViewById(R.id.txtParentMealSerialNo)).setText(String.valueOf(data.getParentMealSerialNo()));
				((EditText) findViewById(R.id.txtCreateStationID)).setText(data.getCreateStationID());
				((EditText) findViewById(R.id.txtCreateOperator)).setText(data.getCreateOperator());
				((EditText) findViewById(R.id.txtCreateDateTime)).setText(data.getCreateDateTime());
				((EditText) findViewById(R.id.txtRecordFlag)).setText(data.getRecordFlag());
				((EditText) findViewById(R.id.txtRecordDateTime)).setText(data.getRecordDateTime());
				((EditText) findViewById(R.id.txtLastOperator)).setText(data.getLastOperator());
				((EditText) findViewById(R.id.txtBrandName)).setText(data.getBrandName());
				((EditText) findViewById(R.id.txtTakeKindName)).setText(data.getTakeKindName());
				((EditText) findViewById(R.id.txtPlusOrMinus)).setText(data.getPlusOrMinus());
				((EditText) findViewById(R.id.txtMealTakeKindShortName)).setText(data.getMealTakeKindShortName());
				((EditText) findViewById(R.id.txtSaleKindName)).setText(data.getSaleKindName());
				((EditText) findViewById(R.id.txtMealFeeFlag)).setText(String.valueOf(data.getMealFeeFlag()));
				((EditText) findViewById(R.id.txtAssembleFlag)).setText(String.valueOf(data.getAssembleFlag()));
				((EditText) findViewById(R.id.txtMealSaleKindShortName)).setText(data.getMealSaleKindShortName());
				((EditText) findViewById(R.id.txtFeeKindID)).setText(data.getFeeKindID());
				((EditText) findViewById(R.id.txtIsSingleMeal)).setText(String.valueOf(data.getIsSingleMeal()));
				((EditText) findViewById(R.id.txtIsLowestMeal)).setText(String.valueOf(data.getIsLowestMeal()));
				((EditText) findViewById(R.id.txtStoreUnit)).setText(data.getStoreUnit());
				((EditText) findViewById(R.id.txtStoreKindName)).setText(data.getStoreKindName());
				((EditText) findViewById(R.id.txtStockAmount)).setText(String.valueOf(data.getStockAmount()));
				((EditText) findViewById(R.id.txtOutOfStock)).setText(String.valueOf(data.getOutOfStock()));
		}
		
		// The value is -1 when the launching intent has no Position extra; it is not checked here
		// and is sent back unchanged with the result.
		final int position = intent.getIntExtra("Position", -1);

		Button btnOK = (Button) findViewById(R.id.btnOK);
		// The handler reads the fields only when clicked, so it sees the user's edits; position is
		// final so the anonymous class can capture it.
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// A fresh object is filled from the screen rather than reusing the one received in
				// onCreate, so any RoomSpend property without a field here keeps a new instance's
				// default.
				RoomSpend roomSpend = new RoomSpend();
				
				String sid = ((EditText) findViewById(R.id.txt_id)).getText().toString();
				// Every numeric field must hold plain digits when OK is pressed. Long.valueOf
				// throws NumberFormatException on empty text, spaces, decimals or values outside
				// the long range, and the result is then never set: the editor stays open.
				try {
				// For example, 42 becomes 42L, while 42.0 jumps straight to the catch and skips
				// every later setter.
				Long id = Long.valueOf(sid);
				roomSpend.setid(id);
				
				String sBillNo = ((EditText) findViewById(R.id.txtBillNo)).getText().toString();
				// String.valueOf on this non-null String returns the same text, so text fields
				// accept anything, including empty input, and never reach the catch.
				String BillNo = String.valueOf(sBillNo);
				roomSpend.setBillNo(BillNo);
				
				String sMealSerialNo = ((EditText) findViewById(R.id.txtMealSerialNo)).getText().toString();
				Long MealSerialNo = Long.valueOf(sMealSerialNo);
				roomSpend.setMealSerialNo(MealSerialNo);
				
				String sRoomNo = ((EditText) findViewById(R.id.txtRoomNo)).getText().toString();
				String RoomNo = String.valueOf(sRoomNo);
				roomSpend.setRoomNo(RoomNo);
				
				String sBrandNo = ((EditText) findViewById(R.id.txtBrandNo)).getText().toString();
				String BrandNo = String.valueOf(sBrandNo);
				roomSpend.setBrandNo(BrandNo);
				
				String sUnitPrice = ((EditText) findViewById(R.id.txtUnitPrice)).getText().toString();
				// Unlike the Long fields, Float.valueOf accepts a decimal point, an exponent such
				// as 1.5E3 and surrounding spaces; empty text still throws into the catch.
				Float UnitPrice = Float.valueOf(sUnitPrice);
				roomSpend.setUnitPrice(UnitPrice);
				
				String sQuantity = ((EditText) findViewById(R.id.txtQuantity)).getText().toString();
				// A quantity of 2 parses, but 2.0 or 2.5 throws, so quantities must be typed as
				// whole numbers.
				Long Quantity = Long.valueOf(sQuantity);
				roomSpend.setQuantity(Quantity);
				
				String sSaleKindID = ((EditText) findViewById(R.id.txtSaleKindID)).getText().toString();
				String SaleKindID = String.valueOf(sSaleKindID);
				roomSpend.setSaleKindID(SaleKindID);
				
				String sTakeKindID = ((EditText) findViewById(R.id.txtTakeKindID)).getText().toString();
				String TakeKindID = String.valueOf(sTakeKindID);
				roomSpend.setTakeKindID(TakeKindID);
				
				String sStoreKindID = ((EditText) findViewById(R.id.txtStoreKindID)).getText().toString();
				String StoreKindID = String.valueOf(sStoreKindID);
				roomSpend.setStoreKindID(StoreKindID);
				
				String sParentBrandNo = ((EditText) findViewById(R.id.txtParentBrandNo)).getText().toString();
				String ParentBrandNo = String.valueOf(sParentBrandNo);
				roomSpend.setParentBrandNo(ParentBrandNo);
				
				String sMealOutGroup = ((EditText) findViewById(R.id.txtMealOutGroup)).getText().toString();
				Long MealOutGroup = Long.valueOf(sMealOutGroup);
				roomSpend.setMealOutGroup(MealOutGroup);
				
				String sMealBatchNo = ((EditText) findViewById(R.id.txtMealBatchNo)).getText().toString();
				String MealBatchNo = String.valueOf(sMealBatchNo);
				roomSpend.setMealBatchNo(MealBatchNo);
				
				String sMealOutStationKind = ((EditText) findViewById(R.id.txtMealOutStationKind)).getText().toString();
				String MealOutStationKind = String.valueOf(sMealOutStationKind);
				roomSpend.setMealOutStationKind(MealOutStationKind);
				
				String sIsClosed = ((EditText) findViewById(R.id.txtIsClosed)).getText().toString();
				// Boolean.valueOf never throws: TRUE or True give true, while 1, yes or empty text
				// all give false.
				Boolean IsClosed = Boolean.valueOf(sIsClosed);
				roomSpend.setIsClosed(IsClosed);
				
				String sInvoiceID = ((EditText) findViewById(R.id.txtInvoiceID)).getText().toString();
				String InvoiceID = String.valueOf(sInvoiceID);
				roomSpend.setInvoiceID(InvoiceID);
				
				String sExchangedCount = ((EditText) findViewById(R.id.txtExchangedCount)).getText().toString();
				Long ExchangedCount = Long.valueOf(sExchangedCount);
				roomSpend.setExchangedCount(ExchangedCount);
				
				String sSeatPosition = ((EditText) findViewById(R.id.txtSeatPosition)).getText().toString();
				String SeatPosition = String.valueOf(sSeatPosition);
				roomSpend.setSeatPosition(SeatPosition);
				
				String sSourceMealSerialNo = ((EditText) findViewById(R.id.txtSourceMealSerialNo)).getText().toString();
				Long SourceMealSerialNo = Long.valueOf(sSourceMealSerialNo);
				roomSpend.setSourceMealSerialNo(SourceMealSerialNo);
				
				String sParentMealSerialNo = ((EditText) findViewById(R.id.txtParentMealSerialNo)).getText().toString();
				Long ParentMealSerialNo = Long.valueOf(sParentMealSerialNo);
				roomSpend.setParentMealSerialNo(ParentMealSerialNo);
				
				String sCreateStationID = ((EditText) findViewById(R.id.txtCreateStationID)).getText().toString();
				String CreateStationID = String.valueOf(sCreateStationID);
				roomSpend.setCreateStationID(CreateStationID);
				
				String sCreateOperator = ((EditText) findViewById(R.id.txtCreateOperator)).getText().toString();
				String CreateOperator = String.valueOf(sCreateOperator);
				roomSpend.setCreateOperator(CreateOperator);
				
				String sCreateDateTime = ((EditText) findViewById(R.id.txtCreateDateTime)).getText().toString();
				String CreateDateTime = String.valueOf(sCreateDateTime);
				roomSpend.setCreateDateTime(CreateDateTime);
				
				String sRecordFlag = ((EditText) findViewById(R.id.txtRecordFlag)).getText().toString();
				String RecordFlag = String.valueOf(sRecordFlag);
				roomSpend.setRecordFlag(RecordFlag);
				
				String sRecordDateTime = ((EditText) findViewById(R.id.txtRecordDateTime)).getText().toString();
				String RecordDateTime = String.valueOf(sRecordDateTime);
				roomSpend.setRecordDateTime(RecordDateTime);
				
				String sLastOperator = ((EditText) findViewById(R.id.txtLastOperator)).getText().toString();
				String LastOperator = String.valueOf(sLastOperator);
				roomSpend.setLastOperator(LastOperator);
				
				String sBrandName = ((EditText) findViewById(R.id.txtBrandName)).getText().toString();
				String BrandName = String.valueOf(sBrandName);
				roomSpend.setBrandName(BrandName);
				
				String sTakeKindName = ((EditText) findViewById(R.id.txtTakeKindName)).getText().toString();
				String TakeKindName = String.valueOf(sTakeKindName);
				roomSpend.setTakeKindName(TakeKindName);
				
				String sPlusOrMinus = ((EditText) findViewById(R.id.txtPlusOrMinus)).getText().toString();
				String PlusOrMinus = String.valueOf(sPlusOrMinus);
				roomSpend.setPlusOrMinus(PlusOrMinus);
				
				String sMealTakeKindShortName = ((EditText) findViewById(R.id.txtMealTakeKindShortName)).getText().toString();
				String MealTakeKindShortName = String.valueOf(sMealTakeKindShortName);
				roomSpend.setMealTakeKindShortName(MealTakeKindShortName);
				
				String sSaleKindName = ((EditText) findViewById(R.id.txtSaleKindName)).getText().toString();
				String SaleKindName = String.valueOf(sSaleKindName);
				roomSpend.setSaleKindName(SaleKindName);
				
				String sMealFeeFlag = ((EditText) findViewById(R.id.txtMealFeeFlag)).getText().toString();
				// This follows the same rule as IsClosed, so a mistyped flag silently becomes
				// false instead of raising the toast.
				Boolean MealFeeFlag = Boolean.valueOf(sMealFeeFlag);
				roomSpend.setMealFeeFlag(MealFeeFlag);
				
				String sAssembleFlag = ((EditText) findViewById(R.id.txtAssembleFlag)).getText().toString();
				Boolean AssembleFlag = Boolean.valueOf(sAssembleFlag);
				roomSpend.setAssembleFlag(AssembleFlag);
				
				String sMealSaleKindShortName = ((EditText) findViewById(R.id.txtMealSaleKindShortName)).getText().toString();
				String MealSaleKindShortName = String.valueOf(sMealSaleKindShortName);
				roomSpend.setMealSaleKindShortName(MealSaleKindShortName);
				
				String sFeeKindID = ((EditText) findViewById(R.id.txtFeeKindID)).getText().toString();
				String FeeKindID = String.valueOf(sFeeKindID);
				roomSpend.setFeeKindID(FeeKindID);
				
				String sIsSingleMeal = ((EditText) findViewById(R.id.txtIsSingleMeal)).getText().toString();
				Boolean IsSingleMeal = Boolean.valueOf(sIsSingleMeal);
				roomSpend.setIsSingleMeal(IsSingleMeal);
				
				String sIsLowestMeal = ((EditText) findViewById(R.id.txtIsLowestMeal)).getText().toString();
				Boolean IsLowestMeal = Boolean.valueOf(sIsLowestMeal);
				roomSpend.setIsLowestMeal(IsLowestMeal);
				
				String sStoreUnit = ((EditText) findViewById(R.id.txtStoreUnit)).getText().toString();
				String StoreUnit = String.valueOf(sStoreUnit);
				roomSpend.setStoreUnit(StoreUnit);
				
				String sStoreKindName = ((EditText) findViewById(R.id.txtStoreKindName)).getText().toString();
				String StoreKindName = String.valueOf(sStoreKindName);
				roomSpend.setStoreKindName(StoreKindName);
				
				String sStockAmount = ((EditText) findViewById(R.id.txtStockAmount)).getText().toString();
				Long StockAmount = Long.valueOf(sStockAmount);
				// This is the last parse that can throw; once it succeeds, every Long and Float
				// setter has run.
				roomSpend.setStockAmount(StockAmount);
				} catch (NumberFormatException e) {
					// The partly filled roomSpend is dropped and no result is set, so the user can
					// correct the text and press OK again; the toast does not say which field
					// failed.
					Toast.makeText(RoomSpendEditorActivity.this, R.string.invalid_number, Toast.LENGTH_SHORT).show();
					return;
				}
				
				// This read sits outside the try because Boolean.valueOf cannot throw, and it
				// still runs only after all numbers parsed, since the catch returns first.
				String sOutOfStock = ((EditText) findViewById(R.id.txtOutOfStock)).getText().toString();
				Boolean OutOfStock = Boolean.valueOf(sOutOfStock);
				roomSpend.setOutOfStock(OutOfStock);
				
				Intent intent = new Intent();
				// This uses the same extra key that onCreate reads, with the position sent back
				// beside the record.
				intent.putExtra("RoomSpendActivityData", roomSpend);
				intent.putExtra("Position", position);

				// The result has to be set before finish so that it goes back to the calling
				// activity together with RESULT_OK.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No data intent is attached, so a cancelled edit carries neither the record nor
				// the position back.
				setResult(RESULT_CANCELED);				
				finish();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added to the menu; returning true only reports the menu as handled.
		return true;
	}

}
