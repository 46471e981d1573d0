/*
 * Service result carrying order lines and seasonings, both lists starting empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class OrdersRequestResult extends ServiceResult {
	public List<Order> Orders = new ArrayList<Order>();
	public List<Seasoning> Seasonings = new ArrayList<Seasoning>();
}
