/*
 * Supplies a List<ComboItem> to a list view or a Spinner. update replaces the list and notifies
 * the views attached to it. getView takes one of two paths: under a Spinner parent it returns
 * getDropDownView's row; otherwise it inflates list_combo_item for each new row, stores that row's
 * twelve TextViews in a ViewHolder tag, and fills them from the item's getters. Ids are plain
 * positions.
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

public class ComboItemBaseAdapter extends BaseAdapter implements SpinnerAdapter {

	/**
	 * Starts as an empty immutable list, so getCount is 0 before the first update.
	 */
	private List<ComboItem> list = Collections.emptyList();
	private final Context context;

	public ComboItemBaseAdapter(Context context) {
		this.context = context;
	}

	public void update(List<ComboItem> list) {
		// The list is swapped only after the main-thread check, and notifyDataSetChanged then
		// makes attached views read count and items again.
		ThreadPreconditions.checkOnMainThread();
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public ComboItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not tied to items across updates.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		// Spinners route their closed-state view through the drop-down builder instead of the
		// field layout below.
		if (parent instanceof Spinner) {
			v = getDropDownView(position, convertView, parent);
		} else {

			TextView _idView;
			TextView IDView;
			TextView SetIDView;
			TextView MenuIDView;
			TextView ItemNoView;
			TextView ItemNameView;
			TextView UnitNameView;
			TextView PriceView;
			TextView CanDuplicateView;
			TextView MinQuantityView;
			TextView MaxQuantityView;
			TextView UnitQuantityView;

			// A new row looks up each TextView once, and the ViewHolder tag spares reused rows
			// from calling findViewById again.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_combo_item, parent, false);
				_idView = (TextView) convertView
						.findViewById(R.id.txt_id);
				IDView = (TextView) convertView
						.findViewById(R.id.txtID);
				SetIDView = (TextView) convertView
						.findViewById(R.id.txtSetID);
				MenuIDView = (TextView) convertView
						.findViewById(R.id.txtMenuID);
				ItemNoView = (TextView) convertView
						.findViewById(R.id.txtItemNo);
				ItemNameView = (TextView) convertView
						.findViewById(R.id.txtItemName);
				UnitNameView = (TextView) convertView
						.findViewById(R.id.txtUnitName);
				PriceView = (TextView) convertView
						.findViewById(R.id.txtPrice);
				CanDuplicateView = (TextView) convertView
						.findViewById(R.id.txtCanDuplicate);
				MinQuantityView = (TextView) convertView
						.findViewById(R.id.txtMinQuantity);
				MaxQuantityView = (TextView) convertView
						.findViewById(R.id.txtMaxQuantity);
				UnitQuantityView = (TextView) convertView
						.findViewById(R.id.txtUnitQuantity);

				convertView.setTag(new ViewHolder(_idView, IDView, SetIDView,
						MenuIDView, ItemNoView, ItemNameView, UnitNameView,
						PriceView, CanDuplicateView, MinQuantityView, MaxQuantityView, UnitQuantityView));

			} else {
				// A non-null convertView is expected to come from this method, so its tag is a
				// ViewHolder; any other view would fail the cast.
				ViewHolder viewHolder = (ViewHolder) convertView.getTag();
				_idView = viewHolder._idView;
				IDView = viewHolder.IDView;
				SetIDView = viewHolder.SetIDView;
				MenuIDView = viewHolder.MenuIDView;
				ItemNoView = viewHolder.ItemNoView;
				ItemNameView = viewHolder.ItemNameView;
				UnitNameView = viewHolder.UnitNameView;
				PriceView = viewHolder.PriceView;
				CanDuplicateView = viewHolder.CanDuplicateView;
				MinQuantityView = viewHolder.MinQuantityView;
				MaxQuantityView = viewHolder.MaxQuantityView;
				UnitQuantityView = viewHolder.UnitQuantityView;
			}

			final ComboItem item = getItem(position);

			// String.valueOf(Object) turns a null field into the text "null" instead of throwing.
			_idView.setText(String.valueOf(item.getid()));
			IDView.setText(String.valueOf(item.getID()));
			SetIDView.setText(String.valueOf(item.getSetID()));
			MenuIDView.setText(String.valueOf(item.getMenuID()));
			ItemNoView.setText(String.valueOf(item.getItemNo()));
			ItemNameView.setText(String.valueOf(item.getItemName()));
			UnitNameView.setText(String.valueOf(item.getUnitName()));
			PriceView.setText(String.valueOf(item.getPrice()));
			CanDuplicateView.setText(String.valueOf(item.getCanDuplicate()));
			MinQuantityView.setText(String.valueOf(item.getMinQuantity()));
			MaxQuantityView.setText(String.valueOf(item.getMaxQuantity()));
			UnitQuantityView.setText(String.valueOf(item.getUnitQuantity()));

			v = convertView;
		}

		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new platform drop-down row from simple_spinner_dropdown_item,
		// ignores convertView and returns the row.
		TextView w = (TextView) View.inflate(context,
				android.R.layout.simple_spinner_dropdown_item, null);
		return w;
	}

	/**
	 * Holds the twelve TextViews of one list_combo_item row, one for each ComboItem field, and is
	 * stored as that row's tag.
	 */
	private static class ViewHolder {

		public final TextView _idView;
		public final TextView IDView;
		public final TextView SetIDView;
		public final TextView MenuIDView;
		public final TextView ItemNoView;
		public final TextView ItemNameView;
		public final TextView UnitNameView;
		public final TextView PriceView;
		public final TextView CanDuplicateView;
		public final TextView MinQuantityView;
		public final TextView MaxQuantityView;
		public final TextView UnitQuantityView;

		public ViewHolder(TextView _idView, TextView IDView,
				TextView SetIDView, TextView MenuIDView, TextView ItemNoView,
				TextView ItemNameView, TextView UnitNameView,
				TextView PriceView, TextView CanDuplicateView,
				TextView MinQuantityView, TextView MaxQuantityView,
				TextView UnitQuantityView) {

			this._idView = _idView;
			this.IDView = IDView;
			this.SetIDView = SetIDView;
			this.MenuIDView = MenuIDView;
			this.ItemNoView = ItemNoView;
			this.ItemNameView = ItemNameView;
			this.UnitNameView = UnitNameView;
			this.PriceView = PriceView;
			this.CanDuplicateView = CanDuplicateView;
			this.MinQuantityView = MinQuantityView;
			this.MaxQuantityView = MaxQuantityView;
			this.UnitQuantityView = UnitQuantityView;

		}
	}
}
