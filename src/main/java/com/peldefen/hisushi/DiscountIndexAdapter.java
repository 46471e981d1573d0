/*
 * Binds a list of Discount objects to the rows of an index list. The adapter keeps its own list,
 * which starts empty. update replaces that list, rebuilds the section indexer from it and
 * refreshes the view. getCount and getItem read only this list, not the items passed to the
 * superclass constructor, so rows appear only after update is called. populateDataForRow fills one
 * row: it colours the description by discount type and hides the rate label at exactly 100 and the
 * money label at exactly 0.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

import jalnedex.ui.DiscountSectionIndexer;
import jalnedex.ui.IndexListAdapter;

public class DiscountIndexAdapter extends IndexListAdapter<Discount> {
	
	/**
	 * "#,###" groups thousands and prints no fraction digits, so 12345.6f is shown as "12,346".
	 */
	DecimalFormat df = new DecimalFormat("#,###");
	/**
	 * These labels are always overwritten from string resources in the constructor before any row
	 * is bound.
	 */
	String discountRate = "折扣";
	String discountMoney = "折价";
	
	private final Context context;
	/**
	 * Starts empty, so getCount is 0 until update is called, whatever list was given to the
	 * constructor.
	 */
	private List<Discount> list = Collections.emptyList();
	
	public DiscountIndexAdapter(Context context, int _resource, List<Discount> _items) {
		super(context, _resource, _items);
		this.context = context;
		discountRate = context.getString(R.string.btnDiscount);
		discountMoney = context.getString(R.string.btnDiscountMoney);
		setIndexer(new DiscountSectionIndexer(_items));
	}
	
	/**
	 * The caller's list object itself is stored, not a copy. Changes the caller later makes to it
	 * appear after the next notifyDataSetChanged.
	 */
	public void update(List<Discount> newlist) {
		setIndexer(new DiscountSectionIndexer(newlist));
		ThreadPreconditions.checkOnMainThread();
		list = newlist;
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
	public TextView getSectionTextView(View rowView) {
		return (TextView)rowView.findViewById(R.id.sectionTextView);
	}

	@Override
	public void populateDataForRow(View parentView, Discount item, int position) {
		// All row views are looked up inside the infoRowContainer child rather than the whole row
		// view.
		View infoView = parentView.findViewById(R.id.infoRowContainer);
		// 텍스트뷰 얻기
				TextView _idView = (TextView)infoView.findViewById(R.id.txt_id);
				TextView IDView = (TextView)infoView.findViewById(R.id.txtID);
				TextView CodeView = (TextView)infoView.findViewById(R.id.txtCode);
				TextView DescriptionView = (TextView)infoView.findViewById(R.id.txtDescription);
				TextView DiscountTypeIDView = (TextView)infoView.findViewById(R.id.txtDiscountTypeID);
				TextView DiscountTypeNameView = (TextView)infoView.findViewById(R.id.txtDiscountTypeName);
				TextView DiscountRateView = (TextView)infoView.findViewById(R.id.txtDiscountRate);
				TextView DiscountMoneyView = (TextView)infoView.findViewById(R.id.txtDiscountMoney);
				TextView BeginDateTimeView = (TextView)infoView.findViewById(R.id.txtBeginDateTime);
				TextView EndDateTimeView = (TextView)infoView.findViewById(R.id.txtEndDateTime);
				TextView VendorIDView = (TextView)infoView.findViewById(R.id.txtVendorID);
				TextView VendorNameView = (TextView)infoView.findViewById(R.id.txtVendorName);
				
				TextView ReimbursementRateView = (TextView)infoView.findViewById(R.id.txtReimbursementRate);
				TextView ReimbursementMoneyView = (TextView)infoView.findViewById(R.id.txtReimbursementMoney);
				TextView LimitedCountView = (TextView)infoView.findViewById(R.id.txtLimitedCount);
				CheckBox IsCompatibleWithVIPView = (CheckBox)infoView.findViewById(R.id.txtIsCompatibleWithVIP);
				TextView EnableARTransactionView = (TextView)infoView.findViewById(R.id.txtEnableARTransaction);
				
				// 데이터 바인딩
				_idView.setText(String.valueOf(item.getid()));
				IDView.setText(String.valueOf(item.getID()));
				CodeView.setText(String.valueOf(item.getCode()));
				DescriptionView.setText(String.valueOf(item.getDescription()));
				// Types 1, 2 and 3 set yellow, red and green. Any other type leaves the colour the
				// view already had.
				switch(item.getDiscountTypeID().intValue()) {
				case 1:
					DescriptionView.setTextColor(Color.YELLOW);
					break;
				case 2:
					DescriptionView.setTextColor(Color.RED);
					break;
				case 3:
					DescriptionView.setTextColor(Color.GREEN);
					break;
				}
				DiscountTypeIDView.setText(String.valueOf(item.getDiscountTypeID()));
				DiscountTypeNameView.setText(String.valueOf(item.getDiscountTypeName()));
				
				// Example: a rate of 15 with the resource label gives "<label>:15%". The next
				// lines then decide whether the label is visible.
				DiscountRateView.setText(discountRate + ":" + df.format(item.getDiscountRate()) + "%");
				// This is an exact float comparison, so 100.0f hides the label and 99.9f shows it.
				// Both branches set the visibility, so a reused row view never keeps the previous
				// item's state. INVISIBLE keeps the label's space in the layout.
				if(item.getDiscountRate() == 100.0f) {
					DiscountRateView.setVisibility(View.INVISIBLE);
				}
				else {
					DiscountRateView.setVisibility(View.VISIBLE);
				}
				DiscountMoneyView.setText(discountMoney + ":" + df.format(item.getDiscountMoney()));
				// Likewise, only exactly 0.0f hides the money label.
				if(item.getDiscountMoney() == 0.0f) {
					DiscountMoneyView.setVisibility(View.INVISIBLE);
				}
				else {
					DiscountMoneyView.setVisibility(View.VISIBLE);
				}
				BeginDateTimeView.setText(String.valueOf(item.getBeginDateTime()));
				EndDateTimeView.setText(String.valueOf(item.getEndDateTime()));
				VendorIDView.setText(String.valueOf(item.getVendorID()));
				VendorNameView.setText(String.valueOf(item.getVendorName()));
				
				ReimbursementRateView.setText(String.valueOf(item.getReimbursementRate()));
				ReimbursementMoneyView.setText(String.valueOf(item.getReimbursementMoney()));
				LimitedCountView.setText(String.valueOf(item.getLimitedCount()));
				IsCompatibleWithVIPView.setChecked(item.getIsCompatibleWithVIP());
				EnableARTransactionView.setText(String.valueOf(item.getEnableARTransaction()));
				
	}

}
