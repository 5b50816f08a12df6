/*
 * Wraps a list of paperNoteBean entries as the data of a BaseBean subclass. The list stays null
 * until setData is called.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.paperNoteBean;

import java.io.Serializable;
import java.util.List;

public class GradingRecordsListBean extends BaseBean implements Serializable {

    private List<paperNoteBean> data;

    public List<paperNoteBean> getData() {
        return data;
    }

    public void setData(List<paperNoteBean> data) {
        this.data = data;
    }

}
