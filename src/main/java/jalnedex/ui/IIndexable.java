/*
 * Supplies the text an indexer matches to pick each item's section.
 */
package jalnedex.ui;

public interface IIndexable 
{
	String getDataForIndex();
}
