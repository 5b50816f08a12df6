/*
 * Holds a practice set of essay questions: its duration as a string plus the material and question
 * lists, which use the same types as the mock exam paper.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * Essay questions drawn for practice, with their materials.
 */
public class ExpoundingShuaTiBean {
    private String duration;
    private List<ExpoundingMaterialData> material_data;
    private List<ExpoundingQuesData> ques_data;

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
