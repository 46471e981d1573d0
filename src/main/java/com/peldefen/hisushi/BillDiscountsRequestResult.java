/*
 * Service result whose discount list starts empty rather than null, so callers can iterate it at
 * once.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillDiscountsRequestResult  extends ServiceResult{ 
	public List<BillDiscount> BillDiscounts ;
	public BillDiscountsRequestResult(){
		BillDiscounts=new ArrayList<BillDiscount>();
	}
 }
