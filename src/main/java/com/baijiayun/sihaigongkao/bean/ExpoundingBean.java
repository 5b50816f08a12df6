package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.util.List;

/**
 * An essay paper to answer: its materials and questions. duration is the time allowed as shown.
 */
public class ExpoundingBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String duration;
        private List<ExpoundingMaterialData> material_data;
        private List<ExpoundingQuesData> ques_data;

        public String getId() {
            return id;
        }

        public String getDuration() {
            return duration;
        }

        public List<ExpoundingMaterialData> getMaterial_data() {
            return material_data;
        }

        public List<ExpoundingQuesData> getQues_data() {
            return ques_data;
        }
    }
}
