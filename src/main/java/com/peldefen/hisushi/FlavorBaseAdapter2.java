/*
 * Binds a list of MenuFlavorItem entries to rows that each show a flavor name and a Switch.
 * Flipping a switch writes the new state into that item's Selected field, so the caller's list
 * holds the selection, not the adapter. Row views are recycled: a ViewHolder stored as the view
 * tag keeps the two child views so they are looked up only once per inflated row.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class FlavorBaseAdapter2 extends BaseAdapter {

	private List<MenuFlavorItem> list = Collections.emptyList();
	private final Context context;

	public FlavorBaseAdapter2(Context context, List<MenuFlavorItem> list) {
		this.context = context;
		// Keeps the caller's list by reference, replacing the empty default, so changes made
		// through the switches are visible to the caller; a null list makes getCount throw.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MenuFlavorItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final TextView _txtFlavorName;
		final Switch _switchFlavor;

		if (convertView == null) {
			// Inflated only when there is no recycled view; attachToRoot is false because the list
			// view adds the row itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_flavor2, parent, false);
			_txtFlavorName = (TextView) convertView
					.findViewById(R.id.txtFlavorName);
			_switchFlavor=(Switch)convertView.findViewById(R.id.switchFlavor);

			// Set the tag on the convertView
			convertView.setTag(new ViewHolder(_txtFlavorName,_switchFlavor));
		} else {
			// Just hook them up from the tag object, as Android
			// will reuse recycled convertView from the Queue
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			_txtFlavorName = viewHolder._txtFlavorName;
			_switchFlavor=viewHolder._switchFlavor;
		}
		
		final MenuFlavorItem item=getItem(position);
		_txtFlavorName.setText(item.FlavorName);
		
		Boolean selected=item.Selected;
		// A recycled switch still holds the listener for its previous item. Removing it before
		// setChecked stops that update from being written into the old item's Selected field.
		_switchFlavor.setOnCheckedChangeListener(null);
		_switchFlavor.setChecked(selected);
		_switchFlavor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Updates the captured item for this row, not whatever item the view shows later.
				item.Selected=isChecked;
			}
		});
		

		return convertView;
	}

	// View holder member
	private static class ViewHolder {

		public final TextView _txtFlavorName;
		public final Switch _switchFlavor;

		public ViewHolder(TextView txtFlavorName,Switch switchFlavor) {
			this._txtFlavorName = txtFlavorName;
			this._switchFlavor = switchFlavor;
		}
	}

}
