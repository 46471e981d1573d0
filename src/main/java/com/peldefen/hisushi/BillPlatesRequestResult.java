/*
 * Service result holding a list of BillPlate objects, which starts empty instead of null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class BillPlatesRequestResult  extends ServiceResult{ 
	public List<BillPlate> BillPlates ;
	public BillPlatesRequestResult(){
		BillPlates=new ArrayList<BillPlate>();
	}
 }
