/*
 * Indexes items by a section table that a static setter supplies at run time, shared by every
 * instance.
 */
package jalnedex.ui;

import java.util.List;

public class HiSushiSectionIndexer<T extends IIndexable> extends AlphabetSectionIndexer<T>
{
	private static String OTHER = "#";
	private static String[] mSections = null;
	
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
	
	/**
	 * Call this before the constructor, because building positions reads this table, which stays
	 * null until set.
	 */
	public static void setSections(String[] sections)
	{
		mSections = sections;
	}
	
	public HiSushiSectionIndexer(List<T> list)
    {
        super(list);
    }
}
