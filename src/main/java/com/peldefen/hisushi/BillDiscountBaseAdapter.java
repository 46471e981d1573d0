/*
 * Adapts an in-memory list of BillDiscount objects for a ListView, drawing each one as a row of 18
 * text fields from list_bill_discount, and also serves as a SpinnerAdapter. update swaps in a
 * caller's list and notifies observers, while getCount, getItem and getItemId index into that list
 * by position. getView recycles row views by caching their TextViews in a ViewHolder stored as the
 * row's tag. When the parent is a Spinner, getView hands the call to getDropDownView instead.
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

public class BillDiscountBaseAdapter extends BaseAdapter implements SpinnerAdapter {
    /**
     * Starts empty, so getCount returns 0 and the list shows its empty view until update is
     * called.
     */
    private List<BillDiscount> list = Collections.emptyList();
    private final Context context;

    /**
     * The context is used only to inflate the row and drop-down layouts.
     */
    public BillDiscountBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Must run on the main thread, which ThreadPreconditions checks before the list is touched.
     * The list is stored by reference, not copied, so later add or remove calls by its owner show
     * up after notifyDataSetChanged without calling update again.
     */
    public void update(List<BillDiscount> list){
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return list.size();
    }

    /**
     * Returns the list element itself, so the activity's in-place Copy on that element changes
     * what getView draws next.
     */
    @Override public BillDiscount getItem(int position) {
        return list.get(position);
    }

    /**
     * The row index doubles as the id, so ids shift when rows above are removed; the database key
     * is item.getid(), not this value.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the 18 TextViews of one inflated row, so a recycled row skips the 18 findViewById
     * lookups; it is stored in the row view's tag.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView IDView;
        public final TextView BillNoView;
        public final TextView DiscountIDView;
        public final TextView CodeView;
        public final TextView DescriptionView;
        public final TextView DiscountTypeIDView;
        public final TextView DiscountRateView;
        public final TextView DiscountMoneyView;
        public final TextView VendorIDView;
        public final TextView ReimbursementRateView;
        public final TextView ReimbursementMoneyView;
        public final TextView QuantityView;
        public final TextView AmountView;
        public final TextView ReimbursementAmountView;
        public final TextView DiscountAmountView;
        public final TextView IsCompatibleWithVIPView;
        public final TextView EnableARTransactionView;

        public ViewHolder(TextView _id, TextView ID, TextView BillNo, TextView DiscountID, TextView Code, TextView Description, TextView DiscountTypeID, TextView DiscountRate, TextView DiscountMoney, TextView VendorID, TextView ReimbursementRate, TextView ReimbursementMoney, TextView Quantity, TextView Amount, TextView ReimbursementAmount, TextView DiscountAmount, TextView IsCompatibleWithVIP, TextView EnableARTransaction) {
            this._idView = _id;
            this.IDView = ID;
            this.BillNoView = BillNo;
            this.DiscountIDView = DiscountID;
            this.CodeView = Code;
            this.DescriptionView = Description;
            this.DiscountTypeIDView = DiscountTypeID;
            this.DiscountRateView = DiscountRate;
            this.DiscountMoneyView = DiscountMoney;
            this.VendorIDView = VendorID;
            this.ReimbursementRateView = ReimbursementRate;
            this.ReimbursementMoneyView = ReimbursementMoney;
            this.QuantityView = Quantity;
            this.AmountView = Amount;
            this.ReimbursementAmountView = ReimbursementAmount;
            this.DiscountAmountView = DiscountAmount;
            this.IsCompatibleWithVIPView = IsCompatibleWithVIP;
            this.EnableARTransactionView = EnableARTransaction;
        }
    }

    @Override public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (viewGroup instanceof Spinner) {
            // inside a Spinner, use the drop-down view instead of the multi-column row
            return getDropDownView(position, convertView, viewGroup);
        }
        else {
            final TextView _idView;
            final TextView IDView;
            final TextView BillNoView;
            final TextView DiscountIDView;
            final TextView CodeView;
            final TextView DescriptionView;
            final TextView DiscountTypeIDView;
            final TextView DiscountRateView;
            final TextView DiscountMoneyView;
            final TextView VendorIDView;
            final TextView ReimbursementRateView;
            final TextView ReimbursementMoneyView;
            final TextView QuantityView;
            final TextView AmountView;
            final TextView ReimbursementAmountView;
            final TextView DiscountAmountView;
            final TextView IsCompatibleWithVIPView;
            final TextView EnableARTransactionView;

            // convertView is null when the ListView has no row to recycle; the layout is then
            // inflated with attachToRoot false, because the ListView adds the returned view
            // itself, and the holder is attached with setTag.
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.list_bill_discount, viewGroup, false);
                _idView = (TextView) convertView.findViewById(R.id.txt_id);
                IDView = (TextView) convertView.findViewById(R.id.txtID);
                BillNoView = (TextView) convertView.findViewById(R.id.txtBillNo);
                DiscountIDView = (TextView) convertView.findViewById(R.id.txtDiscountID);
                CodeView = (TextView) convertView.findViewById(R.id.txtCode);
                DescriptionView = (TextView) convertView.findViewById(R.id.txtDescription);
                DiscountTypeIDView = (TextView) convertView.findViewById(R.id.txtDiscountTypeID);
                DiscountRateView = (TextView) convertView.findViewById(R.id.txtDiscountRate);
                DiscountMoneyView = (TextView) convertView.findViewById(R.id.txtDiscountMoney);
                VendorIDView = (TextView) convertView.findViewById(R.id.txtVendorID);
                ReimbursementRateView = (TextView) convertView.findViewById(R.id.txtReimbursementRate);
                ReimbursementMoneyView = (TextView) convertView.findViewById(R.id.txtReimbursementMoney);
                QuantityView = (TextView) convertView.findViewById(R.id.txtQuantity);
                AmountView = (TextView) convertView.findViewById(R.id.txtAmount);
                ReimbursementAmountView = (TextView) convertView.findViewById(R.id.txtReimbursementAmount);
                DiscountAmountView = (TextView) convertView.findViewById(R.id.txtDiscountAmount);
                IsCompatibleWithVIPView = (TextView) convertView.findViewById(R.id.txtIsCompatibleWithVIP);
                EnableARTransactionView = (TextView) convertView.findViewById(R.id.txtEnableARTransaction);

                convertView.setTag(new ViewHolder(
                        _idView,
                        IDView,
                        BillNoView,
                        DiscountIDView,
                        CodeView,
                        DescriptionView,
                        DiscountTypeIDView,
                        DiscountRateView,
                        DiscountMoneyView,
                        VendorIDView,
                        ReimbursementRateView,
                        ReimbursementMoneyView,
                        QuantityView,
                        AmountView,
                        ReimbursementAmountView,
                        DiscountAmountView,
                        IsCompatibleWithVIPView,
                        EnableARTransactionView));
            }
            else {
                // In a ListView a recycled row is one this method inflated in the branch above, so
                // its tag is the ViewHolder set there and the cast holds.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                _idView = holder._idView;
                IDView = holder.IDView;
                BillNoView = holder.BillNoView;
                DiscountIDView = holder.DiscountIDView;
                CodeView = holder.CodeView;
                DescriptionView = holder.DescriptionView;
                DiscountTypeIDView = holder.DiscountTypeIDView;
                DiscountRateView = holder.DiscountRateView;
                DiscountMoneyView = holder.DiscountMoneyView;
                VendorIDView = holder.VendorIDView;
                ReimbursementRateView = holder.ReimbursementRateView;
                ReimbursementMoneyView = holder.ReimbursementMoneyView;
                QuantityView = holder.QuantityView;
                AmountView = holder.AmountView;
                ReimbursementAmountView = holder.ReimbursementAmountView;
                DiscountAmountView = holder.DiscountAmountView;
                IsCompatibleWithVIPView = holder.IsCompatibleWithVIPView;
                EnableARTransactionView = holder.EnableARTransactionView;
            }

            // Every field is set on each call, including for recycled rows, so no value from the
            // item shown before is left behind. String.valueOf turns numbers and booleans into
            // text and a null reference into "null".
            final BillDiscount item = getItem(position);
            _idView.setText(String.valueOf(item.getid()));
            IDView.setText(String.valueOf(item.getID()));
            BillNoView.setText(String.valueOf(item.getBillNo()));
            DiscountIDView.setText(String.valueOf(item.getDiscountID()));
            CodeView.setText(String.valueOf(item.getCode()));
            DescriptionView.setText(String.valueOf(item.getDescription()));
            DiscountTypeIDView.setText(String.valueOf(item.getDiscountTypeID()));
            DiscountRateView.setText(String.valueOf(item.getDiscountRate()));
            DiscountMoneyView.setText(String.valueOf(item.getDiscountMoney()));
            VendorIDView.setText(String.valueOf(item.getVendorID()));
            ReimbursementRateView.setText(String.valueOf(item.getReimbursementRate()));
            ReimbursementMoneyView.setText(String.valueOf(item.getReimbursementMoney()));
            QuantityView.setText(String.valueOf(item.getQuantity()));
            AmountView.setText(String.valueOf(item.getAmount()));
            ReimbursementAmountView.setText(String.valueOf(item.getReimbursementAmount()));
            DiscountAmountView.setText(String.valueOf(item.getDiscountAmount()));
            IsCompatibleWithVIPView.setText(String.valueOf(item.getIsCompatibleWithVIP()));
            EnableARTransactionView.setText(String.valueOf(item.getEnableARTransaction()));
            return convertView;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup viewGroup) {
        // Ignores position and convertView: each call inflates a new platform drop-down TextView
        // with no parent and returns it without setting its text.
        TextView textView = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return textView;
    }
}
