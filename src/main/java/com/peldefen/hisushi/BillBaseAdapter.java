/*
 * Shows Bill objects as list rows. getView inflates the list_bill layout once per row view and
 * stores its fourteen TextViews in a ViewHolder kept as the view's tag. Each later call on a
 * recycled view reads that tag and rewrites every field from the Bill at that position. When the
 * parent is a Spinner, rows come from getDropDownView instead. update swaps in a new list and
 * tells the attached view to redraw.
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

public class BillBaseAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * Used only to obtain a LayoutInflater and to inflate the spinner drop-down row.
     */
    private final Context context;
    /**
     * Starts as an immutable empty list, so getCount returns 0 and no row is requested before the
     * first update.
     */
    private List<Bill> list = Collections.emptyList();

    public BillBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference rather than a copy, then notifyDataSetChanged makes
     * the view re-query getCount and getView. The argument must be non-null because getCount calls
     * size on it.
     */
    public void update(List<Bill> list){
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Bill getItem(int position) {
        // Valid positions are 0 to getCount()-1; List.get throws IndexOutOfBoundsException outside
        // that range.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so after update reorders the list the same id names
        // a different Bill.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A Spinner parent gets the drop-down row rather than the bill layout, so the field
        // binding below runs only for other parents.
        if (viewGroup instanceof Spinner) {
            return getDropDownView(position, view, viewGroup);
        }

        TextView _idView;
        TextView BillNoView;
        TextView DishAmountView;
        TextView OnSaleServiceFeeAmountView;
        TextView OnSaleNoServiceFeeAmountView;
        TextView ServiceFeeView;
        TextView DiscountRateView;
        TextView DiscountMoneyView;
        TextView ExtraMoneyView;
        TextView ToiletFeeView;
        TextView FinalAmountView;
        TextView CardIDView;
        TextView MemberNameView;
        TextView MemberIDView;

        // A null view means there is no recycled row: inflate with attachToRoot false so the
        // parent adds the view itself, look up each TextView once, and keep them in a ViewHolder
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_bill, viewGroup, false);
            _idView = (TextView) view.findViewById(R.id.txt_id);
            BillNoView = (TextView) view.findViewById(R.id.txtBillNo);
            DishAmountView = (TextView) view.findViewById(R.id.txtDishAmount);
            OnSaleServiceFeeAmountView = (TextView) view.findViewById(R.id.txtOnSaleServiceFeeAmount);
            OnSaleNoServiceFeeAmountView = (TextView) view.findViewById(R.id.txtOnSaleNoServiceFeeAmount);
            ServiceFeeView = (TextView) view.findViewById(R.id.txtServiceFee);
            DiscountRateView = (TextView) view.findViewById(R.id.txtDiscountRate);
            DiscountMoneyView = (TextView) view.findViewById(R.id.txtDiscountMoney);
            ExtraMoneyView = (TextView) view.findViewById(R.id.txtExtraMoney);
            ToiletFeeView = (TextView) view.findViewById(R.id.txtToiletFee);
            FinalAmountView = (TextView) view.findViewById(R.id.txtFinalAmount);
            CardIDView = (TextView) view.findViewById(R.id.txtCardID);
            MemberNameView = (TextView) view.findViewById(R.id.txtMemberName);
            MemberIDView = (TextView) view.findViewById(R.id.txtMemberID);

            view.setTag(new ViewHolder(
            	    _idView,
            	    BillNoView,
            	    DishAmountView,
            	    OnSaleServiceFeeAmountView,
            	    OnSaleNoServiceFeeAmountView,
            	    ServiceFeeView,
            	    DiscountRateView,
            	    DiscountMoneyView,
            	    ExtraMoneyView,
            	    ToiletFeeView,
            	    FinalAmountView,
            	    CardIDView,
            	    MemberNameView,
            	    MemberIDView));
        } else {
            // A recycled view must be one inflated by this method, because its tag is read back as
            // the ViewHolder instead of searching the hierarchy again.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            _idView = viewHolder._idView;
            BillNoView = viewHolder.BillNoView;
            DishAmountView = viewHolder.DishAmountView;
            OnSaleServiceFeeAmountView = viewHolder.OnSaleServiceFeeAmountView;
            OnSaleNoServiceFeeAmountView = viewHolder.OnSaleNoServiceFeeAmountView;
            ServiceFeeView = viewHolder.ServiceFeeView;
            DiscountRateView = viewHolder.DiscountRateView;
            DiscountMoneyView = viewHolder.DiscountMoneyView;
            ExtraMoneyView = viewHolder.ExtraMoneyView;
            ToiletFeeView = viewHolder.ToiletFeeView;
            FinalAmountView = viewHolder.FinalAmountView;
            CardIDView = viewHolder.CardIDView;
            MemberNameView = viewHolder.MemberNameView;
            MemberIDView = viewHolder.MemberIDView;
        }

        Bill item = getItem(position);
        
        // Each getter result becomes text through String.valueOf, so a null object shows the text
        // "null" and numbers use Java's default form. For example, if a getter returns the float
        // 12.5, the field shows "12.5".
        _idView.setText(String.valueOf(item.getid()));
        BillNoView.setText(String.valueOf(item.getBillNo()));
        DishAmountView.setText(String.valueOf(item.getDishAmount()));
        OnSaleServiceFeeAmountView.setText(String.valueOf(item.getOnSaleServiceFeeAmount()));
        OnSaleNoServiceFeeAmountView.setText(String.valueOf(item.getOnSaleNoServiceFeeAmount()));
        ServiceFeeView.setText(String.valueOf(item.getServiceFee()));
        DiscountRateView.setText(String.valueOf(item.getDiscountRate()));
        DiscountMoneyView.setText(String.valueOf(item.getDiscountMoney()));
        ExtraMoneyView.setText(String.valueOf(item.getExtraMoney()));
        ToiletFeeView.setText(String.valueOf(item.getToiletFee()));
        FinalAmountView.setText(String.valueOf(item.getFinalAmount()));
        CardIDView.setText(String.valueOf(item.getCardID()));
        MemberNameView.setText(String.valueOf(item.getMemberName()));
        MemberIDView.setText(String.valueOf(item.getMemberID()));
       

        return view;
    }

    @Override
    public View getDropDownView(int position, View recycledView, ViewGroup viewGroup) {
        // Inflates a new platform spinner drop-down row on each call, with no parent. The cast
        // relies on that layout's root being a TextView.
        TextView view = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return view;
    }

    /**
     * Holds the views found at inflation so a recycled row can be rebound without findViewById.
     * The fields are final because a row's layout does not change after inflation.
     */
    private static class ViewHolder {
        public final TextView _idView;
        public final TextView BillNoView;
        public final TextView DishAmountView;
        public final TextView OnSaleServiceFeeAmountView;
        public final TextView OnSaleNoServiceFeeAmountView;
        public final TextView ServiceFeeView;
        public final TextView DiscountRateView;
        public final TextView DiscountMoneyView;
        public final TextView ExtraMoneyView;
        public final TextView ToiletFeeView;
        public final TextView FinalAmountView;
        public final TextView CardIDView;
        public final TextView MemberNameView;
        public final TextView MemberIDView;

        /**
         * The argument order must match the call in getView. All fourteen parameters share the
         * TextView type, so a swap would still compile but bind data to the wrong view.
         */
        public ViewHolder(TextView _idView,
        				  TextView BillNoView,
        				  TextView DishAmountView,
        				  TextView OnSaleServiceFeeAmountView,
        				  TextView OnSaleNoServiceFeeAmountView,
        				  TextView ServiceFeeView,
        				  TextView DiscountRateView,
        				  TextView DiscountMoneyView,
        				  TextView ExtraMoneyView,
        				  TextView ToiletFeeView,
        				  TextView FinalAmountView,
        				  TextView CardIDView,
        				  TextView MemberNameView,
        				  TextView MemberIDView) {
        	
            this._idView = _idView;
            this.BillNoView = BillNoView;
            this.DishAmountView = DishAmountView;
            this.OnSaleServiceFeeAmountView = OnSaleServiceFeeAmountView;
            this.OnSaleNoServiceFeeAmountView = OnSaleNoServiceFeeAmountView;
            this.ServiceFeeView = ServiceFeeView;
            this.DiscountRateView = DiscountRateView;
            this.DiscountMoneyView = DiscountMoneyView;
            this.ExtraMoneyView = ExtraMoneyView;
            this.ToiletFeeView = ToiletFeeView;
            this.FinalAmountView = FinalAmountView;
            this.CardIDView = CardIDView;
            this.MemberNameView = MemberNameView;
            this.MemberIDView = MemberIDView;
        }
    }
}
