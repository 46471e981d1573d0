/*
 * Adapts a list of indexed items into rows that show a section header on the first row of each
 * section. getView reuses or inflates a row, then asks the assigned indexer whether the position
 * starts a section before the subclass fills in the row's data. Subclasses supply the header
 * TextView and the row filling. In search mode every header is hidden.
 */
package jalnedex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class IndexListAdapter<T extends IIndexable> extends ArrayAdapter<T> 
{
	public IndexListAdapter(Context _context, int _resource,List<T> _items)
	{
	        super(_context, _resource,_items);
	        this.resource = _resource;
	}
	
    public abstract TextView getSectionTextView(View rowView);
    public abstract void populateDataForRow(View rowView,T item, int position);    
    private boolean inSearchMode = false;
     
    /**
     * Needs an indexer set first, since the non-search branch dereferences it; the title comes
     * from matching the item's text against the indexer's sections.
     */
    public void showSectionViewIfFirstItem(View rowView,IIndexable item,int position)
    {
        final TextView sectionTextView = this.getSectionTextView(rowView);
        final String sectionTitle;
  
		if(this.inSearchMode == true) 
		{
			
			sectionTextView.setVisibility(View.GONE);                  
		}
		else if(this.indexer.isFirstItemInSection(position) == true) 
		{
			sectionTitle = this.indexer.getSectionTitle(item.getDataForIndex());                  
			sectionTextView.setText(sectionTitle);
			sectionTextView.setVisibility(View.VISIBLE);
		} 
		else 
		{
			sectionTextView.setVisibility(View.GONE);                  
		}
    }
     
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	LinearLayout rowView;
    	final T item = this.getItem(position);
    	
    	// Reused rows must be LinearLayouts built here, since the cast assumes that; new rows wrap
    	// the inflated resource.
    	if(convertView == null)
    	{
    		rowView = new LinearLayout(this.getContext()); 
            LayoutInflater vi = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
            vi.inflate(this.resource, rowView, true); 
    	}
    	else
    	{
    		rowView = (LinearLayout)convertView;
    	}

    	this.showSectionViewIfFirstItem(rowView,item,position);
    	this.populateDataForRow(rowView,item,position);
        
        return rowView;
    }
    
    private int resource;
     
    public boolean isInSearchMode() 
	{
		return inSearchMode;
	}
	
	public void setInSearchMode(boolean inSearchMode) 
	{
		this.inSearchMode = inSearchMode;
	}
	
	/**
	 * Must be built from the same list order as the adapter, or section starts will not line up
	 * with row positions.
	 */
	private AlphabetSectionIndexer indexer = null;
	
	public AlphabetSectionIndexer getIndexer()
	{
		return indexer;
	}
	
	public void setIndexer(AlphabetSectionIndexer indexer) 
	{
		this.indexer = indexer;
	}
}
