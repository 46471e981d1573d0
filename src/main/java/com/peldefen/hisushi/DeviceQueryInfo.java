/*
 * Adds no members, so it carries only what QueryInfo defines.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class DeviceQueryInfo extends QueryInfo{
}
