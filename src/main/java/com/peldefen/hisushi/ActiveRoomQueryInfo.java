package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

// QueryInfo
public class ActiveRoomQueryInfo extends QueryInfo{

}
