/*
 * Declares a subclass of QueryInfo that adds no members of its own.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class RoomSpendQueryInfo extends QueryInfo 
{
}
