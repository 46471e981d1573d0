/*
 * Adapter over a list reference that starts empty, so getCount is 0 until update is called. Rows
 * are inflated from list_restaurant only when no recycled view is offered, and each row shows the
 * local id, RestaurantID and RestaurantName.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Shows restaurants in list_restaurant rows for RestaurantActivity.
 */
public class RestaurantBaseAdapter extends BaseAdapter {
    /**
     * An immutable empty list, so a list view can be bound before any data arrives.
     */
    private List<Restaurant> list = Collections.emptyList();
    private final Context context;

    public RestaurantBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list, so its later changes show after notifyDataSetChanged.
     */
    public void update(List<Restaurant> list) {
        ThreadPreconditions.checkOnMainThread();
        // A null list would make getCount throw on the next layout.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Restaurant getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow the row order and do not stay with a
        // restaurant across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_restaurant, parent, false);
        }
        // String.valueOf turns null into the text "null", so a Restaurant with no local id shows
        // "null" in txt_id.
        Restaurant item = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_id)).setText(String.valueOf(item.getid()));
        ((TextView) convertView.findViewById(R.id.txtRestaurantID)).setText(String.valueOf(item.getRestaurantID()));
        ((TextView) convertView.findViewById(R.id.txtRestaurantName)).setText(String.valueOf(item.getRestaurantName()));
        return convertView;
    }
}
