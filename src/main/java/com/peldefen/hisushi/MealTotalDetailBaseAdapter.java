/*
 * Shows a list of MealTotalDetail items as rows of eight text fields, shading rows at odd
 * positions with an alternative color. A caller passes a new list to update on the main thread,
 * which triggers a redraw. getView then inflates a row or reuses a recycled one, keeps its text
 * views in a ViewHolder stored in the row's tag, and fills them from getItem. The two view-type
 * methods make sure a recycled row is only reused at a position of the same parity, so shading
 * stays correct while scrolling. When the parent is a Spinner, rows come from the platform
 * dropdown layout instead.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
 * Defines a simple list adapter for MealTotalDetail items,
 * using alternating row layouts for odd and even positions.
 */
public class MealTotalDetailBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Starts as an empty list, so getCount returns 0 and no rows are drawn before the first update
     * call.
     */
    private List<MealTotalDetail> list = Collections.emptyList();
    private final Context context;

    /**
     * Inflates a new platform dropdown row on every call; it does not reuse convertView or read
     * the item at position.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) View.inflate(context,
                android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }

    /**
     * Constructs a new Adapter
     *
     * @param context context used to inflate the row views
     */
    public MealTotalDetailBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * notify the adapter that dataset changed
     */
    public void update(List<MealTotalDetail> list) {
        // The check runs before the swap, so the list is never replaced or announced off the UI
        // thread. The reference is kept as given, so later changes to that list show only after
        // another update.
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MealTotalDetail getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the item itself.
        return position;
    }

    /**
     * Holds the eight text views found once when a row is inflated, so a recycled row skips the
     * findViewById lookups.
     */
    private static class ViewHolder {
        public final TextView MealSerialNoView;
        public final TextView BrandNoView;
        public final TextView BrandNameView;
        public final TextView UnitPriceView;
        public final TextView QuantityView;
        public final TextView TakeKindNameView;
        public final TextView SaleKindNameView;
        public final TextView SalePriceView;

        public ViewHolder(TextView MealSerialNoView, TextView BrandNoView, TextView BrandNameView, TextView UnitPriceView, TextView QuantityView, TextView TakeKindNameView, TextView SaleKindNameView, TextView SalePriceView) {
            this.MealSerialNoView = MealSerialNoView;
            this.BrandNoView = BrandNoView;
            this.BrandNameView = BrandNameView;
            this.UnitPriceView = UnitPriceView;
            this.QuantityView = QuantityView;
            this.TakeKindNameView = TakeKindNameView;
            this.SaleKindNameView = SaleKindNameView;
            this.SalePriceView = SalePriceView;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Spinner parents get the dropdown row, and none of the holder logic below runs for them.
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        }
        View rowView = convertView;
        ViewHolder view;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // built; otherwise the holder is taken from the tag.
        if (convertView == null) {
            TextView MealSerialNoView;
            TextView BrandNoView;
            TextView BrandNameView;
            TextView UnitPriceView;
            TextView QuantityView;
            TextView TakeKindNameView;
            TextView SaleKindNameView;
            TextView SalePriceView;
            if(position%2 != 0) {
                // odd rows get the alternative background color
                rowView = LayoutInflater.from(context).inflate(R.layout.list_meal_total_detail, parent, false);
                rowView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.alternative_row_color)));
                MealSerialNoView = (TextView) rowView.findViewById(R.id.txtMealSerialNo);
                BrandNoView = (TextView) rowView.findViewById(R.id.txtBrandNo);
                BrandNameView = (TextView) rowView.findViewById(R.id.txtBrandName);
                UnitPriceView = (TextView) rowView.findViewById(R.id.txtUnitPrice);
                QuantityView = (TextView) rowView.findViewById(R.id.txtQuantity);
                TakeKindNameView = (TextView) rowView.findViewById(R.id.txtTakeKindName);
                SaleKindNameView = (TextView) rowView.findViewById(R.id.txtSaleKindName);
                SalePriceView = (TextView) rowView.findViewById(R.id.txtSalePrice);
            }
            else {
                // Even rows keep the layout's own background. Both branches look up the same eight
                // ids.
                rowView = LayoutInflater.from(context).inflate(R.layout.list_meal_total_detail, parent, false);
                MealSerialNoView = (TextView) rowView.findViewById(R.id.txtMealSerialNo);
                BrandNoView = (TextView) rowView.findViewById(R.id.txtBrandNo);
                BrandNameView = (TextView) rowView.findViewById(R.id.txtBrandName);
                UnitPriceView = (TextView) rowView.findViewById(R.id.txtUnitPrice);
                QuantityView = (TextView) rowView.findViewById(R.id.txtQuantity);
                TakeKindNameView = (TextView) rowView.findViewById(R.id.txtTakeKindName);
                SaleKindNameView = (TextView) rowView.findViewById(R.id.txtSaleKindName);
                SalePriceView = (TextView) rowView.findViewById(R.id.txtSalePrice);
            }
            view = new ViewHolder(
                    MealSerialNoView, BrandNoView, BrandNameView, UnitPriceView, QuantityView, TakeKindNameView, SaleKindNameView,
                    SalePriceView);
            // The holder is stored in the tag so the recycled branch can get it back without any
            // lookups.
            rowView.setTag(view);
        } else {
            // The framework passes only a convertView of the same view type, so this row's
            // background already matches the parity of position.
            view = (ViewHolder) rowView.getTag();
        }
        // The fields are refilled on every call, for both new and recycled rows, so no text from a
        // previously shown item stays behind.
        MealTotalDetail item = getItem(position);
        view.MealSerialNoView.setText(String.valueOf(item.getMealSerialNo()));
        view.BrandNoView.setText(String.valueOf(item.getBrandNo()));
        view.BrandNameView.setText(String.valueOf(item.getBrandName()));
        view.UnitPriceView.setText(String.valueOf(item.getUnitPrice()));
        view.QuantityView.setText(String.valueOf(item.getQuantity()));
        view.TakeKindNameView.setText(String.valueOf(item.getTakeKindName()));
        view.SaleKindNameView.setText(String.valueOf(item.getSaleKindName()));
        view.SalePriceView.setText(String.valueOf(item.getSalePrice()));
        return rowView;
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 4 gives type 0 (plain) and position 7 gives 7 % 2 = 1 (shaded).
        // This matches the two types declared above and the parity test in getView.
        return position % 2;
    }
}
