/*
 * Service result carrying a single Bill in its public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillRequestResult  extends ServiceResult{ 
	public Bill Bill ;
 }
