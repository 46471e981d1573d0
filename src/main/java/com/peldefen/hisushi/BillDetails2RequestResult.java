/*
 * Service result carrying a single BillDetails2 record in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillDetails2RequestResult extends ServiceResult {
	public BillDetails2RequestResult () {
		super();
	}

	public BillDetails2 BillDetails2;
}
