/*
 * Holds an area's id and name as strings; only the name can be changed after parsing, and
 * EssayTestBean lists areas as filter choices.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * An area (province) papers belong to.
 */
public class AreaBean implements Serializable {
    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
