/*
 * Holds a list of Device records alongside the status fields that ServiceResult provides.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class DevicesRequestResult extends ServiceResult {
	public List<Device> Devices = new ArrayList<Device>();
}
