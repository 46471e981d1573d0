/*
 * Pairs a target SeatInfo with a list of other SeatInfo entries and an operator; the list starts
 * empty and the target starts null.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class SeatsMergeInfo {

    public SeatInfo TargetSeat;
    public List<SeatInfo> Seats = new ArrayList<SeatInfo>();
    private String Operator;


    public String getOperator() {
        return Operator;
    }
    public void setOperator(String Operator) {
        this.Operator=Operator;
    }
}
