/*
 * Carries a list of CardDataItem entries alongside whatever BaseBean holds; data stays null until
 * setData is called.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MerryUserListBean extends BaseBean implements Serializable {

    private List<CardDataItem> data;

    public List<CardDataItem> getData() {
        return data;
    }

    public void setData(List<CardDataItem> data) {
        this.data = data;
    }
}
