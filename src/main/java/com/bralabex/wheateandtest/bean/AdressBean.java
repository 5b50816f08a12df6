package com.bralabex.wheateandtest.bean;

/**
 * Answer carrying one address.
 */
public class AdressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The default (or just changed) address.
     */
    public static class DataBean extends AdressItemBean {
    }
}
