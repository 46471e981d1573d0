/*
 * A service result whose Members list MemberActivity.OnCompleted displays; it starts empty.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class MembersRequestResult extends ServiceResult {
    public List<Member> Members = new ArrayList<Member>();
}
