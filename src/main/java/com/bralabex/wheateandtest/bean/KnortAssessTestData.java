/*
 * Serializable holder of four strings (a name, two score values and a count), filled either
 * through the four-argument constructor or through setters after the no-argument one.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class KnortAssessTestData implements Serializable {

    private String KdName;
    private String KdSorc;
    private String KdNum;
    private String MySorc;


    /**
     * Leaves every field null until the matching setter runs.
     */
    public KnortAssessTestData(){

    }

    public KnortAssessTestData(String kdName, String kdSorc, String kdNum, String mySorc) {
        KdName = kdName;
        KdSorc = kdSorc;
        KdNum = kdNum;
        MySorc = mySorc;
    }


    public String getKdName() {
        return KdName;
    }

    public void setKdName(String kdName) {
        KdName = kdName;
    }

    public String getKdSorc() {
        return KdSorc;
    }

    public void setKdSorc(String kdSorc) {
        KdSorc = kdSorc;
    }

    public String getKdNum() {
        return KdNum;
    }

    public void setKdNum(String kdNum) {
        KdNum = kdNum;
    }

    public String getMySorc() {
        return MySorc;
    }

    public void setMySorc(String mySorc) {
        MySorc = mySorc;
    }
}
