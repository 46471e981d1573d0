/*
 * Fills list row views from the rows of a database cursor. The adapter keeps the layout resource
 * id it was built with, and newView inflates a fresh row from it. bindView then copies the current
 * cursor row into that view. A CheckedTextView row only gets fixed text. Any other row is searched
 * for a known set of TextView ids, and each one found gets the value of the matching named column
 * as text. The cursor must already be positioned on the row being bound when bindView runs.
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

public class MealTakenCursorAdapter extends SimpleCursorAdapter  {

	/**
	 * Layout resource id kept for newView, which inflates it for every new row; it is the same id
	 * handed to the superclass.
	 */
	private int layout;
	
	/**
	 * The from/to arrays go only to the superclass; the overridden bindView ignores them and
	 * matches views to columns by its own fixed id-to-name pairs.
	 */
	public MealTakenCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
	}

	/**
	 * Inflates with attachToRoot false: the list attaches the returned row itself, while passing
	 * parent still lets the root element's layout params resolve against it.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(this.layout, parent, false);
		return v;
	}

	/**
	 * Runs for each row after newView or on a recycled row, so every view it finds is overwritten
	 * from the current cursor position and no value from an earlier row survives in a view it
	 * handles.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {
		// A CheckedTextView row gets a fixed text; other rows fill every column view present in the layout.
		if (v instanceof CheckedTextView) { 
			// The text is a constant, so the cursor is never read for this kind of row and every
			// checked row shows the same label.
			String value = "DefaultValue";
			((CheckedTextView) v).setText(value); 
		} else {
			// Each block looks its view up by id and skips it when the layout lacks it, so one
			// adapter serves layouts that show any subset of these columns.
			TextView _idView = (TextView) v.findViewById(R.id.txt_id);
			if (_idView != null) {
				// Precondition: when the layout holds this view the cursor must contain a column
				// with exactly this name, because getColumnIndex returns -1 for a missing column
				// and that index is passed straight to the getter.
				int _idColumnIndex = c.getColumnIndex("_id");
				Long _id = c.getLong(_idColumnIndex);
				_idView.setText(String.valueOf(_id));
			}
			
			TextView BillNoView = (TextView) v.findViewById(R.id.txtBillNo);
			if (BillNoView != null) {
				int BillNoColumnIndex = c.getColumnIndex("BillNo");
				// String.valueOf with a String argument resolves to the Object overload, so a null
				// column value shows as the text "null" rather than an empty field.
				String BillNo = c.getString(BillNoColumnIndex);
				BillNoView.setText(String.valueOf(BillNo));
			}
					
			TextView MealSerialNoView = (TextView) v.findViewById(R.id.txtMealSerialNo);
			if (MealSerialNoView != null) {
				int MealSerialNoColumnIndex = c.getColumnIndex("MealSerialNo");
				Long MealSerialNo = c.getLong(MealSerialNoColumnIndex);
				MealSerialNoView.setText(String.valueOf(MealSerialNo));
			}
			
			TextView BrandNoView = (TextView) v.findViewById(R.id.txtBrandNo);
			if (BrandNoView != null) {
				int BrandNoColumnIndex = c.getColumnIndex("BrandNo");
				String BrandNo = c.getString(BrandNoColumnIndex);
				BrandNoView.setText(String.valueOf(BrandNo));
			}
			
			TextView UnitPriceView = (TextView) v.findViewById(R.id.txtUnitPrice);
			if (UnitPriceView != null) {
				int UnitPriceColumnIndex = c.getColumnIndex("UnitPrice");
				// Read as a float and printed through Float.toString, so a stored 12.5 shows as
				// "12.5" and a stored 12 shows as "12.0".
				Float UnitPrice = c.getFloat(UnitPriceColumnIndex);
				UnitPriceView.setText(String.valueOf(UnitPrice));
			}
			TextView QuantityView = (TextView) v.findViewById(R.id.txtQuantity);
			if (QuantityView != null) {
				int QuantityColumnIndex = c.getColumnIndex("Quantity");
				// Integer columns are read as long and boxed; String.valueOf on the Long prints
				// plain digits, for example 3 shows as "3".
				Long Quantity = c.getLong(QuantityColumnIndex);
				QuantityView.setText(String.valueOf(Quantity));
			}
			TextView SaleKindIDView = (TextView) v.findViewById(R.id.txtSaleKindID);
			if (SaleKindIDView != null) {
				int SaleKindIDColumnIndex = c.getColumnIndex("SaleKindID");
				String SaleKindID = c.getString(SaleKindIDColumnIndex);
				SaleKindIDView.setText(String.valueOf(SaleKindID));
			}
			TextView TakeKindIDView = (TextView) v.findViewById(R.id.txtTakeKindID);
			if (TakeKindIDView != null) {
				int TakeKindIDColumnIndex = c.getColumnIndex("TakeKindID");
				String TakeKindID = c.getString(TakeKindIDColumnIndex);
				TakeKindIDView.setText(String.valueOf(TakeKindID));
			}
			TextView StoreKindIDView = (TextView) v.findViewById(R.id.txtStoreKindID);
			if (StoreKindIDView != null) {
				int StoreKindIDColumnIndex = c.getColumnIndex("StoreKindID");
				String StoreKindID = c.getString(StoreKindIDColumnIndex);
				StoreKindIDView.setText(String.valueOf(StoreKindID));
			}
			TextView ParentBrandNoView = (TextView) v.findViewById(R.id.txtParentBrandNo);
			if (ParentBrandNoView != null) {
				int ParentBrandNoColumnIndex = c.getColumnIndex("ParentBrandNo");
				String ParentBrandNo = c.getString(ParentBrandNoColumnIndex);
				ParentBrandNoView.setText(String.valueOf(ParentBrandNo));
			}
			TextView MealOutGroupView = (TextView) v.findViewById(R.id.txtMealOutGroup);
			if (MealOutGroupView != null) {
				int MealOutGroupColumnIndex = c.getColumnIndex("MealOutGroup");
				Long MealOutGroup = c.getLong(MealOutGroupColumnIndex);
				MealOutGroupView.setText(String.valueOf(MealOutGroup));
			}
			TextView ParentMealSerialNoView = (TextView) v.findViewById(R.id.txtParentMealSerialNo);
			if (ParentMealSerialNoView != null) {
				int ParentMealSerialNoColumnIndex = c.getColumnIndex("ParentMealSerialNo");
				Long ParentMealSerialNo = c.getLong(ParentMealSerialNoColumnIndex);
				ParentMealSerialNoView.setText(String.valueOf(ParentMealSerialNo));
			}
			TextView HasSeasoningView = (TextView) v.findViewById(R.id.txtHasSeasoning);
			if (HasSeasoningView != null) {
				int HasSeasoningColumnIndex = c.getColumnIndex("HasSeasoning");
				// Flags are read as int and only a value above zero counts as true: 1 shows
				// "true", while 0 and -1 both show "false".
				Boolean HasSeasoning = (c.getInt(HasSeasoningColumnIndex) > 0) ? true : false;
                HasSeasoningView.setText(String.valueOf(HasSeasoning));
            }
			TextView CancelQuantityView = (TextView) v.findViewById(R.id.txtCancelQuantity);
			if (CancelQuantityView != null) {
				int CancelQuantityColumnIndex = c.getColumnIndex("CancelQuantity");
				Long CancelQuantity = c.getLong(CancelQuantityColumnIndex);
				CancelQuantityView.setText(String.valueOf(CancelQuantity));
			}
			TextView QuitQuantityView = (TextView) v.findViewById(R.id.txtQuitQuantity);
			if (QuitQuantityView != null) {
				int QuitQuantityColumnIndex = c.getColumnIndex("QuitQuantity");
				Long QuitQuantity = c.getLong(QuitQuantityColumnIndex);
				QuitQuantityView.setText(String.valueOf(QuitQuantity));
			}			
			TextView KitchenOutQuantityView = (TextView) v.findViewById(R.id.txtKitchenOutQuantity);
			if (KitchenOutQuantityView != null) {
				int KitchenOutQuantityColumnIndex = c.getColumnIndex("KitchenOutQuantity");
				Long KitchenOutQuantity = c.getLong(KitchenOutQuantityColumnIndex);
				KitchenOutQuantityView.setText(String.valueOf(KitchenOutQuantity));
			}			
			TextView BarOutQuantityView = (TextView) v.findViewById(R.id.txtBarOutQuantity);
			if (BarOutQuantityView != null) {
				int BarOutQuantityColumnIndex = c.getColumnIndex("BarOutQuantity");
				Long BarOutQuantity = c.getLong(BarOutQuantityColumnIndex);
				BarOutQuantityView.setText(String.valueOf(BarOutQuantity));
			}			
			TextView ServiceOutQuantityView = (TextView) v.findViewById(R.id.txtServiceOutQuantity);
			if (ServiceOutQuantityView != null) {
				int ServiceOutQuantityColumnIndex = c.getColumnIndex("ServiceOutQuantity");
				Long ServiceOutQuantity = c.getLong(ServiceOutQuantityColumnIndex);
				ServiceOutQuantityView.setText(String.valueOf(ServiceOutQuantity));
			}			
			TextView CashierOutQuantityView = (TextView) v.findViewById(R.id.txtCashierOutQuantity);
			if (CashierOutQuantityView != null) {
				int CashierOutQuantityColumnIndex = c.getColumnIndex("CashierOutQuantity");
				Long CashierOutQuantity = c.getLong(CashierOutQuantityColumnIndex);
				CashierOutQuantityView.setText(String.valueOf(CashierOutQuantity));
			}			
			TextView LeadingOutQuantityView = (TextView) v.findViewById(R.id.txtLeadingOutQuantity);
			if (LeadingOutQuantityView != null) {
				int LeadingOutQuantityColumnIndex = c.getColumnIndex("LeadingOutQuantity");
				Long LeadingOutQuantity = c.getLong(LeadingOutQuantityColumnIndex);
				LeadingOutQuantityView.setText(String.valueOf(LeadingOutQuantity));
			}						
			TextView OtherOutQuantityView = (TextView) v.findViewById(R.id.txtOtherOutQuantity);
			if (OtherOutQuantityView != null) {
				int OtherOutQuantityColumnIndex = c.getColumnIndex("OtherOutQuantity");
				Long OtherOutQuantity = c.getLong(OtherOutQuantityColumnIndex);
				OtherOutQuantityView.setText(String.valueOf(OtherOutQuantity));
			}	
			TextView CanOutMealView = (TextView) v.findViewById(R.id.txtCanOutMeal);
            if (CanOutMealView != null) {
                int CanOutMealColumnIndex = c.getColumnIndex("CanOutMeal");
                // Same flag rule as the seasoning column: any positive stored integer shows
                // "true", zero or negative shows "false".
                Boolean CanOutMeal = (c.getInt(CanOutMealColumnIndex) > 0) ? true : false;
                CanOutMealView.setText(String.valueOf(CanOutMeal));
            }

			TextView CanCancelMealView = (TextView) v.findViewById(R.id.txtCanCancelMeal);
            if (CanCancelMealView != null) {
                int CanCancelMealColumnIndex = c.getColumnIndex("CanCancelMeal");
                // Same positive-means-true rule; a stored 2 would also show "true", since only the
                // sign is tested.
                Boolean CanCancelMeal = (c.getInt(CanCancelMealColumnIndex) > 0) ? true : false;
                CanCancelMealView.setText(String.valueOf(CanCancelMeal));
            }       
		
			TextView CanQuitMealView = (TextView) v.findViewById(R.id.txtCanQuitMeal);
            if (CanQuitMealView != null) {
                int CanQuitMealColumnIndex = c.getColumnIndex("CanQuitMeal");
                // Same positive-means-true rule as the other flag columns.
                Boolean CanQuitMeal = (c.getInt(CanQuitMealColumnIndex) > 0) ? true : false;
                CanQuitMealView.setText(String.valueOf(CanQuitMeal));
            }               
			
		// Despite the shallower indentation these blocks are still inside the else branch, so
		// CheckedTextView rows skip them as well and only other row layouts get the name columns.
		TextView BrandNameView = (TextView) v.findViewById(R.id.txtBrandName);
		if (BrandNameView != null) {
			int BrandNameColumnIndex = c.getColumnIndex("BrandName");
			// Same null rule as the other string columns: a missing name is shown as the text
			// "null".
			String BrandName = c.getString(BrandNameColumnIndex);
			BrandNameView.setText(String.valueOf(BrandName));
		}
		
		TextView SaleKindNameView = (TextView) v.findViewById(R.id.txtSaleKindName);
		if (SaleKindNameView != null) {
			int SaleKindNameColumnIndex = c.getColumnIndex("SaleKindName");
			String SaleKindName = c.getString(SaleKindNameColumnIndex);
			SaleKindNameView.setText(String.valueOf(SaleKindName));
		}		
		
		// The short-name columns are looked up separately from the full names, so a layout may
		// show either one, both or neither.
		TextView SaleKindShortNameView = (TextView) v.findViewById(R.id.txtSaleKindShortName);
		if (SaleKindShortNameView != null) {
			int SaleKindShortNameColumnIndex = c.getColumnIndex("SaleKindShortName");
			String SaleKindShortName = c.getString(SaleKindShortNameColumnIndex);
			SaleKindShortNameView.setText(String.valueOf(SaleKindShortName));
		}				
		
		TextView TakeKindNameView = (TextView) v.findViewById(R.id.txtTakeKindName);
		if (TakeKindNameView != null) {
			int TakeKindNameColumnIndex = c.getColumnIndex("TakeKindName");
			String TakeKindName = c.getString(TakeKindNameColumnIndex);
			TakeKindNameView.setText(String.valueOf(TakeKindName));
		}	
		
		TextView TakeKindShortNameView = (TextView) v.findViewById(R.id.txtTakeKindShortName);
		if (TakeKindShortNameView != null) {
			int TakeKindShortNameColumnIndex = c.getColumnIndex("TakeKindShortName");
			String TakeKindShortName = c.getString(TakeKindShortNameColumnIndex);
			TakeKindShortNameView.setText(String.valueOf(TakeKindShortName));
		}			
		
		
		// Read as long like the other serial-number columns, so a layout holding this view needs
		// the column in the query even if it is never filled for most rows.
		TextView SourceMealSerialNoView = (TextView) v.findViewById(R.id.txtSourceMealSerialNo);
		if (SourceMealSerialNoView != null) {
			int SourceMealSerialNoColumnIndex = c.getColumnIndex("SourceMealSerialNo");
			Long SourceMealSerialNo = c.getLong(SourceMealSerialNoColumnIndex);
			SourceMealSerialNoView.setText(String.valueOf(SourceMealSerialNo));
		}	
		
		// Last lookup in the else branch; any further column needs its own block here, with a view
		// id and column name that match exactly.
		TextView CreateOperatorView = (TextView) v.findViewById(R.id.txtCreateOperator);
		if (CreateOperatorView != null) {
			int CreateOperatorColumnIndex = c.getColumnIndex("CreateOperator");
			String CreateOperator = c.getString(CreateOperatorColumnIndex);
			CreateOperatorView.setText(String.valueOf(CreateOperator));
		}					
		}
	}

}
