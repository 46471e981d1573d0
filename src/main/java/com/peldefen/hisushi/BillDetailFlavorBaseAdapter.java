/*
 * Supplies bill detail flavor records to a list view, one row per record with all ten fields shown
 * as text. update, called on the main thread, sets the backing list. getView inflates
 * list_bill_detail_flavor once for each new row, caches its TextViews in a ViewHolder tag, and
 * refills them from getItem on every call. The class also implements SpinnerAdapter, and inside a
 * Spinner getView hands off to getDropDownView.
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

public class BillDetailFlavorBaseAdapter extends BaseAdapter  implements SpinnerAdapter {

	/**
	 * Empty until update is called, so getCount is 0 and no row is requested.
	 */
	private List<BillDetailFlavor> list = Collections.emptyList();
    private final Context context;
	
	/**
	 * Inflates a new platform dropdown row on each call without reusing convertView, and the
	 * position is not read.
	 */
	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {  
        // 因為是文字列表，所以轉型成 TextView
		TextView textView = (TextView)View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
        return textView;          
    }  

	public BillDetailFlavorBaseAdapter(Context context) {
        this.context = context;
	}

	/**
	 * Keeps a reference to the caller's list and requires the main thread, checked through
	 * ThreadPreconditions, before telling observers the data changed.
	 */
	public void update(final List<BillDetailFlavor> list) {
        ThreadPreconditions.checkOnMainThread();

        this.list = list;

        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public BillDetailFlavor getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids move when rows are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inside a Spinner, the holder path is skipped and getDropDownView builds the row.
		if (parent instanceof Spinner) {
			return getDropDownView(position, convertView, parent);	
		}
		
		final TextView _idView;
		final TextView IDView;
		final TextView BillDetailIDView;
		final TextView FlavorIDView;
		final TextView PriceView;
        final TextView CreateDateTimeView;
        final TextView CreateByView;
        final TextView UpdateDateTimeView;
        final TextView UpdateByView;
        final TextView DeletedView;

        // There is only one row layout, so any recycled convertView carries a ViewHolder built by
        // this branch.
        if (convertView == null) {
			final View view = LayoutInflater.from(context).inflate(R.layout.list_bill_detail_flavor, parent, false);

			_idView = (TextView) view.findViewById(R.id.txt_id);
			IDView = (TextView) view.findViewById(R.id.txtID);
			BillDetailIDView = (TextView) view.findViewById(R.id.txtBillDetailID);
			FlavorIDView = (TextView) view.findViewById(R.id.txtFlavorID);
			PriceView = (TextView) view.findViewById(R.id.txtPrice);
			CreateDateTimeView = (TextView) view.findViewById(R.id.txtCreateDateTime);
			CreateByView = (TextView) view.findViewById(R.id.txtCreateBy);
			UpdateDateTimeView = (TextView) view.findViewById(R.id.txtUpdateDateTime);
			UpdateByView = (TextView) view.findViewById(R.id.txtUpdateBy);
			DeletedView = (TextView) view.findViewById(R.id.txtDeleted);
			
			view.setTag(new ViewHolder(_idView, IDView, BillDetailIDView, FlavorIDView, PriceView, CreateDateTimeView, CreateByView, UpdateDateTimeView, UpdateByView, DeletedView));
			convertView = view;

		} else {
			final ViewHolder holder = (ViewHolder) convertView.getTag();
			_idView = holder._idView;
			IDView = holder.IDView;
			BillDetailIDView = holder.BillDetailIDView;
			FlavorIDView = holder.FlavorIDView;
			PriceView = holder.PriceView;
            CreateDateTimeView = holder.CreateDateTimeView;
            CreateByView = holder.CreateByView;
            UpdateDateTimeView = holder.UpdateDateTimeView;
            UpdateByView = holder.UpdateByView;
            DeletedView = holder.DeletedView;
		}

		BillDetailFlavor item = getItem(position);
		// Every field goes through String.valueOf, so a null value shows as the text "null", a
		// Float price of 12.5 shows as "12.5", and the Boolean deleted flag shows as "true" or
		// "false".
		_idView.setText(String.valueOf(item.getid()));
		IDView.setText(String.valueOf(item.getID()));
		BillDetailIDView.setText(String.valueOf(item.getBillDetailID()));
		FlavorIDView.setText(String.valueOf(item.getFlavorID()));
		PriceView.setText(String.valueOf(item.getPrice()));
		CreateDateTimeView.setText(String.valueOf(item.getCreateDateTime()));
		CreateByView.setText(String.valueOf(item.getCreateBy()));		
		UpdateDateTimeView.setText(String.valueOf(item.getUpdateDateTime()));
		UpdateByView.setText(String.valueOf(item.getUpdateBy()));
		DeletedView.setText(String.valueOf(item.getDeleted()));
		
		return convertView;
	}

	/**
	 * Holds the ten TextViews of one row. Because every constructor argument is a TextView, a
	 * swapped argument in the call from getView would still compile and would only show up as
	 * values in the wrong columns.
	 */
	private static class ViewHolder {
		public final TextView _idView;
		public final TextView IDView;
		public final TextView BillDetailIDView;
		public final TextView FlavorIDView;
		public final TextView PriceView;
      public final TextView CreateDateTimeView;
      public final TextView CreateByView;
      public final TextView UpdateDateTimeView;
      public final TextView UpdateByView;
      public final TextView DeletedView;

		public ViewHolder(TextView _idView, TextView IDView, TextView BillDetailIDView, TextView FlavorIDView, TextView PriceView, TextView CreateDateTimeView, TextView CreateByView, TextView UpdateDateTimeView, TextView UpdateByView, TextView DeletedView) {
			this._idView = _idView;
			this.IDView = IDView;
			this.BillDetailIDView = BillDetailIDView;
			this.FlavorIDView = FlavorIDView;
			this.PriceView = PriceView;
         this.CreateDateTimeView = CreateDateTimeView;
         this.CreateByView = CreateByView;
         this.UpdateDateTimeView = UpdateDateTimeView;
         this.UpdateByView = UpdateByView;
         this.DeletedView = DeletedView;
		}
  }	

}
