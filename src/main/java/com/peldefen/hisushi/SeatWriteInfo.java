/*
 * Extends WriteInfo with a public list of seats that starts empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class SeatWriteInfo extends WriteInfo {
    public List<Seat> Seats = new ArrayList<Seat>();
}
