/*
 * Carries a list of RoomSpend records on top of the WriteInfo base, starting with an empty list.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class RoomSpendWriteInfo extends WriteInfo {
    public List<RoomSpend> RoomSpends;

    public RoomSpendWriteInfo() {
        super();
        RoomSpends = new ArrayList<>();
    }
}
