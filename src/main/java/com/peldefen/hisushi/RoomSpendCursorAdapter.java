/*
 * Turns rows of a database cursor into list item views, one row per view. newView inflates the
 * layout resource given to the constructor, and bindView fills that view from the cursor's current
 * row. For each text field it knows, bindView looks for a TextView by id. Only when the layout
 * contains that view does it read the column of the same name and write the value's string form. A
 * layout can therefore show any subset of these fields, but the query must supply every column
 * whose view the layout includes. When the inflated view is itself a CheckedTextView, no column is
 * read and a fixed label is shown instead.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

public class RoomSpendCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Copy of the layout resource id passed to the constructor, which newView inflates for every
	 * row. It stays 0 only until the constructor body runs.
	 */
	private int layout = 0;

	public RoomSpendCursorAdapter(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		// bindView below is overridden without calling super, so the from/to pairs given here are
		// not used to fill views in this class.
		super(context, layout, c, from, to);
		this.layout = layout;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater li = LayoutInflater.from(context);
		// Passing the parent with attachToRoot false lets the layout's root parameters be resolved
		// against the list, without adding the view to it; the list attaches the returned view
		// itself.
		View v = li.inflate(layout, parent, false);
		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {

		// A CheckedTextView root takes this branch on every bind and always shows the same literal
		// text, whatever the current row holds, so the cursor is not read at all for such layouts.
		if (v instanceof CheckedTextView) {
			String value = "DefaultValue";
			((CheckedTextView) v).setText(value);
		}
		else {
			// Each block below follows the same pattern: findViewById gives null when the layout
			// has no view with that id. The block is then skipped and its column is never looked
			// up, so absent fields cost nothing.
			TextView _idView = (TextView) v.findViewById(R.id.txt_id);
			if (_idView != null) {
				// getColumnIndex returns -1 when the cursor has no column with this name. Any
				// layout that contains txt_id therefore needs a query that selects _id.
				int idColumnIndex = c.getColumnIndex("_id");
				Long id = c.getLong(idColumnIndex);
				// String.valueOf on the boxed Long prints plain decimal digits, for example 42
				// becomes "42".
				_idView.setText(String.valueOf(id));
			}

			TextView BillNoView = (TextView) v.findViewById(R.id.txtBillNo);
			if (BillNoView != null) {
				int BillNoColumnIndex = c.getColumnIndex("BillNo");
				// Text columns are read with getString, which can give null for a SQL NULL.
				// String.valueOf(Object) then turns that into the four-letter text "null", not an
				// empty field.
				String BillNo = c.getString(BillNoColumnIndex);
				BillNoView.setText(String.valueOf(BillNo));
			}

			TextView MealSerialNoView = (TextView) v
					.findViewById(R.id.txtMealSerialNo);
			if (MealSerialNoView != null) {
				int MealSerialNoColumnIndex = c
						.getColumnIndex("MealSerialNo");
				// Serial numbers are read as 64-bit integers, so values beyond the int range still
				// print in full.
				Long MealSerialNo = c.getLong(MealSerialNoColumnIndex);
				MealSerialNoView.setText(String.valueOf(MealSerialNo));
			}

			TextView RoomNoView = (TextView) v.findViewById(R.id.txtRoomNo);
			if (RoomNoView != null) {
				int RoomNoColumnIndex = c.getColumnIndex("RoomNo");
				String RoomNo = c.getString(RoomNoColumnIndex);
				RoomNoView.setText(String.valueOf(RoomNo));
			}

			TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
			if (BrandNoView != null) {
				int BrandNoColumnIndex = c.getColumnIndex("BrandNo");
				String BrandNo = c.getString(BrandNoColumnIndex);
				BrandNoView.setText(String.valueOf(BrandNo));
			}

			TextView UnitPriceView = (TextView) v
					.findViewById(R.id.txtUnitPrice);
			if (UnitPriceView != null) {
				int UnitPriceColumnIndex = c.getColumnIndex("UnitPrice");
				// UnitPrice is the one column read as a float. Float's string form always keeps a
				// decimal point: a stored 12 displays as "12.0" and 12.5 as "12.5", with no
				// currency formatting or rounding to two places.
				Float UnitPrice = c.getFloat(UnitPriceColumnIndex);
				UnitPriceView.setText(String.valueOf(UnitPrice));
			}

			TextView QuantityView = (TextView) v.findViewById(R.id.txtQuantity);
			if (QuantityView != null) {
				int QuantityColumnIndex = c.getColumnIndex("Quantity");
				// Quantity is read as a whole number with getLong, unlike UnitPrice, so it prints
				// without a decimal point, for example "3".
				Long Quantity = c.getLong(QuantityColumnIndex);
				QuantityView.setText(String.valueOf(Quantity));
			}

			TextView SaleKindIDView = (TextView) v
					.findViewById(R.id.txtSaleKindID);
			if (SaleKindIDView != null) {
				int SaleKindIDColumnIndex = c.getColumnIndex("SaleKindID");
				String SaleKindID = c.getString(SaleKindIDColumnIndex);
				SaleKindIDView.setText(String.valueOf(SaleKindID));
			}

			TextView TakeKindIDView = (TextView) v
					.findViewById(R.id.txtTakeKindID);
			if (TakeKindIDView != null) {
				int TakeKindIDColumnIndex = c.getColumnIndex("TakeKindID");
				String TakeKindID = c.getString(TakeKindIDColumnIndex);
				TakeKindIDView.setText(String.valueOf(TakeKindID));
			}

			TextView StoreKindIDView = (TextView) v
					.findViewById(R.id.txtStoreKindID);
			if (StoreKindIDView != null) {
				int StoreKindIDColumnIndex = c.getColumnIndex("StoreKindID");
				String StoreKindID = c.getString(StoreKindIDColumnIndex);
				StoreKindIDView.setText(String.valueOf(StoreKindID));
			}

			TextView ParentBrandNoView = (TextView) v
					.findViewById(R.id.txtParentBrandNo);
			if (ParentBrandNoView != null) {
				int ParentBrandNoColumnIndex = c
						.getColumnIndex("ParentBrandNo");
				String ParentBrandNo = c.getString(ParentBrandNoColumnIndex);
				ParentBrandNoView.setText(String.valueOf(ParentBrandNo));
			}

			TextView MealOutGroupView = (TextView) v
					.findViewById(R.id.txtMealOutGroup);
			if (MealOutGroupView != null) {
				int MealOutGroupColumnIndex = c
						.getColumnIndex("MealOutGroup");
				Long MealOutGroup = c.getLong(MealOutGroupColumnIndex);
				MealOutGroupView.setText(String.valueOf(MealOutGroup));
			}

			TextView MealBatchNoView = (TextView) v
					.findViewById(R.id.txtMealBatchNo);
			if (MealBatchNoView != null) {
				int MealBatchNoColumnIndex = c.getColumnIndex("MealBatchNo");
				String MealBatchNo = c.getString(MealBatchNoColumnIndex);
				MealBatchNoView.setText(String.valueOf(MealBatchNo));
			}

			TextView MealOutStationKindView = (TextView) v
					.findViewById(R.id.txtMealOutStationKind);
			if (MealOutStationKindView != null) {
				int MealOutStationKindColumnIndex = c
						.getColumnIndex("MealOutStationKind");
				String MealOutStationKind = c
						.getString(MealOutStationKindColumnIndex);
				MealOutStationKindView
						.setText(String.valueOf(MealOutStationKind));
			}

			TextView IsClosedView = (TextView) v.findViewById(R.id.txtIsClosed);
			if (IsClosedView != null) {
				int IsClosedColumnIndex = c.getColumnIndex("IsClosed");
				// Flag columns are stored as integers and turned into a Boolean by testing > 0. A
				// value of 1 displays "true", while 0 or any negative value displays "false", so
				// the view shows the words rather than the number.
				Boolean IsClosed = (c.getInt(IsClosedColumnIndex) > 0);
				IsClosedView.setText(String.valueOf(IsClosed));
			}

			TextView InvoiceIDView = (TextView) v
					.findViewById(R.id.txtInvoiceID);
			if (InvoiceIDView != null) {
				int InvoiceIDColumnIndex = c.getColumnIndex("InvoiceID");
				String InvoiceID = c.getString(InvoiceIDColumnIndex);
				InvoiceIDView.setText(String.valueOf(InvoiceID));
			}

			TextView ExchangedCountView = (TextView) v
					.findViewById(R.id.txtExchangedCount);
			if (ExchangedCountView != null) {
				int ExchangedCountColumnIndex = c
						.getColumnIndex("ExchangedCount");
				// Counts use the same getLong path as the serial numbers, printing plain digits
				// such as "0" or "2".
				Long ExchangedCount = c.getLong(ExchangedCountColumnIndex);
				ExchangedCountView.setText(String.valueOf(ExchangedCount));
			}

			TextView SeatPositionView = (TextView) v
					.findViewById(R.id.txtSeatPosition);
			if (SeatPositionView != null) {
				int SeatPositionColumnIndex = c.getColumnIndex("SeatPosition");
				String SeatPosition = c.getString(SeatPositionColumnIndex);
				SeatPositionView.setText(String.valueOf(SeatPosition));
			}

			TextView SourceMealSerialNoView = (TextView) v
					.findViewById(R.id.txtSourceMealSerialNo);
			if (SourceMealSerialNoView != null) {
				int SourceMealSerialNoColumnIndex = c
						.getColumnIndex("SourceMealSerialNo");
				// SourceMealSerialNo and ParentMealSerialNo below are read the same way as
				// MealSerialNo, as 64-bit integers printed in decimal.
				Long SourceMealSerialNo = c.getLong(SourceMealSerialNoColumnIndex);
				SourceMealSerialNoView.setText(String.valueOf(SourceMealSerialNo));
			}

			TextView ParentMealSerialNoView = (TextView) v
					.findViewById(R.id.txtParentMealSerialNo);
			if (ParentMealSerialNoView != null) {
				int ParentMealSerialNoColumnIndex = c
						.getColumnIndex("ParentMealSerialNo");
				Long ParentMealSerialNo = c.getLong(ParentMealSerialNoColumnIndex);
				ParentMealSerialNoView.setText(String.valueOf(ParentMealSerialNo));
			}

			TextView CreateStationIDView = (TextView) v
					.findViewById(R.id.txtCreateStationID);
			if (CreateStationIDView != null) {
				int CreateStationIDColumnIndex = c
						.getColumnIndex("CreateStationID");
				String CreateStationID = c
						.getString(CreateStationIDColumnIndex);
				CreateStationIDView.setText(String.valueOf(CreateStationID));
			}

			TextView CreateOperatorView = (TextView) v
					.findViewById(R.id.txtCreateOperator);
			if (CreateOperatorView != null) {
				int CreateOperatorColumnIndex = c
						.getColumnIndex("CreateOperator");
				String CreateOperator = c.getString(CreateOperatorColumnIndex);
				CreateOperatorView.setText(String.valueOf(CreateOperator));
			}

			TextView CreateDateTimeView = (TextView) v
					.findViewById(R.id.txtCreateDateTime);
			if (CreateDateTimeView != null) {
				int CreateDateTimeColumnIndex = c
						.getColumnIndex("CreateDateTime");
				// Date and time columns are read as strings and shown exactly as stored; no
				// parsing, time zone conversion or locale formatting happens here.
				String CreateDateTime = c
						.getString(CreateDateTimeColumnIndex);
				CreateDateTimeView.setText(String.valueOf(CreateDateTime));
			}

			TextView RecordFlagView = (TextView) v
					.findViewById(R.id.txtRecordFlag);
			if (RecordFlagView != null) {
				int RecordFlagColumnIndex = c.getColumnIndex("RecordFlag");
				String RecordFlag = c.getString(RecordFlagColumnIndex);
				RecordFlagView.setText(String.valueOf(RecordFlag));
			}

			TextView RecordDateTimeView = (TextView) v
					.findViewById(R.id.txtRecordDateTime);
			if (RecordDateTimeView != null) {
				int RecordDateTimeColumnIndex = c
						.getColumnIndex("RecordDateTime");
				String RecordDateTime = c
						.getString(RecordDateTimeColumnIndex);
				RecordDateTimeView.setText(String.valueOf(RecordDateTime));
			}

			TextView LastOperatorView = (TextView) v
					.findViewById(R.id.txtLastOperator);
			if (LastOperatorView != null) {
				int LastOperatorColumnIndex = c
						.getColumnIndex("LastOperator");
				String LastOperator = c.getString(LastOperatorColumnIndex);
				LastOperatorView.setText(String.valueOf(LastOperator));
			}

			// The name and short-name columns from here on are read as plain text just like the id
			// columns above. They only display if the query actually supplies them under these
			// exact column names.
			TextView BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
			if (BrandNameView != null) {
				int BrandNameColumnIndex = c.getColumnIndex("BrandName");
				String BrandName = c.getString(BrandNameColumnIndex);
				BrandNameView.setText(String.valueOf(BrandName));
			}

			TextView TakeKindNameView = (TextView) v.findViewById(R.id.txtTakeKindName);
			if (TakeKindNameView != null) {
				int TakeKindNameColumnIndex = c.getColumnIndex("TakeKindName");
				String TakeKindName = c.getString(TakeKindNameColumnIndex);
				TakeKindNameView.setText(String.valueOf(TakeKindName));
			}

			TextView PlusOrMinusView = (TextView) v.findViewById(R.id.txtPlusOrMinus);
			if (PlusOrMinusView != null) {
				int PlusOrMinusColumnIndex = c.getColumnIndex("PlusOrMinus");
				String PlusOrMinus = c.getString(PlusOrMinusColumnIndex);
				PlusOrMinusView.setText(String.valueOf(PlusOrMinus));
			}

			TextView MealTakeKindShortNameView = (TextView) v.findViewById(R.id.txtMealTakeKindShortName);
			if (MealTakeKindShortNameView != null) {
				int MealTakeKindShortNameColumnIndex = c.getColumnIndex("MealTakeKindShortName");
				String MealTakeKindShortName = c.getString(MealTakeKindShortNameColumnIndex);
				MealTakeKindShortNameView.setText(String.valueOf(MealTakeKindShortName));
			}

			TextView SaleKindNameView = (TextView) v.findViewById(R.id.txtSaleKindName);
			if (SaleKindNameView != null) {
				int SaleKindNameColumnIndex = c.getColumnIndex("SaleKindName");
				String SaleKindName = c.getString(SaleKindNameColumnIndex);
				SaleKindNameView.setText(String.valueOf(SaleKindName));
			}

			TextView MealFeeFlagView = (TextView) v.findViewById(R.id.txtMealFeeFlag);
			if (MealFeeFlagView != null) {
				int MealFeeFlagColumnIndex = c.getColumnIndex("MealFeeFlag");
				// Same > 0 integer-to-Boolean conversion as IsClosed, so the view shows "true" or
				// "false".
				Boolean MealFeeFlag = (c.getInt(MealFeeFlagColumnIndex) > 0);
				MealFeeFlagView.setText(String.valueOf(MealFeeFlag));
			}

			TextView AssembleFlagView = (TextView) v.findViewById(R.id.txtAssembleFlag);
			if (AssembleFlagView != null) {
				int AssembleFlagColumnIndex = c.getColumnIndex("AssembleFlag");
				Boolean AssembleFlag = (c.getInt(AssembleFlagColumnIndex) > 0);
				AssembleFlagView.setText(String.valueOf(AssembleFlag));
			}

			TextView MealSaleKindShortNameView = (TextView) v.findViewById(R.id.txtMealSaleKindShortName);
			if (MealSaleKindShortNameView != null) {
				int MealSaleKindShortNameColumnIndex = c.getColumnIndex("MealSaleKindShortName");
				String MealSaleKindShortName = c.getString(MealSaleKindShortNameColumnIndex);
				MealSaleKindShortNameView.setText(String.valueOf(MealSaleKindShortName));
			}

			TextView FeeKindIDView = (TextView) v.findViewById(R.id.txtFeeKindID);
			if (FeeKindIDView != null) {
				int FeeKindIDColumnIndex = c.getColumnIndex("FeeKindID");
				String FeeKindID = c.getString(FeeKindIDColumnIndex);
				FeeKindIDView.setText(String.valueOf(FeeKindID));
			}

			TextView IsSingleMealView = (TextView) v.findViewById(R.id.txtIsSingleMeal);
			if (IsSingleMealView != null) {
				int IsSingleMealColumnIndex = c.getColumnIndex("IsSingleMeal");
				// IsSingleMeal and IsLowestMeal follow the same flag rule: only a positive stored
				// integer yields "true".
				Boolean IsSingleMeal = (c.getInt(IsSingleMealColumnIndex) > 0);
				IsSingleMealView.setText(String.valueOf(IsSingleMeal));
			}

			TextView IsLowestMealView = (TextView) v.findViewById(R.id.txtIsLowestMeal);
			if (IsLowestMealView != null) {
				int IsLowestMealColumnIndex = c.getColumnIndex("IsLowestMeal");
				Boolean IsLowestMeal = (c.getInt(IsLowestMealColumnIndex) > 0);
				IsLowestMealView.setText(String.valueOf(IsLowestMeal));
			}

			TextView StoreUnitView = (TextView) v.findViewById(R.id.txtStoreUnit);
			if (StoreUnitView != null) {
				int StoreUnitColumnIndex = c.getColumnIndex("StoreUnit");
				String StoreUnit = c.getString(StoreUnitColumnIndex);
				StoreUnitView.setText(String.valueOf(StoreUnit));
			}

			TextView StoreKindNameView = (TextView) v.findViewById(R.id.txtStoreKindName);
			if (StoreKindNameView != null) {
				int StoreKindNameColumnIndex = c.getColumnIndex("StoreKindName");
				String StoreKindName = c.getString(StoreKindNameColumnIndex);
				StoreKindNameView.setText(String.valueOf(StoreKindName));
			}

			TextView StockAmountView = (TextView) v.findViewById(R.id.txtStockAmount);
			if (StockAmountView != null) {
				int StockAmountColumnIndex = c.getColumnIndex("StockAmount");
				// StockAmount goes through getLong, so it is shown as a whole number with no
				// decimal point, unlike the float UnitPrice.
				Long StockAmount = c.getLong(StockAmountColumnIndex);
				StockAmountView.setText(String.valueOf(StockAmount));
			}

			TextView OutOfStockView = (TextView) v.findViewById(R.id.txtOutOfStock);
			if (OutOfStockView != null) {
				int OutOfStockColumnIndex = c.getColumnIndex("OutOfStock");
				// Last field bound. The flag is again shown as "true" only for a positive stored
				// integer, and views the layout lacks are simply left out.
				Boolean OutOfStock = (c.getInt(OutOfStockColumnIndex) > 0);
				OutOfStockView.setText(String.valueOf(OutOfStock));
			}

		}
	}
}
