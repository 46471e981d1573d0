/*
 * Write payload that adds a list of Bill objects to WriteInfo; the list starts empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class BillWriteInfo extends WriteInfo {
	
	public List<Bill> Bills;
	
	public BillWriteInfo()
	{
		super();
		Bills = new ArrayList<Bill>();
	}

}
