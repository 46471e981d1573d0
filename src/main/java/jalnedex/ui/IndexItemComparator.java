/*
 * Orders indexed items by natural String order of their index text; returns -1 when either text is
 * null.
 */
package jalnedex.ui;

import java.util.Comparator;

public class IndexItemComparator implements Comparator<IIndexable>
{
	public int compare(IIndexable lhs, IIndexable rhs)
	{
		if (lhs.getDataForIndex() == null || rhs.getDataForIndex() == null)
		{
			return -1;
		}
		
		return lhs.getDataForIndex().compareTo(rhs.getDataForIndex());
	}
}
