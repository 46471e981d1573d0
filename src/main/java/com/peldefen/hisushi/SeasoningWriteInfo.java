/*
 * A WriteInfo whose Seasonings list starts as an empty ArrayList, ready for callers to add
 * records.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class SeasoningWriteInfo extends WriteInfo {

    public List<Seasoning> Seasonings;

    public SeasoningWriteInfo() {
        super();

        Seasonings = new ArrayList<Seasoning>();
    }
}
