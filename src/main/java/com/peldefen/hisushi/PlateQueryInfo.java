/*
 * An empty QueryInfo subclass that adds no fields or behaviour.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class PlateQueryInfo extends QueryInfo {
	
	public PlateQueryInfo()
	{
		
	}
}
