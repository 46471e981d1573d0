/*
 * A ServiceResult that carries a list of BillDetail rows, initialised empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsRequestResult extends ServiceResult {
	public List<BillDetail> BillDetails = new ArrayList<BillDetail>();
}
