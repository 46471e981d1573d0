/*
 * Supplies MenuItem rows to a ListView or a Spinner. update swaps in a new list on the main thread
 * and notifies observers. getView sends Spinner parents to getDropDownView. For other parents, it
 * inflates list_menu_item once per recycled view, keeps its eleven TextViews in a ViewHolder
 * stored as the view's tag, and fills them from the item at the position.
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

public class MenuItemBaseAdapter extends BaseAdapter implements SpinnerAdapter {
	
	private final Context context; 
	/**
	 * Starts as an empty list, so getCount returns 0 until update is called.
	 */
	private List <MenuItem> list = Collections.emptyList();
	
	 public MenuItemBaseAdapter(Context context) {
		 this.context = context;
	 }
	
	 /**
	  * Must run on the main thread. The given list is stored as it is, so later changes to it show
	  * only after another notifyDataSetChanged.
	  */
	 public void update( List<MenuItem> list ) {
		 ThreadPreconditions.checkOnMainThread(); 
		 this.list = list;
		 notifyDataSetChanged();
	 }

	 @Override
	 public int getCount() {
		 return list.size();
	 }

	 @Override
	 public MenuItem getItem( int position ) {
		 return list.get(position);
	 }
	 
	 @Override
	 public long getItemId(int position) {
		 // The position is used as the id, so ids follow list order rather than the item's stored
		 // id.
		 return position;
	 }

	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		
		// 下拉選單(Spinner)使用下拉項目的檢視
		if (parent instanceof Spinner) {
			v = getDropDownView(position, convertView, parent);
		} else {
			
		    final TextView _idView;
		    final TextView BrandNoView;
		    final TextView BrandNameView;
		    final TextView SalePriceView;
		    final TextView StoreKindIDView;
		    final TextView UnitNameView;
		    final TextView IsComboMenuView;
		    final TextView HasExtraInfoView;
		    final TextView PhoneticsView;
		    final TextView RestaurantIDView;
		    final TextView MethodView;
			
			// A new view is inflated only when there is none to recycle. Its TextViews are looked
			// up once and kept in the tag, and a recycled view gets them back from the tag without
			// further findViewById calls.
			if (convertView == null) {
			  convertView = LayoutInflater.from(context).inflate(R.layout.list_menu_item, parent, false);
			  
			  _idView 			= (TextView)convertView.findViewById(R.id.txt_id);
			  BrandNoView 		= (TextView)convertView.findViewById(R.id.txtBrandNo);
			  BrandNameView 	= (TextView)convertView.findViewById(R.id.txtBrandName);
			  SalePriceView 	= (TextView)convertView.findViewById(R.id.txtSalePrice);
			  StoreKindIDView	= (TextView)convertView.findViewById(R.id.txtStoreKindID);
			  UnitNameView 		= (TextView)convertView.findViewById(R.id.txtUnitName);
			  IsComboMenuView 	= (TextView)convertView.findViewById(R.id.txtIsComboMenu);
			  HasExtraInfoView 	= (TextView)convertView.findViewById(R.id.txtHasExtraInfo);
			  PhoneticsView 	= (TextView)convertView.findViewById(R.id.txtPhonetics);
			  RestaurantIDView 	= (TextView)convertView.findViewById(R.id.txtRestaurantID);
			  MethodView 		= (TextView)convertView.findViewById(R.id.txtMethod);
			  
			  ViewHolder viewHolder = new ViewHolder(
					  _idView, BrandNoView, BrandNameView, SalePriceView, StoreKindIDView, 
					  UnitNameView, IsComboMenuView, HasExtraInfoView, PhoneticsView, RestaurantIDView,
					  MethodView);
			  
			  convertView.setTag(viewHolder);
			} else {
				ViewHolder viewHolder = (ViewHolder) convertView.getTag();
				
				_idView 			= viewHolder._idView;
				BrandNoView 		= viewHolder.BrandNoView;
				BrandNameView 		= viewHolder.BrandNameView;
				SalePriceView 		= viewHolder.SalePriceView;
				StoreKindIDView 	= viewHolder.StoreKindIDView;
				UnitNameView 		= viewHolder.UnitNameView;
				IsComboMenuView 	= viewHolder.IsComboMenuView;
				HasExtraInfoView 	= viewHolder.HasExtraInfoView;
				PhoneticsView 		= viewHolder.PhoneticsView;
				RestaurantIDView 	= viewHolder.RestaurantIDView;
				MethodView 			= viewHolder.MethodView;
			}

			MenuItem item = getItem(position);
			
			// String.valueOf turns a null value into the text "null", so missing fields show that
			// word rather than failing.
			_idView.setText(String.valueOf(item.getid()));
			BrandNoView.setText(String.valueOf(item.getBrandNo()));
			BrandNameView.setText(String.valueOf(item.getBrandName()));
			SalePriceView.setText(String.valueOf(item.getSalePrice()));
			StoreKindIDView.setText(String.valueOf(item.getStoreKindID()));
			UnitNameView.setText(String.valueOf(item.getUnitName()));
			IsComboMenuView.setText(String.valueOf(item.getIsComboMenu()));
			HasExtraInfoView.setText(String.valueOf(item.getHasExtraInfo()));
			PhoneticsView.setText(String.valueOf(item.getPhonetics()));
			RestaurantIDView.setText(String.valueOf(item.getRestaurantID()));
			MethodView.setText(String.valueOf(item.getMethod()));
			
			v = convertView;
		}
		return v;
	 }
	  
	 @Override
	 public View getDropDownView(int position, View convertView, ViewGroup parent) {
		 // A new platform drop-down row is inflated on every call, and convertView is never
		 // reused.
		 TextView v = (TextView) View.inflate(context,
				 android.R.layout.simple_spinner_dropdown_item, null);
		
		return v;
	 }
	 
	 /**
	  * Keeps the eleven TextViews of one row so that a recycled view can be refilled without
	  * searching its layout again.
	  */
	 private static class ViewHolder {
		public final TextView _idView;
		public final TextView BrandNoView;
		public final TextView BrandNameView;
		public final TextView SalePriceView;
		public final TextView StoreKindIDView;
		public final TextView UnitNameView;
		public final TextView IsComboMenuView;
		public final TextView HasExtraInfoView;
		public final TextView PhoneticsView;
		public final TextView RestaurantIDView;
		public final TextView MethodView;
		 
		public ViewHolder(
				TextView _idView,
				TextView BrandNoView,
				TextView BrandNameView,
				TextView SalePriceView,
				TextView StoreKindIDView,
				TextView UnitNameView,
				TextView IsComboMenuView,
				TextView HasExtraInfoView,
				TextView PhoneticsView,
				TextView RestaurantIDView,
				TextView MethodView
				
				) {
			this._idView = _idView;
			this.BrandNoView = BrandNoView;
			this.BrandNameView = BrandNameView;
			this.SalePriceView = SalePriceView;
			this.StoreKindIDView = StoreKindIDView;
			this.UnitNameView = UnitNameView;
			this.IsComboMenuView = IsComboMenuView;
			this.HasExtraInfoView = HasExtraInfoView;
			this.PhoneticsView = PhoneticsView;
			this.RestaurantIDView = RestaurantIDView;
			this.MethodView = MethodView;
		 }
	 }	  
}
