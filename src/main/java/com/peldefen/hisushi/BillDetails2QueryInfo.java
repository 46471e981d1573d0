/*
 * Query parameters extended with a public TableTypeID text field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillDetails2QueryInfo extends QueryInfo {
	public BillDetails2QueryInfo () {
		super();
	}

	public String TableTypeID;
}
