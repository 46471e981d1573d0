/*
 * A ServiceResult that also carries one Seasoning in a public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class SeasoningRequestResult extends ServiceResult {

    public Seasoning Seasoning;

    public SeasoningRequestResult() {
        super();
    }
}
