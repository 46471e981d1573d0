/*
 * Feeds an in-memory list of Seasoning records into an AdapterView, binding seven fields of each
 * record to the text views of the list_seasoning row layout. The list starts empty and is replaced
 * as a whole by update, which checks for the main thread and then asks attached views to redraw.
 * getView reuses recycled rows through a ViewHolder stored as the row's tag, so the findViewById
 * lookups happen once per inflated row. When the parent is a Spinner, rendering is handed to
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

/**
 * Adapts a list of Seasoning items into list rows or spinner drop-down views.
 */
public class SeasoningBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    /**
     * Starts as an immutable empty list, so getCount returns 0 before the first update; update
     * then stores the caller's list reference itself, so later changes to that list show up here.
     */
    private List<Seasoning> list = Collections.emptyList();

    public SeasoningBaseAdapter(Context context) {
        this.context = context;
    }

    public void update(List<Seasoning> updatedList) {
        ThreadPreconditions.checkOnMainThread();
        list = updatedList;
        // Called after the swap so that attached views query getCount and getView again against
        // the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Seasoning getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same record while the list stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        } else {

            final TextView _idView;
            final TextView IDView;
            final TextView OrderIDView;
            final TextView SeasoningIDView;
            final TextView SeasoningNameView;
            final TextView FlavorIDView;
            final TextView FlavorNameView;

            // A null convertView means no recycled row is available: inflate one with attachToRoot
            // false so the AdapterView adds it itself, then look up the seven views once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_seasoning, parent, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                IDView = (TextView) convertView.findViewById(R.id.txtID);
                OrderIDView = (TextView) convertView.findViewById(R.id.txtOrderID);
                SeasoningIDView = (TextView) convertView.findViewById(R.id.txtSeasoningID);
                SeasoningNameView = (TextView) convertView.findViewById(R.id.txtSeasoningName);
                FlavorIDView = (TextView) convertView.findViewById(R.id.txtFlavorID);
                FlavorNameView = (TextView) convertView.findViewById(R.id.txtFlavorName);

                // Cache the view objects
                convertView.setTag(new ViewHolder(_idView, IDView, OrderIDView, SeasoningIDView, SeasoningNameView, FlavorIDView, FlavorNameView));
            } else {
                // if an existing view is being reused, it already contains a cached view objects.
                final ViewHolder holder = (ViewHolder) convertView.getTag();
                // The cast relies on every recycled row carrying the ViewHolder tag set in the
                // branch above.
                _idView = holder._idView;
                IDView = holder.IDView;
                OrderIDView = holder.OrderIDView;
                SeasoningIDView = holder.SeasoningIDView;
                SeasoningNameView = holder.SeasoningNameView;
                FlavorIDView = holder.FlavorIDView;
                FlavorNameView = holder.FlavorNameView;
            }

            Seasoning item = getItem(position);
            // Change the values of the cached views appropriately
            _idView.setText(String.valueOf(item.getid()));
            IDView.setText(String.valueOf(item.getID()));
            OrderIDView.setText(String.valueOf(item.getOrderID()));
            SeasoningIDView.setText(String.valueOf(item.getSeasoningID()));
            SeasoningNameView.setText(String.valueOf(item.getSeasoningName()));
            FlavorIDView.setText(String.valueOf(item.getFlavorID()));
            FlavorNameView.setText(String.valueOf(item.getFlavorName()));

            return convertView;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new platform simple_spinner_dropdown_item view on every call, with no parent
        // and no recycling of convertView.
        TextView textView = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return textView;
    }

    /**
     * Caches the seven TextViews of one inflated row so a recycled row skips findViewById; each
     * field pairs with the constructor argument in the same position.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView OrderIDView;
        public final TextView SeasoningIDView;
        public final TextView SeasoningNameView;
        public final TextView FlavorIDView;
        public final TextView FlavorNameView;

        public ViewHolder(TextView txt_id, TextView txtID, TextView txtOrderID, TextView txtSeasoningID, TextView txtSeasoningName, TextView txtFlavorID, TextView txtFlavorName) {
            _idView = txt_id;
            IDView = txtID;
            OrderIDView = txtOrderID;
            SeasoningIDView = txtSeasoningID;
            SeasoningNameView = txtSeasoningName;
            FlavorIDView = txtFlavorID;
            FlavorNameView = txtFlavorName;
        }
    }
}
