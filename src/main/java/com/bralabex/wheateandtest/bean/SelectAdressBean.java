/*
 * Holds a list of AdressItemBean entries on top of what BaseBean carries, exposed through one
 * getter and setter; the list stays null until set.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

//选择省市区的实体Bean
public class SelectAdressBean extends BaseBean implements Serializable {
    private List<AdressItemBean> data;

    public List<AdressItemBean> getData() {
        return data;
    }

    public void setData(List<AdressItemBean> data) {
        this.data = data;
    }
}
