/*
 * Write request type that carries a list of BillPlate items, starting as an empty list.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class BillPlateWriteInfo extends WriteInfo{
	public List<BillPlate> BillPlates ;
	public BillPlateWriteInfo()
	{
		super() ;
		BillPlates=new ArrayList<BillPlate>();
	}
}
