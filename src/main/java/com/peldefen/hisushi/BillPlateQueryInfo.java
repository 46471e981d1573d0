/*
 * Query description type for bill plate requests, with no added members.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class BillPlateQueryInfo extends QueryInfo  { 
}
