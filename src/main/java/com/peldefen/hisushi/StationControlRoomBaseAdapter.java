/*
 * Adapter that shows StationControlRoom items in a ListView, one row each with id, room number,
 * floor and station, and also meets the SpinnerAdapter interface. update keeps the caller's list
 * reference, so a caller that edits that list and calls notifyDataSetChanged sees the rows change.
 * Rows reuse recycled views, and a ViewHolder kept in each view's tag saves repeated findViewById
 * lookups.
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

public class StationControlRoomBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Empty until update is called, so getCount returns 0 instead of failing on null.
     */
    private List<StationControlRoom> list = Collections.emptyList();
    private final Context context;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        final TextView view;
        view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }

    public StationControlRoomBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * The update method needs to be called from the main thread.
     */
    public void update(List<StationControlRoom> list) {
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StationControlRoom getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are removed and are not database
        // ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Inside a Spinner the closed view reuses the drop-down row.
        if (parent instanceof Spinner) {
            view = getDropDownView(position, convertView, parent);
        } else {
            TextView _idView;
            TextView RoomNoView;
            TextView FloorIDView;
            TextView StationIDView;

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_station_control_room, parent, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                RoomNoView = (TextView) convertView.findViewById(R.id.txtRoomNo);
                FloorIDView = (TextView) convertView.findViewById(R.id.txtFloorID);
                StationIDView = (TextView) convertView.findViewById(R.id.txtStationID);

                convertView.setTag(new ViewHolder(_idView, RoomNoView, FloorIDView, StationIDView));
            } else {
                // A recycled view carries the holder that was set when it was first inflated here.
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                _idView = viewHolder._idView;
                RoomNoView = viewHolder.RoomNoView;
                FloorIDView = viewHolder.FloorIDView;
                StationIDView = viewHolder.StationIDView;
            }

            StationControlRoom item = getItem(position);

            // String.valueOf turns a null field into the text "null" instead of throwing.
            _idView.setText(String.valueOf(item.getid()));
            RoomNoView.setText(String.valueOf(item.getRoomNo()));
            FloorIDView.setText(String.valueOf(item.getFloorID()));
            StationIDView.setText(String.valueOf(item.getStationID()));
            view = convertView;
        }
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView RoomNoView;
        public final TextView FloorIDView;
        public final TextView StationIDView;

        public ViewHolder(TextView _idView, TextView RoomNoView, TextView FloorIDView, TextView StationIDView) {
            this._idView = _idView;
            this.RoomNoView = RoomNoView;
            this.FloorIDView = FloorIDView;
            this.StationIDView = StationIDView;
        }
    }
}
