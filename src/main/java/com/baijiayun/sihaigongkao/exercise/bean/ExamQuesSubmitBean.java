/*
 * Holds only the report id that the submit call returns inside its BaseCommonBean wrapper.
 */
package com.baijiayun.sihaigongkao.exercise.bean;

public class ExamQuesSubmitBean {
    private String report_id;

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }
}
