/*
 * Feeds a list of ComboMenu into list rows. update swaps in a new list on the main thread and
 * tells the attached view to redraw. getView inflates list_combo_menu for each new row, keeps its
 * ten TextViews in a ViewHolder stored as the view's tag, and writes each field as text. When the
 * parent is a Spinner, getView returns a plain spinner row from getDropDownView, which sets no
 * text.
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

public class ComboMenuBaseAdapter extends BaseAdapter implements SpinnerAdapter {

  private final Context context;
  /**
   * Starts as an empty list so getCount returns 0 before the first update.
   */
  private java.util.List<ComboMenu> list = Collections.emptyList();

  public ComboMenuBaseAdapter(Context context) { this.context = context; }

  public void update(java.util.List<ComboMenu> list) {
	// Enforces the main thread, where the views read this list through getCount and getItem.
	ThreadPreconditions.checkOnMainThread();
	  
    // Keeps the given list reference, so later changes to that list appear at the next redraw.
    this.list = list;
    
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public ComboMenu getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is used as the id, so ids follow the current list order and are not tied to a
    // particular ComboMenu.
    return position;
  }

  @Override public View getView(int position, View view, ViewGroup parent) {
    if (parent instanceof Spinner) {
      return getDropDownView(position, view, parent);
    }

    TextView _idView;
	TextView IDView;
	TextView MenuIDView;
	TextView GroupIDView;
	TextView MinQuantityView;
	TextView MaxQuantityView;
	TextView IsRequiredView;
	TextView GroupNameView;
	TextView BrandNoView;
	TextView BrandNameView;
	    
    // A new row is inflated once and its views are looked up once; recycled rows reuse them
    // through the tag.
    if (view == null) {
      LayoutInflater inflater = LayoutInflater.from(context);
      view = inflater.inflate(R.layout.list_combo_menu, parent, false);
      
      _idView = (TextView) view.findViewById(R.id.txt_id);
		IDView = (TextView) view.findViewById(R.id.txtID);
		MenuIDView = (TextView) view.findViewById(R.id.txtMenuID);
		GroupIDView = (TextView) view.findViewById(R.id.txtGroupID);
		MinQuantityView = (TextView) view.findViewById(R.id.txtMinQuantity);
		MaxQuantityView = (TextView) view.findViewById(R.id.txtMaxQuantity);
		IsRequiredView = (TextView) view.findViewById(R.id.txtIsRequired);
		GroupNameView = (TextView) view.findViewById(R.id.txtGroupName);
		BrandNoView = (TextView) view.findViewById(R.id.txtBrandNo);
		BrandNameView = (TextView) view.findViewById(R.id.txtBrandName);
      
      view.setTag(new ViewHolder(_idView, IDView, MenuIDView, GroupIDView, MinQuantityView, MaxQuantityView, IsRequiredView, GroupNameView, BrandNoView, BrandNameView));
    } else {
      // A recycled view always carries the ViewHolder set in the branch above, because this
      // adapter inflated it.
      ViewHolder holder = (ViewHolder) view.getTag();
      
      _idView = holder._idView;
		IDView = holder.IDView;
		MenuIDView = holder.MenuIDView;
		GroupIDView = holder.GroupIDView;
		MinQuantityView = holder.MinQuantityView;
		MaxQuantityView = holder.MaxQuantityView;
		IsRequiredView = holder.IsRequiredView;
		GroupNameView = holder.GroupNameView;
		BrandNoView = holder.BrandNoView;
		BrandNameView = holder.BrandNameView;
    }

    ComboMenu item = getItem(position);

    // String.valueOf renders a null field as the text "null", so an unset BrandName shows as
    // "null".
    _idView.setText(String.valueOf(item.getid()));
	IDView.setText(String.valueOf(item.getID()));
	MenuIDView.setText(String.valueOf(item.getMenuID()));
	GroupIDView.setText(String.valueOf(item.getGroupID()));
	MinQuantityView.setText(String.valueOf(item.getMinQuantity()));
	MaxQuantityView.setText(String.valueOf(item.getMaxQuantity()));
	IsRequiredView.setText(String.valueOf(item.getIsRequired()));
	GroupNameView.setText(String.valueOf(item.getGroupName()));
	BrandNoView.setText(String.valueOf(item.getBrandNo()));
	BrandNameView.setText(String.valueOf(item.getBrandName()));
    
    return view;
  }

  /**
   * Ignores both position and the recycled view, inflating a fresh spinner row each time and
   * leaving its text empty.
   */
  @Override public View getDropDownView(int position, View view, ViewGroup parent) {
    TextView rowView = (TextView) View.inflate(
      context, android.R.layout.simple_spinner_dropdown_item, null
    );
    
    return rowView;
  }

  /**
   * Caches the row's TextViews so getView can skip findViewById when a row is reused.
   */
  private static class ViewHolder {
    public final TextView _idView;
	public final TextView IDView;
	public final TextView MenuIDView;
	public final TextView GroupIDView;
	public final TextView MinQuantityView;
	public final TextView MaxQuantityView;
	public final TextView IsRequiredView;
	public final TextView GroupNameView;
	public final TextView BrandNoView;
	public final TextView BrandNameView;
	    
    public ViewHolder(
    		TextView _idView, 
    		TextView IDView, 
    		TextView MenuIDView, 
    		TextView GroupIDView, 
    		TextView MinQuantityView, 
    		TextView MaxQuantityView, 
    		TextView IsRequiredView, 
    		TextView GroupNameView, 
    		TextView BrandNoView, 
    		TextView BrandNameView
    	) {
      this._idView = _idView;
	  this.IDView = IDView;
	  this.MenuIDView = MenuIDView;
	  this.GroupIDView = GroupIDView;
	  this.MinQuantityView = MinQuantityView;
	  this.MaxQuantityView = MaxQuantityView;
	  this.IsRequiredView = IsRequiredView;
	  this.GroupNameView = GroupNameView;
	  this.BrandNoView = BrandNoView;
	  this.BrandNameView = BrandNameView;
    }
  }
  
}
