/*
 * Feeds a list of Discount objects to an Android list or spinner and turns each entry into a row
 * built from the list_discount layout. The list is swapped in through update on the main thread,
 * after which getCount, getItem and getView read it by position. getView inflates a row once and
 * caches its seventeen child views in a ViewHolder stored as the row's tag. On recycled rows it
 * pulls them back from that tag, then fills them from the Discount at that position. Rate and
 * money labels share one grouping format and are hidden when they carry no discount; when the
 * parent is a Spinner, rendering is handed to getDropDownView instead.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

public class DiscountBaseAdapter extends BaseAdapter implements SpinnerAdapter {
	
	private final Context context;
	/**
	 * Starts as an immutable empty list, so getCount returns 0 before the first update; update
	 * then stores the caller's list reference itself.
	 */
	private List<Discount> list     = Collections.emptyList();
	/**
	 * Grouping format with no fraction digits: 12345 prints as "12,345", 1234.6 rounds to "1,235",
	 * and a rate of 85 prints as "85".
	 */
	DecimalFormat df = new DecimalFormat("#,###");
	/**
	 * Label prefixes for the rate and money texts; these literals are only defaults, replaced by
	 * string resources in the constructor.
	 */
	String discountRate = "折扣";
	String discountMoney = "折价";

	/*
	 * 打折 折扣，直接减免的金额
	 */
	public DiscountBaseAdapter(Context context) {
		// The context is kept for inflating rows and dropdown items, and both labels are resolved
		// here once, so they stay fixed for this adapter's lifetime.
		this.context = context;
		discountRate = context.getString(R.string.btnDiscount); // 折扣
		discountMoney = context.getString(R.string.btnDiscountMoney);//折价
		
	}
	/**
	 * Inflates the platform simple_spinner_dropdown_item layout fresh on every call, with no
	 * parent, and does not use position or convertView; getView also routes here when its parent
	 * is a Spinner.
	 */
	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        
        return tv;
    }
	/** Replace the list and notify any observers. */
     public void update(List<Discount> list)
     {
        // Views read the adapter's list on the main thread, so update must be called there; the
        // check runs before the list is replaced.
        ThreadPreconditions.checkOnMainThread();
        this.list = list;
        // Makes attached views query getCount and getView again, so the rows reflect the new list.
        notifyDataSetChanged();
     }
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Discount getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id is not tied to a Discount and shifts when
		// update reorders or resizes the list.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A Spinner's selected view is built the same way as its dropdown items rather than from
		// the list_discount row layout.
		if (parent instanceof Spinner)
		       return getDropDownView(position, convertView, parent);
		     TextView _idView;
		        TextView IDView;
		        TextView CodeView;
		        TextView DescriptionView;
		        TextView DiscountTypeIDView;
		        TextView DiscountTypeNameView;
		        TextView DiscountRateView;
		        TextView DiscountMoneyView;
		        TextView BeginDateTimeView;
		        TextView EndDateTimeView;
		        TextView VendorIDView;
		        TextView VendorNameView;
		        TextView ReimbursementRateView;
		        TextView ReimbursementMoneyView;
		        TextView LimitedCountView;
		        CheckBox IsCompatibleWithVIPView;
		        TextView EnableARTransactionView;

		        // First use of a row: inflate with the parent for layout params but without
		        // attaching, look up every child once, and keep them in a ViewHolder tag so that
		        // recycled rows skip the findViewById calls.
		        if (convertView == null)
		        {
		            convertView = LayoutInflater.from(context).inflate(R.layout.list_discount, parent, false);

		            _idView = (TextView) convertView.findViewById(R.id.txt_id);
		            IDView = (TextView) convertView.findViewById(R.id.txtID);
		            CodeView = (TextView) convertView.findViewById(R.id.txtCode);
		            DescriptionView = (TextView) convertView.findViewById(R.id.txtDescription);
		            DiscountTypeIDView = (TextView) convertView.findViewById(R.id.txtDiscountTypeID);
		            DiscountTypeNameView = (TextView) convertView.findViewById(R.id.txtDiscountTypeName);
		            DiscountRateView = (TextView) convertView.findViewById(R.id.txtDiscountRate);
		            DiscountMoneyView = (TextView) convertView.findViewById(R.id.txtDiscountMoney);
		            BeginDateTimeView = (TextView) convertView.findViewById(R.id.txtBeginDateTime);
		            EndDateTimeView = (TextView) convertView.findViewById(R.id.txtEndDateTime);
		            VendorIDView = (TextView) convertView.findViewById(R.id.txtVendorID);
		            VendorNameView = (TextView) convertView.findViewById(R.id.txtVendorName);
		            ReimbursementRateView = (TextView) convertView.findViewById(R.id.txtReimbursementRate);
		            ReimbursementMoneyView = (TextView) convertView.findViewById(R.id.txtReimbursementMoney);
		            LimitedCountView = (TextView) convertView.findViewById(R.id.txtLimitedCount);
		            // Cast to CheckBox because this row shows the VIP flag through the checked
		            // state, not through text.
		            IsCompatibleWithVIPView = (CheckBox) convertView.findViewById(R.id.txtIsCompatibleWithVIP);
		            EnableARTransactionView = (TextView) convertView.findViewById(R.id.txtEnableARTransaction);

		             convertView.setTag(new ViewHolder(_idView, IDView, CodeView,
		                 DescriptionView, DiscountTypeIDView, DiscountTypeNameView,
		                 DiscountRateView,DiscountMoneyView, BeginDateTimeView,
		                 EndDateTimeView, VendorIDView, VendorNameView, 
		                 ReimbursementRateView, ReimbursementMoneyView, 
		                 LimitedCountView, IsCompatibleWithVIPView,
		                 EnableARTransactionView));
		        }
		        else
		        {
		            // A recycled row carries the ViewHolder set when it was inflated, because the
		            // other branch sets the tag on every row this method creates.
		            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		            _idView = viewHolder._idView;
		            IDView = viewHolder.IDView;
		            CodeView = viewHolder.CodeView;
		            DescriptionView = viewHolder.DescriptionView;
		            DiscountTypeIDView = viewHolder.DiscountTypeIDView;
		            DiscountTypeNameView = viewHolder.DiscountTypeNameView;
		            DiscountRateView = viewHolder.DiscountRateView;
		            DiscountMoneyView = viewHolder.DiscountMoneyView;
		            BeginDateTimeView = viewHolder.BeginDateTimeView;
		            EndDateTimeView = viewHolder.EndDateTimeView;
		            VendorIDView = viewHolder.VendorIDView;
		            VendorNameView = viewHolder.VendorNameView;
		            ReimbursementRateView = viewHolder.ReimbursementRateView;
		            ReimbursementMoneyView = viewHolder.ReimbursementMoneyView;
		            LimitedCountView = viewHolder.LimitedCountView;
		            IsCompatibleWithVIPView = viewHolder.IsCompatibleWithVIPView;
		            EnableARTransactionView = viewHolder.EnableARTransactionView;
		        }

		        Discount discount = getItem(position);

		        // Fields go through String.valueOf, so any field returned as a null object shows
		        // as the text "null" rather than blank.
		        _idView.setText(String.valueOf(discount.getid()));
		        IDView.setText(String.valueOf(discount.getID()));
		        CodeView.setText(String.valueOf(discount.getCode()));
		        DescriptionView.setText(String.valueOf(discount.getDescription()));
		        // Color the description by discount type
		        int TypeID = discount.getDiscountTypeID().intValue();
		        // Types 1, 2 and 3 map to yellow, red and green; any other type leaves the color
		        // already on the view, which on a recycled row is the color from the row it last
		        // showed.
		        switch(TypeID){
		        case 1: DescriptionView.setTextColor(Color.YELLOW); break;
		        case 2: DescriptionView.setTextColor(Color.RED); break;
		        case 3: DescriptionView.setTextColor(Color.GREEN); break;
		        }
		        
		        DiscountTypeIDView.setText(String.valueOf(discount.getDiscountTypeID()));
		        DiscountTypeNameView.setText(String.valueOf(discount.getDiscountTypeName()));
		        // format 100%显示
		        DiscountRateView.setText(discountRate + ":"+ df.format( discount.getDiscountRate()) + "%");
		        // A rate of exactly 100 hides the label; INVISIBLE keeps its space in the layout,
		        // and the else branch re-shows a recycled row that an earlier item had hidden.
		        if ( discount.getDiscountRate().floatValue() == 100.0F) DiscountRateView.setVisibility(View.INVISIBLE);
		        else DiscountRateView.setVisibility(View.VISIBLE);
		        DiscountMoneyView.setText(discountMoney + ":"+  df.format(discount.getDiscountMoney()));
		        // Same rule for the money amount: exactly 0 hides it, and any other value, for
		        // example 1500 shown as "label:1,500", is visible.
		        if ( discount.getDiscountMoney().floatValue() == 0.0F) DiscountMoneyView.setVisibility(View.INVISIBLE);
		        else DiscountMoneyView.setVisibility(View.VISIBLE);
		        BeginDateTimeView.setText(String.valueOf(discount.getBeginDateTime()));
		        EndDateTimeView.setText(String.valueOf(discount.getEndDateTime()));
		        VendorIDView.setText(String.valueOf(discount.getVendorID()));
		        VendorNameView.setText(String.valueOf(discount.getVendorName()));
		        ReimbursementRateView.setText(String.valueOf(discount.getReimbursementRate()));
		        ReimbursementMoneyView.setText(String.valueOf(discount.getReimbursementMoney()));
		        LimitedCountView.setText(String.valueOf(discount.getLimitedCount()));
		        // The VIP flag drives the checked state directly and is never rendered as text in
		        // this adapter.
		        IsCompatibleWithVIPView.setChecked(discount.getIsCompatibleWithVIP());
		        EnableARTransactionView.setText(String.valueOf(discount.getEnableARTransaction()));


		        return convertView;
	}
	// Hold on to the data in the UI here
	
    private static class ViewHolder {
        /**
         * Final references to the row's child views, set once when the row is inflated and reused
         * for every later position that row displays.
         */
        public final TextView _idView;
        public final TextView IDView;
        public final TextView CodeView;
        public final TextView DescriptionView;
        public final TextView DiscountTypeIDView;
        public final TextView DiscountTypeNameView;
        public final TextView DiscountRateView;
        public final TextView DiscountMoneyView;
        public final TextView BeginDateTimeView;
        public final TextView EndDateTimeView;
        public final TextView VendorIDView;
        public final TextView VendorNameView;
        public final TextView ReimbursementRateView;
        public final TextView ReimbursementMoneyView;
        public final TextView LimitedCountView;
        public final CheckBox IsCompatibleWithVIPView;
        public final TextView EnableARTransactionView;

        /**
         * The argument order must match the call in getView, because all but one parameter share
         * the TextView type and a swapped pair would still compile.
         */
        public ViewHolder(TextView _idView, TextView IDView, TextView CodeView,
                TextView DescriptionView, TextView DiscountTypeIDView, TextView DiscountTypeNameView,
                TextView DiscountRateView,TextView DiscountMoneyView, TextView BeginDateTimeView,
                TextView EndDateTimeView, TextView VendorIDView, TextView VendorNameView, 
                TextView ReimbursementRateView, TextView ReimbursementMoneyView, 
                TextView LimitedCountView, CheckBox IsCompatibleWithVIPView,
                TextView EnableARTransactionView) {

        	this._idView = _idView;
            this.IDView = IDView;
            this.CodeView = CodeView;
            this.DescriptionView = DescriptionView;
            this.DiscountTypeIDView = DiscountTypeIDView;
            this.DiscountTypeNameView = DiscountTypeNameView;
            this.DiscountRateView = DiscountRateView;
            this.DiscountMoneyView = DiscountMoneyView;
            this.BeginDateTimeView = BeginDateTimeView;
            this.EndDateTimeView = EndDateTimeView;
            this.VendorIDView = VendorIDView;
            this.VendorNameView = VendorNameView;
            this.ReimbursementRateView = ReimbursementRateView;
            this.ReimbursementMoneyView = ReimbursementMoneyView;
            this.LimitedCountView = LimitedCountView;
            this.IsCompatibleWithVIPView = IsCompatibleWithVIPView;
            this.EnableARTransactionView = EnableARTransactionView;
        }
    }


}
