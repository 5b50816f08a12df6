package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The practice-round settings.
 */
public class STSLBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A question kind and how many of it one practice round holds; a group has its kinds in child.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String type;
        private int num;
        private int knows_type;
        private List<DataBean> child;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getKnows_type() {
            return knows_type;
        }

        public List<DataBean> getChild() {
            return child;
        }
    }
}
