/*
 * Holds a list of plates along with the fields ServiceResult supplies; the list starts empty
 * rather than null.
 */
package com.peldefen.hisushi;

import com.peldefen.wcf.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class PlatesRequestResult extends ServiceResult {
    public List<Plate> Plates =   new ArrayList<>();
}
