/*
 * Parsed response whose data holds a paper id with two lists, materials and questions, each kept
 * in response order and null if absent.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * An essay paper to answer: its materials and questions.
 */
public class ExpoundingBean extends BaseBean {
    /**
     * Null when the response carries no data, so check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The paper id is kept as text.
         */
        private String id;
        private List<ExpoundingMaterialData> material_data;
        private List<ExpoundingQuesData> ques_data;

        public String getId() {
            return id;
        }

        public List<ExpoundingMaterialData> getMaterial_data() {
            return material_data;
        }

        public List<ExpoundingQuesData> getQues_data() {
            return ques_data;
        }
    }
}
