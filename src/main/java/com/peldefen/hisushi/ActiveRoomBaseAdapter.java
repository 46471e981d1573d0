/*
 * Adapter that shows a list of rooms, backed by a list that update replaces as a whole. Inside a
 * Spinner every view comes from getDropDownView, which inflates a new dropdown row. Elsewhere
 * getView inflates a five-field room row once and reuses it through a ViewHolder stored as the
 * view's tag.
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

public class ActiveRoomBaseAdapter extends BaseAdapter implements SpinnerAdapter 
{
	/**
	 * Starts as an empty list, so getCount returns 0 until update is called.
	 */
	private List<ActiveRoom> list = Collections.emptyList();
	private final Context context;
  
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) 
	{
		// Inflates a new row on every call and sets no text on it; convertView and position are
		// not used.
		TextView textView = (TextView) View.inflate(context, android.R.layout.simple_spinner_dropdown_item, null);
	    return textView;
	}

	public ActiveRoomBaseAdapter(Context context) 
	{
		this.context = context;
	}
	
	public void update(List<ActiveRoom> list) 
	{
	    // Must be called on the main thread; the check runs before the list is swapped and
	    // observers are notified.
	    ThreadPreconditions.checkOnMainThread();
	    this.list = list;
	    notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		return list.size();
	}
	
	@Override
	public ActiveRoom getItem(int position) 
	{
		return list.get(position);
	}
	
	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the item id, so an id names a different room once update changes
		// the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
	    View view;
	    // The Spinner case is checked first, so a Spinner parent gets the dropdown row even for
	    // its collapsed view.
	    if (parent instanceof Spinner) 
	    {
			view = getDropDownView(position, convertView, parent);
	    }
	    else 
	    {
	    	TextView _idView;
	    	TextView RoomNoView;
	    	TextView RoomNameView;
	    	TextView RoomTypeIDView;
	    	TextView TypeNameView;

	    	if (convertView == null) 
	    	{
	    		convertView = LayoutInflater.from(context).inflate(R.layout.list_active_room, parent, false);
	    		_idView = (TextView)convertView.findViewById(R.id.txt_id);
	    		RoomNoView = (TextView)convertView.findViewById(R.id.txtRoomNo);
	    		RoomNameView = (TextView)convertView.findViewById(R.id.txtRoomName);
	    		RoomTypeIDView = (TextView)convertView.findViewById(R.id.txtRoomTypeID);
	    		TypeNameView = (TextView)convertView.findViewById(R.id.txtTypeName);
	    		// Caching the looked-up TextViews in the tag lets recycled rows skip the five
	    		// findViewById calls.
	    		convertView.setTag(new ViewHolder(_idView, RoomNoView, RoomNameView, RoomTypeIDView, TypeNameView));
	    	}
	    	else 
	    	{
	    		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
	    		_idView        = viewHolder._idView;
				RoomNoView     = viewHolder.RoomNoView;
				RoomNameView   = viewHolder.RoomNameView;
				RoomTypeIDView = viewHolder.RoomTypeIDView;
				TypeNameView   = viewHolder.TypeNameView;
	    	}
  
	    	ActiveRoom item = getItem(position);
	    	// String.valueOf writes a null field as the text "null"; an id of 7 shows as "7".
	    	_idView.setText(String.valueOf(item.getid()));
	    	RoomNoView.setText(String.valueOf(item.getRoomNo()));
	    	RoomNameView.setText(String.valueOf(item.getRoomName()));
	    	RoomTypeIDView.setText(String.valueOf(item.getRoomTypeID()));
	    	TypeNameView.setText(String.valueOf(item.getTypeName()));
	    	view = convertView;
	    }
  
	    return view;
	}
  
    private static class ViewHolder 
    {
	    public final TextView _idView;
	    public final TextView RoomNoView;
	    public final TextView RoomNameView;
	    public final TextView RoomTypeIDView;
	    public final TextView TypeNameView;

	    public ViewHolder(
			    TextView _idView,
			    TextView RoomNoView,
			    TextView RoomNameView,
			    TextView RoomTypeIDView,
			    TextView TypeNameView
	    ) {
	    	this._idView         = _idView;
			this.RoomNoView      = RoomNoView;
			this.RoomNameView    = RoomNameView;
			this.RoomTypeIDView  = RoomTypeIDView;
			this.TypeNameView    = TypeNameView;
	    }
    }
}
