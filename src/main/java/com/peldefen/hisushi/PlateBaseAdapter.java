/*
 * Adapts a List<Plate> for list views. Each row inflates list_plate once, caches its six TextViews
 * in a ViewHolder tag, and fills them from the Plate at that position. update() stores the
 * caller's list reference, so later changes to that list object show after notifyDataSetChanged.
 * When the parent is a Spinner, getView returns the drop-down view instead of a plate row.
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

//Android 使用 BaseAdapter 顯示 ListView
public class PlateBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 before update is called.
     */
    private List<Plate> list = Collections.emptyList();
    private final Context context;

    /**
     * Inflates a new simple_spinner_dropdown_item on each call and sets no text on it; position
     * and convertView are not used.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView sp;
        sp = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);

        return sp;
    }
    public PlateBaseAdapter(Context context) {
        this.context = context;
    }
    /**
     * Update the adapter with a new list of {@link  Plate}s..
     */
    public void update(List<Plate> list) {
        // The ThreadPreconditions check runs before the list is replaced.
        ThreadPreconditions.checkOnMainThread();
        // Keeps the caller's list itself, so the caller and the adapter share one list.
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Plate getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id changes when a row above it is removed; the
        // Plate's database id plays no part here.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        }
        else
        {
            TextView _idView;
            TextView IDView;
            TextView NameView;
            TextView PriceView;
            TextView ForeColorView;
            TextView BackColorView;
            // A null convertView means no recycled row is available. The view lookups then run
            // once, and their results are stored in the row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_plate, parent, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                IDView = (TextView) convertView.findViewById(R.id.txtID);
                NameView = (TextView) convertView.findViewById(R.id.txtName);
                PriceView = (TextView) convertView.findViewById(R.id.txtPrice);
                ForeColorView = (TextView) convertView.findViewById(R.id.txtForeColor);
                BackColorView = (TextView) convertView.findViewById(R.id.txtBackColor);
                convertView.setTag(new ViewHolder(
                    _idView,
                    IDView,
                    NameView,
                    PriceView,
                    ForeColorView,
                    BackColorView
                ));
            } else {
                // A recycled row already carries the ViewHolder that was set when it was inflated,
                // so no findViewById calls are repeated.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                _idView = holder._idView;
                IDView = holder.IDView;
                NameView = holder.NameView;
                PriceView = holder.PriceView;
                ForeColorView = holder.ForeColorView;
                BackColorView = holder.BackColorView;
            }

            final Plate item = getItem(position);

            // String.valueOf shows a null field as the text "null".
            _idView.setText(String.valueOf(item.getid()));
            IDView.setText(String.valueOf(item.getID()));
            NameView.setText(String.valueOf(item.getName()));
            PriceView.setText(String.valueOf(item.getPrice()));
            ForeColorView.setText(String.valueOf(item.getForeColor()));
            BackColorView.setText(String.valueOf(item.getBackColor()));

            return convertView;
        }
    }
    /**
     * Holds a row's six views so that recycled rows skip the lookups.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView NameView;
        public final TextView PriceView;
        public final TextView ForeColorView;
        public final TextView BackColorView;

        public ViewHolder(
        TextView _idView,
        TextView IDView,
        TextView NameView,
        TextView PriceView,
        TextView ForeColorView,
        TextView BackColorView
        ) {
            this._idView = _idView;
            this.IDView = IDView;
            this.NameView = NameView;
            this.PriceView = PriceView;
            this.ForeColorView = ForeColorView;
            this.BackColorView = BackColorView;
        }
    }
}
