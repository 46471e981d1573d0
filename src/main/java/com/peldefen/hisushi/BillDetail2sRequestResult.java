/*
 * Adds a BillDetail list, initialised empty, to the ServiceResult fields.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillDetail2sRequestResult extends ServiceResult {
	public List<BillDetail> BillDetails = new ArrayList<BillDetail>();
}
