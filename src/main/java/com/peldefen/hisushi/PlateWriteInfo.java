/*
 * Holds a list of plates on top of the fields WriteInfo supplies; the list starts empty, not null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class PlateWriteInfo extends WriteInfo {
    public List<Plate> Plates =   new ArrayList<>();
}
