/*
 * Index-list adapter for rooms. The constructor attaches an alphanumeric section indexer built
 * over the same item list. Each row shows the room number, name and type name inside its info
 * container, and a separate section text view serves the headers.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jalnedex.ui.AlphaNumericSectionIndexer;
import jalnedex.ui.IndexListAdapter;

public class ActiveRoomAdapter extends IndexListAdapter<ActiveRoom>  
{
	public ActiveRoomAdapter(Context _context, int _resource,
			List<ActiveRoom> _items) 
	{
		super(_context, _resource, _items);
		// The indexer is built once over _items, so a different list needs a new adapter, as the
		// activity creates.
		setIndexer( new AlphaNumericSectionIndexer<ActiveRoom>(_items) );
	}
	
	@Override
	public TextView getSectionTextView(View rowView) 
	{
		return (TextView) rowView.findViewById(R.id.sectionTextView); 
	}

	@Override
	public void populateDataForRow(View parentView, ActiveRoom item, int position) 
	{
		View infoView = parentView.findViewById(R.id.infoRowContainer);

    	TextView txtRoomNo = (TextView)infoView.findViewById(R.id.roomNo);
    	TextView txtRoomName = (TextView)infoView.findViewById(R.id.roomName);
    	TextView txtTypeName = (TextView)infoView.findViewById(R.id.typeName);
    	
		txtRoomNo.setText(item.getRoomNo());
		txtRoomName.setText(item.getRoomName());
		txtTypeName.setText(item.getTypeName());
		
		return ;
	}

}
