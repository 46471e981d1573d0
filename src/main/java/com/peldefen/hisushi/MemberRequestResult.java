/*
 * A service result that carries a single Member in its public field.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

public class MemberRequestResult extends ServiceResult {
    public Member Member;
}
