/*
 * A ServiceResult carrying a list of Seasoning records, which the constructor sets to an empty
 * ArrayList so it starts non-null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class SeasoningsRequestResult extends ServiceResult {

    public List<Seasoning> Seasonings;

    public SeasoningsRequestResult() {
        super();
        Seasonings = new ArrayList<Seasoning>();
    }
}
