/*
 * Service result that adds one public Device field to what ServiceResult carries.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class DeviceRequestResult extends ServiceResult{

	public Device Device;
}
