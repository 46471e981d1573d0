/*
 * Adapts a List of MenuDisplay to list rows showing three text fields: id, BrandNo and
 * DisplayKindID. Inflated rows are reused through a ViewHolder stored in each row's tag. The list
 * starts empty and is replaced wholesale by update, which keeps the caller's reference, so the
 * caller may change the list and then call notifyDataSetChanged. Inside a Spinner, rows come from
 * getDropDownView instead.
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

public class MenuDisplayBaseAdapter extends BaseAdapter 
implements SpinnerAdapter {

	private final Context context;
	/**
	 * Starts empty rather than null, so getCount returns 0 before the first update.
	 */
	private List<MenuDisplay> list = Collections.emptyList();

	public MenuDisplayBaseAdapter(Context context) {
		this.context = context;
	}

	public void update(List<MenuDisplay> list) {
		ThreadPreconditions.checkOnMainThread();
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MenuDisplay getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, not the database id.
		return position;
	}

	/**
	 * Holds the three TextViews of one row so a recycled row skips the findViewById lookups.
	 */
	private static class ViewHolder {
		public final TextView _idView;
		public final TextView BrandNoView;
		public final TextView DisplayKindIDView;


		public ViewHolder(TextView _idView,
		TextView BrandNoView,
		TextView DisplayKindIDView) {

			this._idView = _idView;
			this.BrandNoView = BrandNoView;
			this.DisplayKindIDView = DisplayKindIDView;
		}

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView textView = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null); 
		return textView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (parent instanceof Spinner) {
			return getDropDownView(position, convertView, parent);
		}

		TextView _idView;
		TextView BrandNoView;
		TextView DisplayKindIDView;

		// A null convertView means there is no row to recycle, so one is inflated and tagged.
		// Otherwise the tag set on an earlier call holds the views.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_menu_display, parent, false);
			_idView = (TextView) convertView.findViewById(R.id.txt_id);
			BrandNoView = (TextView) convertView.findViewById(R.id.txtBrandNo);
			DisplayKindIDView = (TextView) convertView.findViewById(R.id.txtDisplayKindID);
			convertView.setTag(new ViewHolder(_idView, BrandNoView,DisplayKindIDView));
		} else {
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			_idView = viewHolder._idView;
			BrandNoView = viewHolder.BrandNoView;
			DisplayKindIDView = viewHolder.DisplayKindIDView;
		}

		// getItem indexes straight into the list, so position must be below getCount.
		MenuDisplay item = getItem(position);

		_idView.setText(String.valueOf(item.getid()));
		BrandNoView.setText(String.valueOf(item.getBrandNo()));
		DisplayKindIDView.setText(String.valueOf(item.getDisplayKindID()));

		return convertView;
	}

}
