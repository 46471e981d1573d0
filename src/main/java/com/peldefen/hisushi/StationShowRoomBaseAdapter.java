/*
 * Supplies list rows for StationShowRoom records held in a list that update installs by reference.
 * getView recycles rows through a ViewHolder kept in each row's tag, so the four TextViews are
 * looked up only when a row is first inflated. Inside a Spinner, getView returns the drop-down
 * view instead. Item ids are simply positions.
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

public class StationShowRoomBaseAdapter extends BaseAdapter implements
		SpinnerAdapter {

	private final Context context;
	/**
	 * Starts as an empty list, so getCount returns 0 before update is first called.
	 */
	private List<StationShowRoom> list = Collections.emptyList();
	private static class ViewHolder {
        public final TextView _idView;
        public final TextView RoomNoView;
        public final TextView FloorIDView;
        public final TextView StationIDView;
        public ViewHolder(TextView _idView,
        		TextView RoomNoView,
        		TextView FloorIDView,
        		TextView StationIDView) {
        	this._idView = _idView;
        	this.RoomNoView = RoomNoView;
        	this.FloorIDView = FloorIDView;
        	this.StationIDView = StationIDView;
        }		
	}
	
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Inflates a fresh platform drop-down row on every call, without using convertView or
		// position.
		TextView textView = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
		
		return textView;
	}

	public StationShowRoomBaseAdapter(Context context) {
		this.context = context;
	}
	
	public void update(List<StationShowRoom> list) {
		ThreadPreconditions.checkOnMainThread();
		// The list is stored, not copied, so later changes made by the caller appear after
		// notifyDataSetChanged.
		this.list = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public StationShowRoom getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when rows ahead of it are
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (parent instanceof Spinner){
			return getDropDownView(position, convertView, parent);
		} else {
			TextView _idView, RoomNoView, FloorIDView, StationIDView;
			if (convertView == null){
				convertView = LayoutInflater.from(context).inflate(
						R.layout.list_station_show_room, parent, false);
				_idView = (TextView) convertView.findViewById(R.id.txt_id);
				RoomNoView = (TextView) convertView.findViewById(R.id.txtRoomNo);
				FloorIDView = (TextView) convertView.findViewById(R.id.txtFloorID);
				StationIDView = (TextView) convertView.findViewById(R.id.txtStationID);

				// This holder, saved in the tag, is what the else branch reads back when the row
				// is recycled.
				convertView.setTag(new ViewHolder(_idView, RoomNoView,
						FloorIDView, StationIDView));
			} else {
				ViewHolder viewHolder = (ViewHolder) convertView.getTag();
				_idView = viewHolder._idView;
				RoomNoView = viewHolder.RoomNoView;
				FloorIDView = viewHolder.FloorIDView;
				StationIDView = viewHolder.StationIDView;
			}
			
			StationShowRoom item = getItem(position);
			// String.valueOf on a null field shows the text "null" rather than throwing.
			_idView.setText(String.valueOf(item.getid()));
			RoomNoView.setText(String.valueOf(item.getRoomNo()));
			FloorIDView.setText(String.valueOf(item.getFloorID()));
			StationIDView.setText(String.valueOf(item.getStationID()));
			return convertView;			
		}		
	}
}
