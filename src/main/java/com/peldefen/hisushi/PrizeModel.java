/*
 * Wraps a single Prize together with the fields that ServiceResult carries.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class PrizeModel extends ServiceResult {
     public Prize Prize;
}
