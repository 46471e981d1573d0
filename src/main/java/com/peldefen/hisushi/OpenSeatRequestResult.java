package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

/**
 * The server's answer for one seat of an OpenSeatsRequestResult.
 */
public class OpenSeatRequestResult extends ServiceResult {
    public com.peldefen.hisushi.Seat Seat;
}
