/*
 * Service result carrying a single BillPlate in its public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class BillPlateRequestResult  extends ServiceResult{ 
	public BillPlate BillPlate ;
 }
