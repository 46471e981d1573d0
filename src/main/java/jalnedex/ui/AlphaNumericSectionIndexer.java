package jalnedex.ui;

import java.util.List;

/**
 * Sections "#", 0-9 and A-Z, picked by the first character of the text; any other first
 * character goes to "#".
 */
public class AlphaNumericSectionIndexer<T extends IIndexable> extends AlphabetSectionIndexer<T>
{
	private static String OTHER = "#";
	private static String[] mSections = {OTHER,"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z" };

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

	@Override
	public int getSectionIndex(String dataForIndex)
	{
		// The base class matches the whole text: hand it the first character only.
		if (dataForIndex != null && dataForIndex.trim().length() > 0)
		{
			dataForIndex = dataForIndex.trim().substring(0, 1);
		}
		return super.getSectionIndex(dataForIndex);
	}

	public AlphaNumericSectionIndexer(List<T> list)
    {
        super(list);
    }
}
