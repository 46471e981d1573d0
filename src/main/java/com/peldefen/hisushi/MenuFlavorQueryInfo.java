/*
 * Query type for menu flavors that adds no members to QueryInfo.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class MenuFlavorQueryInfo extends QueryInfo {
}
