/*
 * ServiceResult subtype whose Results list of OpenSeatRequestResult starts empty rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class OpenSeatsRequestResult extends ServiceResult {
	public List<OpenSeatRequestResult> Results = new ArrayList<OpenSeatRequestResult>();
}
