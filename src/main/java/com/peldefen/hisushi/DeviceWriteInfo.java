/*
 * Write payload extending WriteInfo with a device list that starts empty, not null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class DeviceWriteInfo extends WriteInfo{
	public List<Device> Devices = new ArrayList<Device>();
}
