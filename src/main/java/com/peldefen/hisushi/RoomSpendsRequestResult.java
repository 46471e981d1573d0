/*
 * Service result that carries RoomSpend records, starting with an empty list so readers can
 * iterate without a null check.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class RoomSpendsRequestResult extends ServiceResult {
    public List<RoomSpend> RoomSpends;

    public RoomSpendsRequestResult() {
        super();
        RoomSpends = new ArrayList<>();
    }
}
