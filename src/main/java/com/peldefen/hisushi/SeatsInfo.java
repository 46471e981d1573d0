/*
 * Groups a list of SeatInfo entries with a batch ID and an operator. The seat list is a public
 * field that starts empty; the other two fields use getters and setters.
 */
package com.peldefen.hisushi;

import java.util.ArrayList;
import java.util.List;

public class SeatsInfo {

    private String BatchID;
    public List<SeatInfo> Seats = new ArrayList<SeatInfo>();
    private String Operator;

    public String getBatchID() {
        return BatchID;
    }
    public void setBatchID(String BatchID) {
        this.BatchID=BatchID;
    }

    public String getOperator() {
        return Operator;
    }
    public void setOperator(String Operator) {
        this.Operator=Operator;
    }
}
