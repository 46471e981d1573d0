/*
 * Holds an ID, a cellphone number and an operator as a plain bean with a getter and setter for
 * each. No checks are applied to the values.
 */
package com.peldefen.hisushi;

public class SeatTakeawayInfo {

    private String ID;
    private String Cellphone;
    private String Operator;



    public String getID() {
        return ID;
    }
    public void setID(String ID) {
        this.ID=ID;
    }

    public String getCellphone() {
        return Cellphone;
    }
    public void setCellphone(String Cellphone) {
        this.Cellphone=Cellphone;
    }
    public String getOperator() {
        return Operator;
    }
    public void setOperator(String Operator) {
        this.Operator=Operator;
    }
}
