/*
 * A Seasoning-specific QueryInfo that adds no members of its own.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.QueryInfo;

public class SeasoningQueryInfo extends QueryInfo {

    public SeasoningQueryInfo() {
        super();
    }
}
