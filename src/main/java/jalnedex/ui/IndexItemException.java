/*
 * Checked exception for indexed items, with or without a detail message.
 */
package jalnedex.ui;

public class IndexItemException extends Exception 
{
	public IndexItemException()
	{
		
	}
	
	public IndexItemException(String detailMessage)
	{
		super(detailMessage);
	}
}
