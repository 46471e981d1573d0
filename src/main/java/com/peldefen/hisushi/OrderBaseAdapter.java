/*
 * Feeds a ListView or Spinner from an in-memory list of Order objects, one row per order. update
 * swaps in a new list on the main thread and triggers a redraw. getView then picks one of two row
 * layouts by the item's menu type, caches the row's twenty TextViews in a ViewHolder stored as the
 * row's tag, and fills them with the order's fields as text. getItemViewType and getViewTypeCount
 * report the same two-way split, so a recycled row always comes back with the layout its holder
 * was built for. When the parent is a Spinner, rows come from getDropDownView instead.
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

public class OrderBaseAdapter extends BaseAdapter implements SpinnerAdapter {
	/**
	 * Holds a row's TextViews, found once when the row is inflated, so reusing the row skips the
	 * twenty findViewById lookups; it is attached with setTag and read back with getTag.
	 */
	private static class ViewHolder {
		public final TextView _idView;
		public final TextView OrderIDView;
		public final TextView RoomNoView;
		public final TextView SerialNoView;
		public final TextView BrandNoView;
		public final TextView BrandNameView;
		public final TextView PinyinView;
		public final TextView UnitNameView;
		public final TextView QuantityView;
		public final TextView MemoView;
		public final TextView ParentOrderIDView;
		public final TextView ParentBrandNoView;
		public final TextView ParentMealSerialNoView;
		public final TextView CategoryIDView;
		public final TextView CategoryNameView;
		public final TextView SalePriceView;
		public final TextView IsComboView;
		public final TextView PrintGroupIDView;
		public final TextView ExtraView;
		public final TextView OrderDateTimeView;

		public ViewHolder(TextView _idView, TextView OrderIDView,
				TextView RoomNoView, TextView SerialNoView,
				TextView BrandNoView, TextView BrandNameView,
				TextView PinyinView, TextView UnitNameView,
				TextView QuantityView, TextView MemoView,
				TextView ParentOrderIDView, TextView ParentBrandNoView,
				TextView ParentMealSerialNoView, TextView CategoryIDView,
				TextView CategoryNameView, TextView SalePriceView,
				TextView IsComboView, TextView PrintGroupIDView,
				TextView ExtraView, TextView OrderDateTimeView) {
			this._idView = _idView;
			this.OrderIDView = OrderIDView;
			this.RoomNoView = RoomNoView;
			this.SerialNoView = SerialNoView;
			this.BrandNoView = BrandNoView;
			this.BrandNameView = BrandNameView;
			this.PinyinView = PinyinView;
			this.UnitNameView = UnitNameView;
			this.QuantityView = QuantityView;
			this.MemoView = MemoView;
			this.ParentOrderIDView = ParentOrderIDView;
			this.ParentBrandNoView = ParentBrandNoView;
			this.ParentMealSerialNoView = ParentMealSerialNoView;
			this.CategoryIDView = CategoryIDView;
			this.CategoryNameView = CategoryNameView;
			this.SalePriceView = SalePriceView;
			this.IsComboView = IsComboView;
			this.PrintGroupIDView = PrintGroupIDView;
			this.ExtraView = ExtraView;
			this.OrderDateTimeView = OrderDateTimeView;
		}
	}
	/**
	 * Starts as an immutable empty list so getCount returns 0 before the first update instead of
	 * failing on null.
	 */
	private List<Order> list = Collections.emptyList();
	private final Context context;
	
	/**
	 * Inflates a new platform dropdown TextView on every call; position and convertView are not
	 * used and no text is set here.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		TextView txt = (TextView) View.inflate(context,
				android.R.layout.simple_spinner_dropdown_item, null);
		return txt;
	}

	public OrderBaseAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Must run on the main thread, as the check enforces. The caller's list is kept by reference,
	 * not copied, and notifyDataSetChanged makes attached views call getCount and getView again.
	 */
	public void update(List<Order> list) {
		ThreadPreconditions.checkOnMainThread();
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the current list.
	 */
	@Override
	public Order getItem(int position) {
		return list.get(position);
	}

	/**
	 * Uses the position as the id, so ids are not stable across update calls: after an item is
	 * inserted at the front, every later item gets a new id.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A Spinner parent gets the dropdown view instead of a detail row.
		if (parent instanceof Spinner) {
			return getDropDownView(position, convertView, parent);
		}
		final TextView _idView;
		final TextView OrderIDView;
		final TextView RoomNoView;
		final TextView SerialNoView;
		final TextView BrandNoView;
		final TextView BrandNameView;
		final TextView PinyinView;
		final TextView UnitNameView;
		final TextView QuantityView;
		final TextView MemoView;
		final TextView ParentOrderIDView;
		final TextView ParentBrandNoView;
		final TextView ParentMealSerialNoView;
		final TextView CategoryIDView;
		final TextView CategoryNameView;
		final TextView SalePriceView;
		final TextView IsComboView;
		final TextView PrintGroupIDView;
		final TextView ExtraView;
		final TextView OrderDateTimeView;
		Order item = getItem(position);
		// A null convertView means no recycled row is available; otherwise the framework hands
		// back a row of the same view type, so its tag holder matches the layout.
		if (convertView == null) 
		{
			// Primary items use list_order and every other type uses list_order_sub_item; this
			// split must match getItemViewType.
			if (item.getType() == MenuItemType.Primary) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_order, parent, false);
			}
			else
			{  
		    	convertView = LayoutInflater.from(context).inflate(
						R.layout.list_order_sub_item, parent, false);
			}
			
			// Both layouts must contain all twenty ids, because each found view is used below
			// without a null check.
			_idView = (TextView) convertView.findViewById(R.id.txt_id);
			OrderIDView = (TextView)convertView.findViewById(R.id.txtOrderID);
			RoomNoView = (TextView)convertView.findViewById(R.id.txtRoomNo);
			SerialNoView = (TextView)convertView.findViewById(R.id.txtSerialNo);
			BrandNoView = (TextView)convertView.findViewById(R.id.txtBrandNo);
			BrandNameView = (TextView)convertView.findViewById(R.id.txtBrandName);
			PinyinView = (TextView)convertView.findViewById(R.id.txtPinyin);
			UnitNameView = (TextView)convertView.findViewById(R.id.txtUnitName);
			QuantityView = (TextView)convertView.findViewById(R.id.txtQuantity);
			MemoView = (TextView)convertView.findViewById(R.id.txtMemo);
			ParentOrderIDView = (TextView)convertView.findViewById(R.id.txtParentOrderID);
			ParentBrandNoView = (TextView)convertView.findViewById(R.id.txtParentBrandNo);
			ParentMealSerialNoView = (TextView)convertView.findViewById(R.id.txtParentMealSerialNo);
			CategoryIDView = (TextView)convertView.findViewById(R.id.txtCategoryID);
			CategoryNameView = (TextView)convertView.findViewById(R.id.txtCategoryName);
			SalePriceView = (TextView)convertView.findViewById(R.id.txtSalePrice);
			IsComboView = (TextView)convertView.findViewById(R.id.txtIsCombo);
			PrintGroupIDView = (TextView)convertView.findViewById(R.id.txtPrintGroupID);
			ExtraView = (TextView)convertView.findViewById(R.id.txtExtra);
			OrderDateTimeView = (TextView)convertView.findViewById(R.id.txtOrderDateTime);

			convertView.setTag(new ViewHolder(_idView,OrderIDView,RoomNoView,SerialNoView,BrandNoView,BrandNameView,PinyinView,UnitNameView,QuantityView,MemoView,ParentOrderIDView,ParentBrandNoView,ParentMealSerialNoView,CategoryIDView,CategoryNameView,SalePriceView,IsComboView,PrintGroupIDView,ExtraView,OrderDateTimeView));
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			_idView = viewHolder._idView;
			OrderIDView = viewHolder.OrderIDView;
			RoomNoView = viewHolder.RoomNoView;
			SerialNoView = viewHolder.SerialNoView;
			BrandNoView = viewHolder.BrandNoView;
			BrandNameView = viewHolder.BrandNameView;
			PinyinView = viewHolder.PinyinView;
			UnitNameView = viewHolder.UnitNameView;
			QuantityView = viewHolder.QuantityView;
			MemoView = viewHolder.MemoView;
			ParentOrderIDView = viewHolder.ParentOrderIDView;
			ParentBrandNoView = viewHolder.ParentBrandNoView;
			ParentMealSerialNoView = viewHolder.ParentMealSerialNoView;
			CategoryIDView = viewHolder.CategoryIDView;
			CategoryNameView = viewHolder.CategoryNameView;
			SalePriceView = viewHolder.SalePriceView;
			IsComboView = viewHolder.IsComboView;
			PrintGroupIDView = viewHolder.PrintGroupIDView;
			ExtraView = viewHolder.ExtraView;
			OrderDateTimeView = viewHolder.OrderDateTimeView;
		}

				_idView.setText(String.valueOf(item.getid()));				
				OrderIDView.setText(String.valueOf(item.getOrderID()));
				RoomNoView.setText(String.valueOf(item.getRoomNo()));
				SerialNoView.setText(String.valueOf(item.getSerialNo()));
				BrandNoView.setText(String.valueOf(item.getBrandNo()));
				BrandNameView.setText(String.valueOf(item.getBrandName()));
				// On-the-house items get the suffix "(招)" appended to the brand name, overwriting
				// the plain name set just above.
				if (item.getIsOnTheHouse())
				{
					BrandNameView.setText(String.valueOf(item.getBrandName())+"(招)");
				}
				PinyinView.setText(String.valueOf(item.getPinyin()));
				UnitNameView.setText(String.valueOf(item.getUnitName()));
				QuantityView.setText(String.valueOf(item.getQuantity()));
				MemoView.setText(String.valueOf(item.getMemo()));
				ParentOrderIDView.setText(String.valueOf(item.getParentOrderID()));
				ParentBrandNoView.setText(String.valueOf(item.getParentBrandNo()));
				ParentMealSerialNoView.setText(String.valueOf(item.getParentMealSerialNo()));
				CategoryIDView.setText(String.valueOf(item.getCategoryID()));
				CategoryNameView.setText(String.valueOf(item.getCategoryName()));
				// "%.0f" rounds to a whole number using the default locale, e.g. 12.5 shows as
				// "13" and 12.4 as "12".
				SalePriceView.setText(String.format("%.0f" ,item.getSalePrice()));
				IsComboView.setText(String.valueOf(item.getIsCombo()));
				PrintGroupIDView.setText(String.valueOf(item.getPrintGroupID()));
				ExtraView.setText(String.valueOf(item.getExtra()));
				OrderDateTimeView.setText(String.valueOf(item.getOrderDateTime()));
				
				// Sub-items always show a price of 0, overwriting the formatted sale price set
				// above.
				if (item.getType() ==  MenuItemType.SubItem)
		        	SalePriceView.setText(String.valueOf(0));
		return convertView;
	}
	
	/**
	 * Returns 0 for Primary and 1 for any other type; the result must stay within 0 to
	 * getViewTypeCount() minus 1.
	 */
	@Override
	public int getItemViewType(int position) {
		Order item = getItem(position);

		return (item.getType() == MenuItemType.Primary ? 0 : 1);
	}

	/**
	 * Two types, matching the two row layouts chosen in getView.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
