/*
 * Shows a list of RoomSpend records in Android list and spinner widgets. update swaps in a new
 * list on the main thread and tells attached views to refresh, and getCount and getItem read from
 * that list. For a list row, getView inflates the row layout once per recycled view, caches its 41
 * TextViews in a ViewHolder tag, and fills each one with String.valueOf of one RoomSpend getter.
 * Inside a Spinner, getView hands off to getDropDownView, which inflates the platform drop-down
 * row layout. The list field is the only mutable state, and update replaces the reference each
 * time.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Also implements SpinnerAdapter so the same instance can back a Spinner, and getView checks the
 * parent's type to handle that case.
 */
public class RoomSpendBaseAdapter extends BaseAdapter implements
		SpinnerAdapter {
	/**
	 * Starts as an immutable empty list, so getCount returns 0 until the first update. After
	 * update it is the caller's own list, not a copy, so later changes the caller makes to it
	 * reach the screen only with another notifyDataSetChanged.
	 */
	private List<RoomSpend> list = Collections.emptyList();
	/**
	 * Used for every inflation in getView and getDropDownView and kept for the adapter's whole
	 * lifetime.
	 */
	private final Context context;

	public RoomSpendBaseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * persons must not be null, because getCount calls size on it. The main-thread check comes
	 * before the assignment because the framework reads list from the UI thread through getCount
	 * and getView without any locking.
	 */
	public void update(List<RoomSpend> persons) {
		ThreadPreconditions.checkOnMainThread();

		this.list = persons;
		// Makes attached views ask again for getCount and getView. Without it they keep drawing
		// rows from the old list and may request positions the new list lacks.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public RoomSpend getItem(int i) {
		// Follows the List.get contract, so any i outside 0 to getCount()-1 throws
		// IndexOutOfBoundsException.
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id, so an id names a record only while the list stays the
		// same. After update, id 3 refers to whatever record now sits at index 3.
		return i;
	}

	@Override
	public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
		// Each call inflates a new row with no parent. convertView and the position i are not
		// consulted, and the cast relies on the root of that platform layout being a TextView.
		return (TextView) View.inflate(context,
				android.R.layout.simple_spinner_dropdown_item, null);
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		// Inside a spinner the plain drop-down row is used instead of the full layout
		if (viewGroup instanceof Spinner) {
			// Returns before any ViewHolder work, so rows shown in a spinner never carry a
			// ViewHolder tag.
			return getDropDownView(i, convertView, viewGroup);
		}
		View view;
		// A new row is built only when the framework has no view to recycle. Passing viewGroup
		// with attachToRoot false applies the parent's layout params, and the adapter view itself
		// attaches the row.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.list_room_spend, viewGroup, false);

			// Each lookup is cast to TextView and done once per inflated row. Every id must exist
			// in list_room_spend, or the matching setText call below throws a
			// NullPointerException.
			TextView _idView = (TextView) view.findViewById(R.id.txt_id);
			TextView BillNoView = (TextView) view.findViewById(R.id.txtBillNo);
			TextView MealSerialNoView = (TextView) view.findViewById(R.id.txtMealSerialNo);
			TextView RoomNoView = (TextView) view.findViewById(R.id.txtRoomNo);
			TextView BrandNoView = (TextView) view.findViewById(R.id.txtBrandNo);
			TextView UnitPriceView = (TextView) view.findViewById(R.id.txtUnitPrice);
			TextView QuantityView = (TextView) view.findViewById(R.id.txtQuantity);
			TextView SaleKindIDView = (TextView) view.findViewById(R.id.txtSaleKindID);
			TextView TakeKindIDView = (TextView) view.findViewById(R.id.txtTakeKindID);
			TextView StoreKindIDView = (TextView) view.findViewById(R.id.txtStoreKindID);
			TextView ParentBrandNoView = (TextView) view.findViewById(R.id.txtParentBrandNo);
			TextView MealOutGroupView = (TextView) view.findViewById(R.id.txtMealOutGroup);
			TextView MealBatchNoView = (TextView) view.findViewById(R.id.txtMealBatchNo);
			TextView MealOutStationKindView = (TextView) view.findViewById(R.id.txtMealOutStationKind);
			TextView IsClosedView = (TextView) view.findViewById(R.id.txtIsClosed);
			TextView InvoiceIDView = (TextView) view.findViewById(R.id.txtInvoiceID);
			TextView ExchangedCountView = (TextView) view.findViewById(R.id.txtExchangedCount);
			TextView SeatPositionView = (TextView) view.findViewById(R.id.txtSeatPosition);
			TextView SourceMealSerialNoView = (TextView) view.findViewById(R.id.txtSourceMealSerialNo);
			TextView ParentMealSerialNoView = (TextView) view.findViewById(R.id.txtParentMealSerialNo);
			TextView CreateStationIDView = (TextView) view.findViewById(R.id.txtCreateStationID);
			TextView CreateOperatorView = (TextView) view.findViewById(R.id.txtCreateOperator);
			TextView CreateDateTimeView = (TextView) view.findViewById(R.id.txtCreateDateTime);
			TextView RecordFlagView = (TextView) view.findViewById(R.id.txtRecordFlag);
			TextView RecordDateTimeView = (TextView) view.findViewById(R.id.txtRecordDateTime);
			TextView LastOperatorView = (TextView) view.findViewById(R.id.txtLastOperator);
			TextView BrandNameView = (TextView) view.findViewById(R.id.txtBrandName);
			TextView TakeKindNameView = (TextView) view.findViewById(R.id.txtTakeKindName);
			TextView PlusOrMinusView = (TextView) view.findViewById(R.id.txtPlusOrMinus);
			TextView MealTakeKindShortNameView = (TextView) view.findViewById(R.id.txtMealTakeKindShortName);
			TextView SaleKindNameView = (TextView) view.findViewById(R.id.txtSaleKindName);
			TextView MealFeeFlagView = (TextView) view.findViewById(R.id.txtMealFeeFlag);
			TextView AssembleFlagView = (TextView) view.findViewById(R.id.txtAssembleFlag);
			TextView MealSaleKindShortNameView = (TextView) view.findViewById(R.id.txtMealSaleKindShortName);
			TextView FeeKindIDView = (TextView) view.findViewById(R.id.txtFeeKindID);
			TextView IsSingleMealView = (TextView) view.findViewById(R.id.txtIsSingleMeal);
			TextView IsLowestMealView = (TextView) view.findViewById(R.id.txtIsLowestMeal);
			TextView StoreUnitView = (TextView) view.findViewById(R.id.txtStoreUnit);
			TextView StoreKindNameView = (TextView) view.findViewById(R.id.txtStoreKindName);
			TextView StockAmountView = (TextView) view.findViewById(R.id.txtStockAmount);
			TextView OutOfStockView = (TextView) view.findViewById(R.id.txtOutOfStock);

			// The arguments must follow the ViewHolder constructor's parameter order exactly.
			// Every parameter is a TextView, so swapping two would still compile but would put
			// values under the wrong labels.
			view.setTag(new ViewHolder(_idView,BillNoView,MealSerialNoView,RoomNoView,BrandNoView,UnitPriceView,QuantityView,SaleKindIDView,TakeKindIDView,StoreKindIDView,ParentBrandNoView,MealOutGroupView,MealBatchNoView,MealOutStationKindView,IsClosedView,InvoiceIDView,ExchangedCountView,SeatPositionView,SourceMealSerialNoView,ParentMealSerialNoView,CreateStationIDView,CreateOperatorView,CreateDateTimeView,RecordFlagView,RecordDateTimeView,LastOperatorView,BrandNameView,TakeKindNameView,PlusOrMinusView,MealTakeKindShortNameView,SaleKindNameView,MealFeeFlagView,AssembleFlagView,MealSaleKindShortNameView,FeeKindIDView,IsSingleMealView,IsLowestMealView,StoreUnitView,StoreKindNameView,StockAmountView,OutOfStockView));
		} else {
			// A recycled row already holds the ViewHolder tag set when it was first inflated, so
			// none of the 41 findViewById lookups run again.
			view = convertView;
		}

		// The cast works only because every row built in the branch above gets a ViewHolder tag
		// before reaching here.
		ViewHolder holder = (ViewHolder) view.getTag();
		// Each field goes through String.valueOf, and getItem(i) is looked up again for each of
		// the 41 fields. When a getter returns an object reference that is null, the view shows
		// the four letters null rather than empty text.
		holder._idView.setText(String.valueOf(getItem(i).getid()));
		holder.BillNoView.setText(String.valueOf(getItem(i).getBillNo()));
		holder.MealSerialNoView.setText(String.valueOf(getItem(i).getMealSerialNo()));
		holder.RoomNoView.setText(String.valueOf(getItem(i).getRoomNo()));
		holder.BrandNoView.setText(String.valueOf(getItem(i).getBrandNo()));
		// Shows the price exactly as String.valueOf renders it, with no currency or rounding. If
		// the getter returns a double 12.5, the text is 12.5, and 12.0 shows as 12.0.
		holder.UnitPriceView.setText(String.valueOf(getItem(i).getUnitPrice()));
		holder.QuantityView.setText(String.valueOf(getItem(i).getQuantity()));
		holder.SaleKindIDView.setText(String.valueOf(getItem(i).getSaleKindID()));
		holder.TakeKindIDView.setText(String.valueOf(getItem(i).getTakeKindID()));
		holder.StoreKindIDView.setText(String.valueOf(getItem(i).getStoreKindID()));
		holder.ParentBrandNoView.setText(String.valueOf(getItem(i).getParentBrandNo()));
		holder.MealOutGroupView.setText(String.valueOf(getItem(i).getMealOutGroup()));
		holder.MealBatchNoView.setText(String.valueOf(getItem(i).getMealBatchNo()));
		holder.MealOutStationKindView.setText(String.valueOf(getItem(i).getMealOutStationKind()));
		holder.IsClosedView.setText(String.valueOf(getItem(i).getIsClosed()));
		holder.InvoiceIDView.setText(String.valueOf(getItem(i).getInvoiceID()));
		holder.ExchangedCountView.setText(String.valueOf(getItem(i).getExchangedCount()));
		holder.SeatPositionView.setText(String.valueOf(getItem(i).getSeatPosition()));
		holder.SourceMealSerialNoView.setText(String.valueOf(getItem(i).getSourceMealSerialNo()));
		holder.ParentMealSerialNoView.setText(String.valueOf(getItem(i).getParentMealSerialNo()));
		holder.CreateStationIDView.setText(String.valueOf(getItem(i).getCreateStationID()));
		holder.CreateOperatorView.setText(String.valueOf(getItem(i).getCreateOperator()));
		// Dates and times are also rendered with String.valueOf, so the format depends entirely on
		// the getter's return type and its toString.
		holder.CreateDateTimeView.setText(String.valueOf(getItem(i).getCreateDateTime()));
		holder.RecordFlagView.setText(String.valueOf(getItem(i).getRecordFlag()));
		holder.RecordDateTimeView.setText(String.valueOf(getItem(i).getRecordDateTime()));
		holder.LastOperatorView.setText(String.valueOf(getItem(i).getLastOperator()));
		holder.BrandNameView.setText(String.valueOf(getItem(i).getBrandName()));
		holder.TakeKindNameView.setText(String.valueOf(getItem(i).getTakeKindName()));
		holder.PlusOrMinusView.setText(String.valueOf(getItem(i).getPlusOrMinus()));
		holder.MealTakeKindShortNameView.setText(String.valueOf(getItem(i).getMealTakeKindShortName()));
		holder.SaleKindNameView.setText(String.valueOf(getItem(i).getSaleKindName()));
		holder.MealFeeFlagView.setText(String.valueOf(getItem(i).getMealFeeFlag()));
		holder.AssembleFlagView.setText(String.valueOf(getItem(i).getAssembleFlag()));
		holder.MealSaleKindShortNameView.setText(String.valueOf(getItem(i).getMealSaleKindShortName()));
		holder.FeeKindIDView.setText(String.valueOf(getItem(i).getFeeKindID()));
		holder.IsSingleMealView.setText(String.valueOf(getItem(i).getIsSingleMeal()));
		holder.IsLowestMealView.setText(String.valueOf(getItem(i).getIsLowestMeal()));
		holder.StoreUnitView.setText(String.valueOf(getItem(i).getStoreUnit()));
		holder.StoreKindNameView.setText(String.valueOf(getItem(i).getStoreKindName()));
		holder.StockAmountView.setText(String.valueOf(getItem(i).getStockAmount()));
		// The last setText. A recycled row is fully overwritten here, because each cached view
		// gets a new value, so nothing from the previous record stays visible.
		holder.OutOfStockView.setText(String.valueOf(getItem(i).getOutOfStock()));

		// The framework attaches or reuses this view, and the same instance may come back later as
		// convertView for a different position.
		return view;
	}

	/**
	 * Static, so it holds no reference to the adapter. It bundles one TextView per displayed
	 * RoomSpend field, is set as the row's tag once when the row is inflated, and is never
	 * replaced.
	 */
	private static class ViewHolder {
		public final TextView _idView;
		public final TextView BillNoView;
		public final TextView MealSerialNoView;
		public final TextView RoomNoView;
		public final TextView BrandNoView;
		public final TextView UnitPriceView;
		public final TextView QuantityView;
		public final TextView SaleKindIDView;
		public final TextView TakeKindIDView;
		public final TextView StoreKindIDView;
		public final TextView ParentBrandNoView;
		public final TextView MealOutGroupView;
		public final TextView MealBatchNoView;
		public final TextView MealOutStationKindView;
		public final TextView IsClosedView;
		public final TextView InvoiceIDView;
		public final TextView ExchangedCountView;
		public final TextView SeatPositionView;
		public final TextView SourceMealSerialNoView;
		public final TextView ParentMealSerialNoView;
		public final TextView CreateStationIDView;
		public final TextView CreateOperatorView;
		public final TextView CreateDateTimeView;
		public final TextView RecordFlagView;
		public final TextView RecordDateTimeView;
		public final TextView LastOperatorView;
		public final TextView BrandNameView;
		public final TextView TakeKindNameView;
		public final TextView PlusOrMinusView;
		public final TextView MealTakeKindShortNameView;
		public final TextView SaleKindNameView;
		public final TextView MealFeeFlagView;
		public final TextView AssembleFlagView;
		public final TextView MealSaleKindShortNameView;
		public final TextView FeeKindIDView;
		public final TextView IsSingleMealView;
		public final TextView IsLowestMealView;
		public final TextView StoreUnitView;
		public final TextView StoreKindNameView;
		public final TextView StockAmountView;
		public final TextView OutOfStockView;

		/**
		 * A positional constructor with 41 parameters of the same type. Each is stored in the
		 * field of the same name, and the call in getView must list them in exactly this order.
		 */
		public ViewHolder(TextView _idView, TextView BillNoView, TextView MealSerialNoView, TextView RoomNoView, TextView BrandNoView, TextView UnitPriceView, TextView QuantityView, TextView SaleKindIDView, TextView TakeKindIDView, TextView StoreKindIDView, TextView ParentBrandNoView, TextView MealOutGroupView, TextView MealBatchNoView, TextView MealOutStationKindView, TextView IsClosedView, TextView InvoiceIDView, TextView ExchangedCountView, TextView SeatPositionView, TextView SourceMealSerialNoView, TextView ParentMealSerialNoView, TextView CreateStationIDView, TextView CreateOperatorView, TextView CreateDateTimeView, TextView RecordFlagView, TextView RecordDateTimeView, TextView LastOperatorView, TextView BrandNameView, TextView TakeKindNameView, TextView PlusOrMinusView, TextView MealTakeKindShortNameView, TextView SaleKindNameView, TextView MealFeeFlagView, TextView AssembleFlagView, TextView MealSaleKindShortNameView, TextView FeeKindIDView, TextView IsSingleMealView, TextView IsLowestMealView, TextView StoreUnitView, TextView StoreKindNameView, TextView StockAmountView, TextView OutOfStockView) {
			this._idView = _idView;
			this.BillNoView = BillNoView;
			this.MealSerialNoView = MealSerialNoView;
			this.RoomNoView = RoomNoView;
			this.BrandNoView = BrandNoView;
			this.UnitPriceView = UnitPriceView;
			this.QuantityView = QuantityView;
			this.SaleKindIDView = SaleKindIDView;
			this.TakeKindIDView = TakeKindIDView;
			this.StoreKindIDView = StoreKindIDView;
			this.ParentBrandNoView = ParentBrandNoView;
			this.MealOutGroupView = MealOutGroupView;
			this.MealBatchNoView = MealBatchNoView;
			this.MealOutStationKindView = MealOutStationKindView;
			this.IsClosedView = IsClosedView;
			this.InvoiceIDView = InvoiceIDView;
			this.ExchangedCountView = ExchangedCountView;
			this.SeatPositionView = SeatPositionView;
			this.SourceMealSerialNoView = SourceMealSerialNoView;
			this.ParentMealSerialNoView = ParentMealSerialNoView;
			this.CreateStationIDView = CreateStationIDView;
			this.CreateOperatorView = CreateOperatorView;
			this.CreateDateTimeView = CreateDateTimeView;
			this.RecordFlagView = RecordFlagView;
			this.RecordDateTimeView = RecordDateTimeView;
			this.LastOperatorView = LastOperatorView;
			this.BrandNameView = BrandNameView;
			this.TakeKindNameView = TakeKindNameView;
			this.PlusOrMinusView = PlusOrMinusView;
			this.MealTakeKindShortNameView = MealTakeKindShortNameView;
			this.SaleKindNameView = SaleKindNameView;
			this.MealFeeFlagView = MealFeeFlagView;
			this.AssembleFlagView = AssembleFlagView;
			this.MealSaleKindShortNameView = MealSaleKindShortNameView;
			this.FeeKindIDView = FeeKindIDView;
			this.IsSingleMealView = IsSingleMealView;
			this.IsLowestMealView = IsLowestMealView;
			this.StoreUnitView = StoreUnitView;
			this.StoreKindNameView = StoreKindNameView;
			this.StockAmountView = StockAmountView;
			this.OutOfStockView = OutOfStockView;
		}
	}
}
