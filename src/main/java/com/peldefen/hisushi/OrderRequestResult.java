/*
 * A ServiceResult that also carries a single Order in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class OrderRequestResult extends ServiceResult{
	public Order Order;
	
}
