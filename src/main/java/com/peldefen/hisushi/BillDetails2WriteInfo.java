/*
 * A batch of BillDetails2 records for writing; the constructor starts it as an empty list.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class BillDetails2WriteInfo extends WriteInfo {
	public BillDetails2WriteInfo () {
		super();
		BillDetails2s = new ArrayList<BillDetails2>();
	}

	public List <BillDetails2> BillDetails2s;
}
