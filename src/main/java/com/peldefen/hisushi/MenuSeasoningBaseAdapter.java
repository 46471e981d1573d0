/*
 * Shows a List of MenuSeasoning rows in a ListView, inflating list_menu_seasoning for each element
 * and filling it with the id, BrandNo and SeasoningID as text. update() installs a new list
 * reference and triggers a redraw. getView reuses recycled rows through a ViewHolder kept as the
 * view's tag, so findViewById runs only when a row is first inflated.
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

public class MenuSeasoningBaseAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The list starts as an empty list, so getCount returns 0 until update() is called.
     */
    private List<MenuSeasoning> list = Collections.emptyList();
    private final Context context;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)
                View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);

        return view;
    }

    public MenuSeasoningBaseAdapter(Context context) {
        this.context = context;
    }

    public void update(List<MenuSeasoning> list) {
        ThreadPreconditions.checkOnMainThread();
        // The list is kept by reference, not copied, so changes the caller later makes to it show
        // up after notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MenuSeasoning getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the database _id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inside a Spinner, the drop-down view is also returned for the closed item.
        if(parent instanceof Spinner){
            return getDropDownView(position, convertView, parent);
        }

        final View view;
        final TextView _idView;
        final TextView BrandNoView;
        final TextView SeasoningIDView;

        // With no recycled view, the row is inflated and its three TextViews are cached in a
        // ViewHolder tag. A recycled row reads them back from that tag instead.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_menu_seasoning, parent, false);
            _idView = (TextView) view.findViewById(R.id.txt_id);
            BrandNoView = (TextView) view.findViewById(R.id.txtBrandNo);
            SeasoningIDView = (TextView) view.findViewById(R.id.txtSeasoningID);
            view.setTag(new ViewHolder(_idView, BrandNoView, SeasoningIDView));
        } else {
            view = convertView;
            final ViewHolder holder = (ViewHolder) view.getTag();
            _idView = holder._idView;
            BrandNoView = holder.BrandNoView;
            SeasoningIDView = holder.SeasoningIDView;
        }

        final MenuSeasoning item = getItem(position);

        _idView.setText(String.valueOf(item.getid()));
        // String.valueOf turns a null BrandNo into the text "null" rather than failing.
        BrandNoView.setText(String.valueOf(item.getBrandNo()));
        SeasoningIDView.setText(String.valueOf(item.getSeasoningID()));

        return view;
    }

    private static class ViewHolder {
        public final TextView _idView;
        public final TextView BrandNoView;
        public final TextView SeasoningIDView;

        public ViewHolder(TextView _idView, TextView BrandNoView, TextView SeasoningIDView) {
            this._idView = _idView;
            this.BrandNoView = BrandNoView;
            this.SeasoningIDView = SeasoningIDView;
        }
    }
}
