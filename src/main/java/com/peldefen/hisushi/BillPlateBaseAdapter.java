/*
 * Supplies BillPlate rows to Android list and spinner widgets from an in-memory list. The list is
 * swapped in on the main thread through update(), which tells attached views to refresh. getView
 * fills the row layout through a cached ViewHolder for ordinary lists. When the parent is a
 * Spinner it hands off to getDropDownView, which inflates the platform dropdown item layout.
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

public class BillPlateBaseAdapter  extends BaseAdapter implements SpinnerAdapter {
	private final Context context;
	/**
	 * Starts as an empty list so getCount returns 0 before the first update() call.
	 */
	private List<BillPlate> list = Collections.emptyList();
	
	/**
	 * Inflates a new platform dropdown item on every call and does not reuse convertView.
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View view;
		TextView text;

		view = View.inflate(this.context, android.R.layout.simple_spinner_dropdown_item, null); 
		text = (TextView) view;
		return view;
	}
	public BillPlateBaseAdapter(Context context) {
		this.context = context;
	}
	/**
	 * The new list replaces the old reference rather than being copied, so later changes the
	 * caller makes to it show up in the adapter. The main-thread check keeps the list swap and the
	 * refresh on the UI thread.
	 */
	public void update(List<BillPlate> list) {
		ThreadPreconditions.checkOnMainThread();
		this.list = list;
		notifyDataSetChanged();
	}
	public int getCount() {
		return list.size();
	}
	public BillPlate getItem(int index) {
		return list.get(index);
	}
	
	/**
	 * The id is just the position, so it changes whenever update() reorders or replaces the list.
	 */
	public long getItemId(int index) {
		return index;
	}
	public View getView(int position, View convertView, ViewGroup parent) {

		View rowView ;
		// Spinner parents get the dropdown view, so the list_bill_plate layout is only used for
		// other container types.
		if (parent instanceof Spinner) { 
			rowView = getDropDownView(position, convertView, parent); 
			return rowView ;
		} else {
			ViewHolder viewHolder;

			// A row is inflated and its TextViews looked up only once; the holder stored in the
			// view's tag lets recycled rows skip the findViewById calls.
			if (convertView == null) {
			  LayoutInflater inflater = LayoutInflater.from(context);
			  convertView = inflater.inflate(R.layout.list_bill_plate, parent, false);
			  
			  TextView _idView =(TextView) convertView.findViewById(R.id.txt_id);
			  TextView BillNoView =(TextView) convertView.findViewById(R.id.txtBillNo);
			  TextView PlateIDView =(TextView) convertView.findViewById(R.id.txtPlateID);
			  TextView NameView =(TextView) convertView.findViewById(R.id.txtName);
			  TextView ForeColorView =(TextView) convertView.findViewById(R.id.txtForeColor);
			  TextView BackColorView =(TextView) convertView.findViewById(R.id.txtBackColor);
			  TextView PriceView =(TextView) convertView.findViewById(R.id.txtPrice);
			  TextView QuantityView =(TextView) convertView.findViewById(R.id.txtQuantity);			  
			  /*Create a new holder for this view */
			  viewHolder = new ViewHolder(
				_idView,
				BillNoView,
				PlateIDView,
				NameView,
				ForeColorView,
				BackColorView,
				PriceView,
				QuantityView
			  );
			  //Cache the holder for future use
			  convertView.setTag(viewHolder);
	
			} else {
			  /*If this is not null, the view has already been created before, we can therefore get a reference to the holder */
				viewHolder = (ViewHolder) convertView.getTag();
			}
			  

			/*set the widget value */
			final BillPlate item = getItem(position);
			// String.valueOf on a null field shows the text "null" in the row rather than failing.
			viewHolder._idView.setText(String.valueOf(item.getid()));
			viewHolder.BillNoView.setText(String.valueOf(item.getBillNo()));
			viewHolder.PlateIDView.setText(String.valueOf(item.getPlateID()));
			viewHolder.NameView.setText(String.valueOf(item.getName()));
			viewHolder.ForeColorView.setText(String.valueOf(item.getForeColor()));
			viewHolder.BackColorView.setText(String.valueOf(item.getBackColor()));
			viewHolder.PriceView.setText(String.valueOf(item.getPrice()));
			viewHolder.QuantityView.setText(String.valueOf(item.getQuantity()));

			return convertView;
		}
	}
	/**
	 * Keeps the eight TextViews of one inflated row so a recycled row can be refilled without
	 * looking them up again.
	 */
	private static class ViewHolder {
	  public final TextView _idView;
	  public final TextView BillNoView;
	  public final TextView PlateIDView;
	  public final TextView NameView;
	  public final TextView ForeColorView;
	  public final TextView BackColorView;
	  public final TextView PriceView;
	  public final TextView QuantityView;

	  public ViewHolder(
		TextView _idView,
		TextView BillNoView,
		TextView PlateIDView,
		TextView NameView,
		TextView ForeColorView,
		TextView BackColorView,
		TextView PriceView,
		TextView QuantityView
		) {
		
			this._idView =_idView;
			this.BillNoView =BillNoView;
			this.PlateIDView =PlateIDView;
			this.NameView =NameView;
			this.ForeColorView =ForeColorView;
			this.BackColorView =BackColorView;
			this.PriceView =PriceView;
			this.QuantityView =QuantityView;
	  
	  }
	}	
}
