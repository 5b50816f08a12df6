package com.bralabex.wheateandtest.bean;

import java.util.List;

/**
 * One page of past papers.
 */
public class PaperData extends BaseBean {
    private List<PaperBean> data;

    public List<PaperBean> getData() {
        return data;
    }
}
