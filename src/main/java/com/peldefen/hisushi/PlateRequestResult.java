/*
 * A service result that carries one Plate, which is null until set.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class PlateRequestResult extends ServiceResult {

	public Plate Plate;
	
	public PlateRequestResult()
	{
		
	}
}
