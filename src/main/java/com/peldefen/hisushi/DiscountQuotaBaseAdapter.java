/*
 * Adapts an in-memory list of DiscountQuota records for a ListView or a Spinner. update swaps in a
 * list reference on the main thread and triggers a redraw. getView fills a six-field row layout
 * and reuses recycled rows through a ViewHolder stored as the view tag. Inside a Spinner, each row
 * is drawn by getDropDownView instead.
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

public class DiscountQuotaBaseAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Empty until update is called, so getCount returns 0 rather than failing on null.
     */
    private List<DiscountQuota> list = Collections.emptyList();
    private final Context context;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Inflates the platform's simple dropdown item layout fresh on every call, ignoring
        // convertView and position.
        TextView view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);

        return view;
    }

    public DiscountQuotaBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show after notifyDataSetChanged. The call must come from the main thread, which
     * ThreadPreconditions checks.
     */
    public void update(List<DiscountQuota> list)
    {
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public DiscountQuota getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions: row 2 reports id 2 whatever the record's own id is.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // When the parent is a Spinner, its closed view uses the same dropdown layout as the open
        // list.
        if (parent instanceof Spinner){
            view = getDropDownView(position, convertView, parent);
        }
        else {
            TextView _idView;
            TextView OperatorIDView;
            TextView MaxItemDiscountRateView;
            TextView MaxItemDiscountMoneyView;
            TextView MaxBillDiscountRateView;
            TextView MaxBillDiscountMoneyView;

            // A null convertView means there is no recycled row. The row is inflated, its six
            // fields are looked up once, and they are cached in the tag so later reuses skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.list_discount_quota, parent, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                OperatorIDView = (TextView) convertView.findViewById(R.id.txtOperatorID);
                MaxItemDiscountRateView = (TextView) convertView.findViewById(R.id.txtMaxItemDiscountRate);
                MaxItemDiscountMoneyView = (TextView) convertView.findViewById(R.id.txtMaxItemDiscountMoney);
                MaxBillDiscountRateView = (TextView) convertView.findViewById(R.id.txtMaxBillDiscountRate);
                MaxBillDiscountMoneyView = (TextView) convertView.findViewById(R.id.txtMaxBillDiscountMoney);


                convertView.setTag(new ViewHolder(
                        _idView,
                        OperatorIDView,
                        MaxItemDiscountRateView,
                        MaxItemDiscountMoneyView,
                        MaxBillDiscountRateView,
                        MaxBillDiscountMoneyView));
            } else {
                // Recycled list rows carry the holder that was set when they were first inflated.
                final ViewHolder holder = (ViewHolder) convertView.getTag();
                _idView = holder._idView;
                OperatorIDView = holder.OperatorIDView;
                MaxItemDiscountRateView = holder.MaxItemDiscountRateView;
                MaxItemDiscountMoneyView = holder.MaxItemDiscountMoneyView;
                MaxBillDiscountRateView = holder.MaxBillDiscountRateView;
                MaxBillDiscountMoneyView = holder.MaxBillDiscountMoneyView;

            }
            DiscountQuota item = getItem(position);

            // Each field is shown with String.valueOf, so a rate of 0.15 appears as "0.15".
            _idView.setText(String.valueOf(item.getid()));
            OperatorIDView.setText(String.valueOf(item.getOperatorID()));
            MaxItemDiscountRateView.setText(String.valueOf(item.getMaxItemDiscountRate()));
            MaxItemDiscountMoneyView.setText(String.valueOf(item.getMaxItemDiscountMoney()));
            MaxBillDiscountRateView.setText(String.valueOf(item.getMaxBillDiscountRate()));
            MaxBillDiscountMoneyView.setText(String.valueOf(item.getMaxBillDiscountMoney()));

            view = convertView;
        }
        return view;
    }

    /**
     * Holds the six field views of one inflated row so recycled rows need no lookups.
     */
    private static class ViewHolder {

        public final TextView _idView;
        public final TextView OperatorIDView;
        public final TextView MaxItemDiscountRateView;
        public final TextView MaxItemDiscountMoneyView;
        public final TextView MaxBillDiscountRateView;
        public final TextView MaxBillDiscountMoneyView;

        public ViewHolder(TextView _idView, TextView OperatorIDView, TextView MaxItemDiscountRateView, TextView MaxItemDiscountMoneyView, TextView MaxBillDiscountRateView, TextView MaxBillDiscountMoneyView) {
            this._idView = _idView;
            this.OperatorIDView = OperatorIDView;
            this.MaxItemDiscountRateView = MaxItemDiscountRateView;
            this.MaxItemDiscountMoneyView = MaxItemDiscountMoneyView;
            this.MaxBillDiscountRateView = MaxBillDiscountRateView;
            this.MaxBillDiscountMoneyView = MaxBillDiscountMoneyView;
        }
    }
}
