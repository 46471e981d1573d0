/*
 * Wraps one Seat as the payload of a ServiceResult.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class SeatRequestResult extends ServiceResult {
    public com.peldefen.hisushi.Seat Seat;
}
