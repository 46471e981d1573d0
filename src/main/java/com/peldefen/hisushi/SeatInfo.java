package com.peldefen.hisushi;

/**
 * One seat named in a SeatsInfo or SeatsMergeInfo request, by its ID.
 */
public class SeatInfo {

    private String ID;

    public String getID() {
        return ID;
    }
    public void setID(String ID) {
        this.ID=ID;
    }
}
