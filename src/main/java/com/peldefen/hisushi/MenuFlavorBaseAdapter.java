/*
 * Adapts a List<MenuFlavor> to list rows, one row per element, each showing the element's seven
 * fields as text. The list is replaced only through update, which is checked to run on the main
 * thread before it swaps the reference and redraws. Inflated rows carry a ViewHolder in their tag,
 * so findViewById runs once per inflated view instead of on every bind. When the parent is a
 * Spinner, getView hands off to getDropDownView.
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

public class MenuFlavorBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    private final Context context;
    /**
     * Starts as an empty list, so getCount is 0 and no rows show before update is called.
     */
    private List<MenuFlavor> list = Collections.emptyList();

    public MenuFlavorBaseAdapter(Context context) {
        this.context = context;
    }

    public void update(List<MenuFlavor> newList) {
        ThreadPreconditions.checkOnMainThread();
        // Keeps the caller's list by reference. Later changes the caller makes to it appear after
        // the next notifyDataSetChanged.
        list = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MenuFlavor getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the database _id. After an earlier element is removed,
        // the ids of all later rows shift down by one.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Spinner rows take the drop-down path, so they never use the list_menu_flavor layout
        // below.
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        }

        ViewHolder holder;
        // A null convertView means no recycled row is available. A new row is inflated and its
        // seven TextViews are cached in a holder stored as the tag; a recycled row reuses that
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_menu_flavor, parent, false);
            TextView _idView = (TextView) convertView.findViewById(R.id.txt_id);
            TextView MenuIDView = (TextView) convertView.findViewById(R.id.txtMenuID);
            TextView BrandNoView = (TextView) convertView.findViewById(R.id.txtBrandNo);
            TextView BrandNameView = (TextView) convertView.findViewById(R.id.txtBrandName);
            TextView FlavorIDView = (TextView) convertView.findViewById(R.id.txtFlavorID);
            TextView NameView = (TextView) convertView.findViewById(R.id.txtName);
            TextView SeqNoView = (TextView) convertView.findViewById(R.id.txtSeqNo);

            holder = new ViewHolder(
                _idView,
                MenuIDView,
                BrandNoView,
                BrandNameView,
                FlavorIDView,
                NameView,
                SeqNoView
            );
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, because a recycled view still shows the previous
        // row's values.
        MenuFlavor item = getItem(position);
        holder._idView.setText(String.valueOf(item.getid()));
        holder.MenuIDView.setText(String.valueOf(item.getMenuID()));
        holder.BrandNoView.setText(String.valueOf(item.getBrandNo()));
        holder.BrandNameView.setText(String.valueOf(item.getBrandName()));
        holder.FlavorIDView.setText(String.valueOf(item.getFlavorID()));
        holder.NameView.setText(String.valueOf(item.getName()));
        holder.SeqNoView.setText(String.valueOf(item.getSeqNo()));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh platform drop-down layout is inflated on each call. Position and convertView are
        // ignored, and the view gets no item data.
        View v = View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return v;
    }

    /**
     * Holds the seven TextViews of one inflated row, so rebinding a recycled row skips the view
     * lookups.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView MenuIDView;
        public final TextView BrandNoView;
        public final TextView BrandNameView;
        public final TextView FlavorIDView;
        public final TextView NameView;
        public final TextView SeqNoView;

        public ViewHolder(TextView _idView, TextView MenuIDView, TextView BrandNoView, TextView BrandNameView, TextView FlavorIDView, TextView NameView, TextView SeqNoView) {
            this._idView = _idView;
            this.MenuIDView = MenuIDView;
            this.BrandNoView = BrandNoView;
            this.BrandNameView = BrandNameView;
            this.FlavorIDView = FlavorIDView;
            this.NameView = NameView;
            this.SeqNoView = SeqNoView;
        }
    }
}
