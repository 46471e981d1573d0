/*
 * Subclass of QueryInfo that adds nothing, giving order queries their own type.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class OrderQueryInfo extends QueryInfo{

}
