/*
 * A write payload holding a list of members, starting as an empty ArrayList.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class MemberWriteInfo extends WriteInfo {
    public List<Member> Members = new ArrayList<Member>();
}
