/*
 * WriteInfo payload that sends lists of orders and seasonings together with device, operator,
 * station and table identifiers and an integer mode.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderWriteInfo extends WriteInfo{
	public String DeviceID;
	public String OperatorID;
	public String OperatorName;
	public String StationID;
	/**
	 * Both lists start empty rather than null, so callers can add to them directly.
	 */
	public List<Order> Orders= new ArrayList<Order>();
	public List<Seasoning> Seasonings= new ArrayList<Seasoning>();
	public String TableID="";
	public String TableName="";
	public int Mode=0;

	
}
