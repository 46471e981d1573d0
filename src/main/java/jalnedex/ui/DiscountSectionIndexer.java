/*
 * Groups items under "#" plus three fixed section names, reusing the alphabet indexer's position
 * building with its own table.
 */
package jalnedex.ui;

import java.util.List;

public class DiscountSectionIndexer<T extends IIndexable> extends AlphabetSectionIndexer<T>
{
	private static String OTHER = "#";
	private static String[] mSections = {OTHER,"折扣","折價","禮券" };
	
	/**
	 * Overridden so the superclass constructor already builds positions against these four
	 * sections.
	 */
	@Override
    protected String[] GetSections()
    {        
        return mSections;
    }
	
	@Override
    public Object[] getSections() 
    {
        return mSections;
    }
	
	public DiscountSectionIndexer(List<T> list)
    {
		super(list);
    }
}
