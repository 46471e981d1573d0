package jalnedex.ui;

import android.widget.SectionIndexer;

import java.util.Arrays;
import java.util.List;

/**
 * Maps list positions to sections and back. Section 0 ("#") collects items whose text matches no
 * other section name.
 */
public class AlphabetSectionIndexer<T extends IIndexable> implements SectionIndexer

{
	private static String OTHER = "#";
	private static String[] mSections = {OTHER,"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };

    protected String[] GetSections()
    {        
        return mSections;
    }
    
    
   
    private static int OTHER_INDEX = 0;
    
    private int[] mPositions;
    private int mCount;
        
    // Gets the list size once and builds the positions array
	public AlphabetSectionIndexer(List<T> list)
    {
        // The size is read once, so later changes to the list are not seen until a new indexer is
        // built.
        mCount = list.size();
        initPositions(list);
    }

    public String getSectionTitle(String item)
    {
        int section = this.getSectionIndex(item);
        return this.GetSections()[section];
    }
    
    
    // Locates the correct section for a particular item
    public int getSectionIndex(String dataForIndex)
    {
        if(dataForIndex == null)
        {
            return AlphabetSectionIndexer.OTHER_INDEX;
        }

        final String dataForIndexTrim = dataForIndex.trim();
        
        if(dataForIndexTrim.length() == 0)
        {
            return AlphabetSectionIndexer.OTHER_INDEX;
        }

        // The whole trimmed text is matched against the section names
        String firstChar = String.valueOf(dataForIndexTrim).toUpperCase();
        // Subclasses override GetSections, so this loop matches against their section names, not
        // the alphabet.
        final int arrayLength = this.GetSections().length;
        for (int i=0; i < arrayLength; i++) {
            final String sectionName = this.GetSections()[i];            
			if(sectionName.equalsIgnoreCase(firstChar) == true)
        	{
        		return i;
        	}
        }
      
        return AlphabetSectionIndexer.OTHER_INDEX;
    }
    
    // Saves us looping over the list. This just builds up an array where
    // each element holds the position of the first item of its section
    public void initPositions(List<T> list)
    {
    	int arrayLength = this.GetSections().length;
        this.mPositions = new int[arrayLength];
        // Java defaults to zero on arrays - hence "A" would be zero
        Arrays.fill(this.mPositions, -1);
        
        int index = 0;
        
        for (T t : list) 
        {        	
            String thisLetter = t.getDataForIndex();
                    int sectionIndex = this.getSectionIndex(thisLetter);
                    // Only the first item of each section is recorded, so the list must already be
                    // grouped by section for these positions to mean anything.
                    if(this.mPositions[sectionIndex] == -1 ) //  Currently unfilled
                    {
                        this.mPositions[sectionIndex] = index;
                    }
                    
                    index++;
        }
        
        // Stops the case of missing letters from going awry

        int lastPos = -1;
        arrayLength = this.GetSections().length;

        // Example: texts "A","A","C" give A=0 and C=2. Back-filling then sets #=-1, B=0 and D
        // through Z=2.
        for (int i = 0; i < arrayLength; i++) 
        {
            if(this.mPositions[i] == -1) //  Empty!
            {
                this.mPositions[i] = lastPos;
            }
            lastPos = this.mPositions[i];
        }
    }
    
    @Override
    public int getPositionForSection(int section)
    {
        if (section < 0 || section >= this.GetSections().length) 
        {
                return -1;
        }
        return this.mPositions[section];
    }

    @Override
    public int getSectionForPosition(int position)
    {
        if (position < 0 || position >= this.mCount)
        {
                return -1;
        }
        // binarySearch needs mPositions in ascending order, which holds only when the list is
        // sorted in section order.
        int index = Arrays.binarySearch(this.mPositions, position);

        /*
         * Consider this example: section positions are 0, 3, 5; the supplied
         * position is 4. The section corresponding to position 4 starts at
         * position 3, so the expected return value is 1. Binary search will not
         * find 4 in the array and thus will return -insertPosition-1, i.e. -3.
         * To get from that number to the expected value of 1 we need to negate
         * and subtract 2.
         */
        int section = index >= 0 ? index : -index - 2;
        // Empty sections repeat the start of the section before them, so step back to that one.
        while (section > 0 && this.mPositions[section - 1] == this.mPositions[section])
        {
            section--;
        }
        return section;
    }

    @Override
    public Object[] getSections() 
    {
        return this.mSections;
    }

    public boolean isFirstItemInSection(int position)
    {
        // True when the position is the start of some section, including starts copied into empty
        // sections.
        return Arrays.binarySearch(this.mPositions,position) > -1;
       
    }

}
