/*
 * Feeds a list of MealTaken records to an Android list or spinner widget. The caller pushes a new
 * list through update, which swaps the stored reference and notifies observers. The widget then
 * pulls rows through getCount, getItem and getView. In a plain list, each row inflates
 * list_meal_taken, caches its 31 TextViews in a ViewHolder kept as the row's tag, and fills every
 * view with one field of the item at that position. When the parent is a Spinner, rows come from
 * getDropDownView instead, which inflates the platform's simple_spinner_dropdown_item layout.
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
 * Adapter state is just the current list; every count, item and row is read from it at call time,
 * so the widget sees a change only after update triggers notifyDataSetChanged.
 */
public class MealTakenBaseAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Used by both inflation paths for the adapter's whole lifetime, so the adapter must not
     * outlive the screen this context belongs to.
     */
    private final Context context;
    /**
     * Starts as the shared immutable empty list, so getCount returns 0 before the first update
     * instead of failing on a null reference; update replaces this reference and never adds to it.
     */
    private List<MealTaken> list = Collections.emptyList();

    public MealTakenBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * This method allows you to update the contents of this adapter
     *
     * @param list Items to show
     */
    public void update(List<MealTaken> list) {
        // The thread check comes before the swap because the widget reads list during layout on
        // the UI thread; swapping it elsewhere could let getCount and getView observe different
        // lists within one layout pass.
        ThreadPreconditions.checkOnMainThread();
        // The caller's list object is kept as is, not copied, so later edits the caller makes to
        // it are read by the next getCount or getView. A null argument would make getCount throw
        // on its next call.
        this.list = list;
        // Without this notification, the widget keeps the old row count and may ask getView for
        // positions beyond the new list's size.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MealTaken getItem(int position) {
        // Valid positions run from 0 to getCount() minus 1; for the initial empty list, any
        // position throws IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not tied to an item: if update puts a new record at the
        // front of the list, the record that had id 0 now reports id 1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Spinner rows, both the closed one and the dropdown entries, take the simple platform
        // layout; the ViewHolder path below runs only for non-Spinner parents, such as a ListView.
        if (parent instanceof Spinner) {
            return getDropDownView(position, convertView, parent);
        }
        // The 31 locals are final yet assigned in both branches below, so the compiler checks that
        // each one is set exactly once, whether the row is new or recycled.
        final TextView _idView;
        final TextView BillNoView;
        final TextView MealSerialNoView;
        final TextView BrandNoView;
        final TextView UnitPriceView;
        final TextView QuantityView;
        final TextView SaleKindIDView;
        final TextView TakeKindIDView;
        final TextView StoreKindIDView;
        final TextView ParentBrandNoView;
        final TextView MealOutGroupView;
        final TextView ParentMealSerialNoView;
        final TextView HasSeasoningView;
        final TextView CancelQuantityView;
        final TextView QuitQuantityView;
        final TextView KitchenOutQuantityView;
        final TextView BarOutQuantityView;
        final TextView ServiceOutQuantityView;
        final TextView CashierOutQuantityView;
        final TextView LeadingOutQuantityView;
        final TextView OtherOutQuantityView;
        final TextView CanOutMealView;
        final TextView CanCancelMealView;
        final TextView CanQuitMealView;
        final TextView BrandNameView;
        final TextView SaleKindNameView;
        final TextView SaleKindShortNameView;
        final TextView TakeKindNameView;
        final TextView TakeKindShortNameView;
        final TextView SourceMealSerialNoView;
        final TextView CreateOperatorView;
        // A null convertView means no recycled row is available. The row is inflated against
        // parent so its layout params resolve, but it is not attached, because the list view
        // attaches returned rows itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_meal_taken, parent, false);
            _idView = (TextView) convertView.findViewById(R.id.txt_id);
            BillNoView = (TextView) convertView.findViewById(R.id.txtBillNo);
            MealSerialNoView = (TextView) convertView.findViewById(R.id.txtMealSerialNo);
            BrandNoView = (TextView) convertView.findViewById(R.id.txtBrandNo);
            UnitPriceView = (TextView) convertView.findViewById(R.id.txtUnitPrice);
            QuantityView = (TextView) convertView.findViewById(R.id.txtQuantity);
            SaleKindIDView = (TextView) convertView.findViewById(R.id.txtSaleKindID);
            TakeKindIDView = (TextView) convertView.findViewById(R.id.txtTakeKindID);
            StoreKindIDView = (TextView) convertView.findViewById(R.id.txtStoreKindID);
            ParentBrandNoView = (TextView) convertView.findViewById(R.id.txtParentBrandNo);
            MealOutGroupView = (TextView) convertView.findViewById(R.id.txtMealOutGroup);
            ParentMealSerialNoView = (TextView) convertView.findViewById(R.id.txtParentMealSerialNo);
            HasSeasoningView = (TextView) convertView.findViewById(R.id.txtHasSeasoning);
            CancelQuantityView = (TextView) convertView.findViewById(R.id.txtCancelQuantity);
            QuitQuantityView = (TextView) convertView.findViewById(R.id.txtQuitQuantity);
            KitchenOutQuantityView = (TextView) convertView.findViewById(R.id.txtKitchenOutQuantity);
            BarOutQuantityView = (TextView) convertView.findViewById(R.id.txtBarOutQuantity);
            ServiceOutQuantityView = (TextView) convertView.findViewById(R.id.txtServiceOutQuantity);
            CashierOutQuantityView = (TextView) convertView.findViewById(R.id.txtCashierOutQuantity);
            LeadingOutQuantityView = (TextView) convertView.findViewById(R.id.txtLeadingOutQuantity);
            OtherOutQuantityView = (TextView) convertView.findViewById(R.id.txtOtherOutQuantity);
            CanOutMealView = (TextView) convertView.findViewById(R.id.txtCanOutMeal);
            CanCancelMealView = (TextView) convertView.findViewById(R.id.txtCanCancelMeal);
            CanQuitMealView = (TextView) convertView.findViewById(R.id.txtCanQuitMeal);
            BrandNameView = (TextView) convertView.findViewById(R.id.txtBrandName);
            SaleKindNameView = (TextView) convertView.findViewById(R.id.txtSaleKindName);
            SaleKindShortNameView = (TextView) convertView.findViewById(R.id.txtSaleKindShortName);
            TakeKindNameView = (TextView) convertView.findViewById(R.id.txtTakeKindName);
            TakeKindShortNameView = (TextView) convertView.findViewById(R.id.txtTakeKindShortName);
            SourceMealSerialNoView = (TextView) convertView.findViewById(R.id.txtSourceMealSerialNo);
            CreateOperatorView = (TextView) convertView.findViewById(R.id.txtCreateOperator);
            // Storing the holder as the tag lets recycled rows skip all 31 findViewById lookups.
            // The arguments are all TextView, so the compiler cannot catch a swapped pair; their
            // order must match the ViewHolder constructor exactly.
            convertView.setTag(new ViewHolder(_idView, BillNoView, MealSerialNoView, BrandNoView, UnitPriceView, QuantityView
                    , SaleKindIDView, TakeKindIDView, StoreKindIDView, ParentBrandNoView, MealOutGroupView
                    , ParentMealSerialNoView, HasSeasoningView, CancelQuantityView, QuitQuantityView, KitchenOutQuantityView
                    , BarOutQuantityView, ServiceOutQuantityView, CashierOutQuantityView, LeadingOutQuantityView, OtherOutQuantityView
                    , CanOutMealView, CanCancelMealView, CanQuitMealView, BrandNameView, SaleKindNameView
                    , SaleKindShortNameView, TakeKindNameView, TakeKindShortNameView, SourceMealSerialNoView, CreateOperatorView));
        } else {
            // The cast holds only because every recycled row reaching here was inflated by the
            // branch above, which always sets a ViewHolder tag. The adapter reports a single view
            // type, so rows are not recycled between different layouts.
            final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            _idView = viewHolder._idView;
            BillNoView = viewHolder.BillNoView;
            MealSerialNoView = viewHolder.MealSerialNoView;
            BrandNoView = viewHolder.BrandNoView;
            UnitPriceView = viewHolder.UnitPriceView;
            QuantityView = viewHolder.QuantityView;
            SaleKindIDView = viewHolder.SaleKindIDView;
            TakeKindIDView = viewHolder.TakeKindIDView;
            StoreKindIDView = viewHolder.StoreKindIDView;
            ParentBrandNoView = viewHolder.ParentBrandNoView;
            MealOutGroupView = viewHolder.MealOutGroupView;
            ParentMealSerialNoView = viewHolder.ParentMealSerialNoView;
            HasSeasoningView = viewHolder.HasSeasoningView;
            CancelQuantityView = viewHolder.CancelQuantityView;
            QuitQuantityView = viewHolder.QuitQuantityView;
            KitchenOutQuantityView = viewHolder.KitchenOutQuantityView;
            BarOutQuantityView = viewHolder.BarOutQuantityView;
            ServiceOutQuantityView = viewHolder.ServiceOutQuantityView;
            CashierOutQuantityView = viewHolder.CashierOutQuantityView;
            LeadingOutQuantityView = viewHolder.LeadingOutQuantityView;
            OtherOutQuantityView = viewHolder.OtherOutQuantityView;
            CanOutMealView = viewHolder.CanOutMealView;
            CanCancelMealView = viewHolder.CanCancelMealView;
            CanQuitMealView = viewHolder.CanQuitMealView;
            BrandNameView = viewHolder.BrandNameView;
            SaleKindNameView = viewHolder.SaleKindNameView;
            SaleKindShortNameView = viewHolder.SaleKindShortNameView;
            TakeKindNameView = viewHolder.TakeKindNameView;
            TakeKindShortNameView = viewHolder.TakeKindShortNameView;
            SourceMealSerialNoView = viewHolder.SourceMealSerialNoView;
            CreateOperatorView = viewHolder.CreateOperatorView;
        }
        // Every one of the 31 views is written on every call. This matters for recycled rows,
        // whose views still show the previous item's values until overwritten.
        final MealTaken item = getItem(position);

        // String.valueOf renders each field whatever type its getter returns; if a getter returns
        // a null object reference, the view shows the text null rather than staying blank.
        _idView.setText(String.valueOf(item.getid()));
        BillNoView.setText(String.valueOf(item.getBillNo()));
        MealSerialNoView.setText(String.valueOf(item.getMealSerialNo()));
        BrandNoView.setText(String.valueOf(item.getBrandNo()));
        UnitPriceView.setText(String.valueOf(item.getUnitPrice()));
        QuantityView.setText(String.valueOf(item.getQuantity()));
        SaleKindIDView.setText(String.valueOf(item.getSaleKindID()));
        TakeKindIDView.setText(String.valueOf(item.getTakeKindID()));
        StoreKindIDView.setText(String.valueOf(item.getStoreKindID()));
        ParentBrandNoView.setText(String.valueOf(item.getParentBrandNo()));
        MealOutGroupView.setText(String.valueOf(item.getMealOutGroup()));
        ParentMealSerialNoView.setText(String.valueOf(item.getParentMealSerialNo()));
        HasSeasoningView.setText(String.valueOf(item.getHasSeasoning()));
        CancelQuantityView.setText(String.valueOf(item.getCancelQuantity()));
        QuitQuantityView.setText(String.valueOf(item.getQuitQuantity()));
        KitchenOutQuantityView.setText(String.valueOf(item.getKitchenOutQuantity()));
        BarOutQuantityView.setText(String.valueOf(item.getBarOutQuantity()));
        ServiceOutQuantityView.setText(String.valueOf(item.getServiceOutQuantity()));
        CashierOutQuantityView.setText(String.valueOf(item.getCashierOutQuantity()));
        LeadingOutQuantityView.setText(String.valueOf(item.getLeadingOutQuantity()));
        OtherOutQuantityView.setText(String.valueOf(item.getOtherOutQuantity()));
        CanOutMealView.setText(String.valueOf(item.getCanOutMeal()));
        CanCancelMealView.setText(String.valueOf(item.getCanCancelMeal()));
        CanQuitMealView.setText(String.valueOf(item.getCanQuitMeal()));
        BrandNameView.setText(String.valueOf(item.getBrandName()));
        SaleKindNameView.setText(String.valueOf(item.getSaleKindName()));
        SaleKindShortNameView.setText(String.valueOf(item.getSaleKindShortName()));
        TakeKindNameView.setText(String.valueOf(item.getTakeKindName()));
        TakeKindShortNameView.setText(String.valueOf(item.getTakeKindShortName()));
        SourceMealSerialNoView.setText(String.valueOf(item.getSourceMealSerialNo()));
        CreateOperatorView.setText(String.valueOf(item.getCreateOperator()));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Neither position nor convertView is read here, so each call inflates a fresh row with no
        // parent and no recycling, carrying only what the platform layout itself contains.
        TextView spinnerEntry = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return spinnerEntry;
    }

    /**
     * Declared static so a holder keeps no reference to the adapter, only to the TextViews of the
     * one row whose tag it is. Its fields are final and set once, when the row is first inflated.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView BillNoView;
        public final TextView MealSerialNoView;
        public final TextView BrandNoView;
        public final TextView UnitPriceView;
        public final TextView QuantityView;
        public final TextView SaleKindIDView;
        public final TextView TakeKindIDView;
        public final TextView StoreKindIDView;
        public final TextView ParentBrandNoView;
        public final TextView MealOutGroupView;
        public final TextView ParentMealSerialNoView;
        public final TextView HasSeasoningView;
        public final TextView CancelQuantityView;
        public final TextView QuitQuantityView;
        public final TextView KitchenOutQuantityView;
        public final TextView BarOutQuantityView;
        public final TextView ServiceOutQuantityView;
        public final TextView CashierOutQuantityView;
        public final TextView LeadingOutQuantityView;
        public final TextView OtherOutQuantityView;
        public final TextView CanOutMealView;
        public final TextView CanCancelMealView;
        public final TextView CanQuitMealView;
        public final TextView BrandNameView;
        public final TextView SaleKindNameView;
        public final TextView SaleKindShortNameView;
        public final TextView TakeKindNameView;
        public final TextView TakeKindShortNameView;
        public final TextView SourceMealSerialNoView;
        public final TextView CreateOperatorView;

        /**
         * Parameter order mirrors the call in getView; each argument is stored in the field of the
         * same name, with no null checks, so a missing view id in the layout surfaces only when
         * getView calls setText on it.
         */
        public ViewHolder(TextView _idView, TextView BillNoView, TextView MealSerialNoView, TextView BrandNoView, TextView UnitPriceView, TextView QuantityView
                , TextView SaleKindIDView, TextView TakeKindIDView, TextView StoreKindIDView, TextView ParentBrandNoView, TextView MealOutGroupView
                , TextView ParentMealSerialNoView, TextView HasSeasoningView, TextView CancelQuantityView, TextView QuitQuantityView, TextView KitchenOutQuantityView
                , TextView BarOutQuantityView, TextView ServiceOutQuantityView, TextView CashierOutQuantityView, TextView LeadingOutQuantityView, TextView OtherOutQuantityView
                , TextView CanOutMealView, TextView CanCancelMealView, TextView CanQuitMealView, TextView BrandNameView, TextView SaleKindNameView
                , TextView SaleKindShortNameView, TextView TakeKindNameView, TextView TakeKindShortNameView, TextView SourceMealSerialNoView, TextView CreateOperatorView) {
            this._idView = _idView;
            this.BillNoView = BillNoView;
            this.MealSerialNoView = MealSerialNoView;
            this.BrandNoView = BrandNoView;
            this.UnitPriceView = UnitPriceView;
            this.QuantityView = QuantityView;
            this.SaleKindIDView = SaleKindIDView;
            this.TakeKindIDView = TakeKindIDView;
            this.StoreKindIDView = StoreKindIDView;
            this.ParentBrandNoView = ParentBrandNoView;
            this.MealOutGroupView = MealOutGroupView;
            this.ParentMealSerialNoView = ParentMealSerialNoView;
            this.HasSeasoningView = HasSeasoningView;
            this.CancelQuantityView = CancelQuantityView;
            this.QuitQuantityView = QuitQuantityView;
            this.KitchenOutQuantityView = KitchenOutQuantityView;
            this.BarOutQuantityView = BarOutQuantityView;
            this.ServiceOutQuantityView = ServiceOutQuantityView;
            this.CashierOutQuantityView = CashierOutQuantityView;
            this.LeadingOutQuantityView = LeadingOutQuantityView;
            this.OtherOutQuantityView = OtherOutQuantityView;
            this.CanOutMealView = CanOutMealView;
            this.CanCancelMealView = CanCancelMealView;
            this.CanQuitMealView = CanQuitMealView;
            this.BrandNameView = BrandNameView;
            this.SaleKindNameView = SaleKindNameView;
            this.SaleKindShortNameView = SaleKindShortNameView;
            this.TakeKindNameView = TakeKindNameView;
            this.TakeKindShortNameView = TakeKindShortNameView;
            this.SourceMealSerialNoView = SourceMealSerialNoView;
            this.CreateOperatorView = CreateOperatorView;
        }
    }

}
