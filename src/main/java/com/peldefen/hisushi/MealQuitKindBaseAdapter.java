/*
 * Adapts a list of MealQuitKind objects to list and spinner views. The caller hands it a list
 * through update, and getCount, getItem and getView then read that same list on every call, so
 * changes the caller makes to the list show after notifyDataSetChanged. List rows are inflated
 * from list_meal_quit_kind, and their three text views are cached in a ViewHolder.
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

public class MealQuitKindBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Starts as an empty immutable list so getCount returns 0 before update is called.
     */
    private List<MealQuitKind> list = Collections.emptyList();
    private final Context context;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh platform dropdown row on every call; position and convertView are not
        // used.
        TextView view = (TextView)View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }

    public MealQuitKindBaseAdapter(Context context) {
        this.context = context;
    }

    public void update(List<MealQuitKind> list) {
        // Calls ThreadPreconditions.checkOnMainThread before replacing the list; the reference is
        // stored, so the caller's later changes to that list are seen here.
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MealQuitKind getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position, not the database _id, so the id passed to item click listeners
        // equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        // Inside a Spinner the dropdown layout is used for the closed view as well.
        if (parent instanceof Spinner) {
            result = getDropDownView(position, convertView, parent);
        } else {
            final TextView _idView;
            final TextView QuitKindIDView;
            final TextView QuitKindNameView;
            // A null convertView means a new row: it is inflated without attaching, with parent
            // only supplying layout parameters, and its three text views are cached in the tag;
            // recycled rows read them back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_meal_quit_kind, parent, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                QuitKindIDView = (TextView) convertView.findViewById(R.id.txtQuitKindID);
                QuitKindNameView = (TextView) convertView.findViewById(R.id.txtQuitKindName);
                convertView.setTag(new ViewHolder(_idView, QuitKindIDView, QuitKindNameView));
            } else {
                final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                _idView = viewHolder._idView;
                QuitKindIDView = viewHolder.QuitKindIDView;
                QuitKindNameView = viewHolder.QuitKindNameView;
            }

            final MealQuitKind item = getItem(position);
            _idView.setText(String.valueOf(item.getid()));
            QuitKindIDView.setText(String.valueOf(item.getQuitKindID()));
            QuitKindNameView.setText(String.valueOf(item.getQuitKindName()));
            result = convertView;
        }
        return result;

    }

    /**
     * Cached row views, so recycled rows skip the three findViewById lookups.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView QuitKindIDView;
        public final TextView QuitKindNameView;

        public ViewHolder(TextView _idView, TextView QuitKindIDView, TextView QuitKindNameView) {
            this._idView = _idView;
            this.QuitKindIDView = QuitKindIDView;
            this.QuitKindNameView = QuitKindNameView;
        }
    }
}
