/*
 * Holds one delivery address as plain strings, with a getter and a setter for each field. It is
 * Serializable, so a whole address can be put into an Intent or a Bundle.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * A delivery address; is_default is "1" for the default one.
 */
public class AdressItemBean implements Serializable {
    private String address_id;
    private String consignee;
    private String consignee_tel;
    private String area;
    private String address;
    /**
     * This is a string and not a boolean, so a check for the default address compares the text
     * with "1".
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
