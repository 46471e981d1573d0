/*
 * A ServiceResult that carries a list of BillDetails2 rows, which starts empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillDetails2sRequestResult extends ServiceResult {
	public List<BillDetails2> BillDetails2s = new ArrayList<BillDetails2>();
}
