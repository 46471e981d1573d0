/*
 * Feeds bill detail rows to a list view, each row showing brand name, quantity, unit, source,
 * sequence number, flavors and creation time. The caller passes a list to update on the main
 * thread, and getCount and getItem then read that same list. getView picks one of two row layouts
 * by the item's menu item type. The first time a row is inflated, its TextViews are stored in a
 * ViewHolder tag, and they are reused when the list view hands back a recycled row of the same
 * type.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class BillDetailBaseAdapter extends BaseAdapter {

	/**
	 * Starts as an empty immutable list, so getCount returns 0 and the adapter can be attached
	 * before update is first called.
	 */
	private List<BillDetail> list = Collections.emptyList();
    private final Context context;

	public BillDetailBaseAdapter(Context context) {
        this.context = context;
	}

	/**
	 * Stores the caller's list by reference rather than as a copy, so changes the caller later
	 * makes to it appear after the next notifyDataSetChanged. ThreadPreconditions checks first
	 * that this runs on the main thread.
	 */
	public void update(final List<BillDetail> list) {
        ThreadPreconditions.checkOnMainThread();

        this.list = list;

        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public BillDetail getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift when rows are inserted or removed and
		// do not follow an item across updates.
		return position;
	}

	// Primary items and sub items use different layouts, so recycled views must match the row type
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Must agree with the layout choice in getView: a Primary item gives 0 and uses
		// list_bill_detail, and any other type gives 1 and uses list_bill_detail_sub_item, so a
		// recycled row always carries the holder of the matching layout.
		return getItem(position).getType() == MenuItemType.Primary ? 0 : 1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inside a Spinner, every row comes from getDropDownView and the holder path below is
		// skipped.
		if (parent instanceof Spinner) {
			return getDropDownView(position, convertView, parent);	
		}
		
		final TextView BrandNameView;
		final TextView QuantityView;
		final TextView UnitTypeNameView;
		final TextView SourceView;
		final TextView SeqNoView;
		final TextView FlavorsView;
        final TextView CreateDateTimeView;
		
		if (convertView == null) {
			final View view;
       
			if(getItem(position).getType() == MenuItemType.Primary){
				view = LayoutInflater.from(context).inflate(R.layout.list_bill_detail, parent, false);
			}else{
				view = LayoutInflater.from(context).inflate(R.layout.list_bill_detail_sub_item, parent, false);
			}
			
			BrandNameView = (TextView) view.findViewById(R.id.txtBrandName);
			QuantityView = (TextView) view.findViewById(R.id.txtQuantity);
			UnitTypeNameView = (TextView) view.findViewById(R.id.txtUnitTypeName);
			SourceView = (TextView) view.findViewById(R.id.txtSource);
			SeqNoView = (TextView) view.findViewById(R.id.txtSeqNo);
			FlavorsView = (TextView) view.findViewById(R.id.txtFlavors);
			CreateDateTimeView = (TextView) view.findViewById(R.id.txtCreateDateTime);
			
			view.setTag(new ViewHolder(BrandNameView, QuantityView, UnitTypeNameView, SourceView, SeqNoView, FlavorsView, CreateDateTimeView));
			convertView = view;

		} else {
			// A recycled row was built by the branch above for the same view type, so its tag is
			// always a ViewHolder with all seven views.
			final ViewHolder holder = (ViewHolder) convertView.getTag();
			BrandNameView = holder.BrandNameView;
			QuantityView = holder.QuantityView;
			UnitTypeNameView = holder.UnitTypeNameView;
			SourceView = holder.SourceView;
			SeqNoView = holder.SeqNoView;
			FlavorsView = holder.FlavorsView;
            CreateDateTimeView = holder.CreateDateTimeView;
		}

		BillDetail item = getItem(position);
		
		String ItemText = item.getBrandName();
		
		// On-the-house items get the marker "(招)" appended, so a brand name "A" is shown as
		// "A(招)".
		if(item.getIsOnTheHouse()){
			ItemText = ItemText + "(招)";
		}
		
		BrandNameView.setText(ItemText);
		QuantityView.setText(String.valueOf(item.getQuantity()));
		// String.valueOf turns a null field into the text "null", while the creation time below is
		// passed to setText directly.
		UnitTypeNameView.setText(String.valueOf(item.getUnitTypeName()));
		SourceView.setText(String.valueOf(item.getSource()));
		SeqNoView.setText(String.valueOf(item.getSeqNo()));
		FlavorsView.setText(String.valueOf(item.getFlavors()));
		CreateDateTimeView.setText(item.getCreateDateTime());
		
		return convertView;
	}

	/**
	 * Caches the seven TextViews of one row so that recycled rows skip findViewById.
	 */
	private static class ViewHolder {
		public final TextView BrandNameView;
		public final TextView QuantityView;
		public final TextView UnitTypeNameView;
		public final TextView SourceView;
		public final TextView SeqNoView;
		public final TextView FlavorsView;
        public final TextView CreateDateTimeView;
        
		public ViewHolder(TextView BrandNameView, 
				TextView QuantityView, 
				TextView UnitTypeNameView,
				TextView SourceView,
				TextView SeqNoView,
				TextView FlavorsView,
				TextView CreateDateTimeView) {
			
			this.BrandNameView = BrandNameView;
			this.QuantityView = QuantityView;
			this.UnitTypeNameView = UnitTypeNameView;
			this.SourceView = SourceView;
			this.SeqNoView = SeqNoView;
			this.FlavorsView = FlavorsView;
			this.CreateDateTimeView = CreateDateTimeView;
		}
    }	

}
