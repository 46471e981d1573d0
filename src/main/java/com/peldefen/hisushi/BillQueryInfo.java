/*
 * Query description type for bill requests, with no added members.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillQueryInfo extends QueryInfo  { 
}
