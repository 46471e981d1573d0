/*
 * Service result whose Bills list starts empty, so callers can iterate it without null checks.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillsRequestResult extends ServiceResult {
    public List<Bill> Bills;
	
	public BillsRequestResult()
	{
		super();
		Bills = new ArrayList<Bill>();
	}

}
