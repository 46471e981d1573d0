package com.peldefen.wcf;

/**
 * The body of a query request: the keyword the service filters by.
 */
public class QueryInfo {
	public String Keyword;
}
