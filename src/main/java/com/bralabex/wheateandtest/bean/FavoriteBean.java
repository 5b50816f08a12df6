package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The knowledge points of the error book or favourites, as a tree.
 */
public class FavoriteBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<KnowDataBean> lists;

        public List<KnowDataBean> getLists() {
            return lists;
        }
    }
}
