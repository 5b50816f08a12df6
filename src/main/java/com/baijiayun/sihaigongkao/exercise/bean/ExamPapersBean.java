/*
 * Describes one module of an exam paper: its id, name, description, word-count text, part label,
 * the questions under it, a total time and the last-written question id. As an ExamQuestionType it
 * always reports ITEM_TYPE_GUIDE and never asks for material. A multi-type list can therefore tell
 * a module apart from the ExamQuesBean items it holds in module_question.
 */
package com.baijiayun.sihaigongkao.exercise.bean;

import java.util.List;

/**
 * 试卷开始答题,module_question列表里面的相当于大题
 */
public class ExamPapersBean implements ExamQuestionType {
    private String module_id;//模块id
    private String module_name;//模块名称
    private String bewrite;//模块说明
    private String abbreviations;//字数
    /**
     * module_part and last_write_ques_id are kept as raw text; nothing in this class parses them.
     */
    private String module_part;
    private List<ExamQuesBean> module_question;//模块下题目列表
    private int report_time_long;//试卷耗时
    private String last_write_ques_id;

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getAbbreviations() {
        return abbreviations;
    }

    public void setAbbreviations(String abbreviations) {
        this.abbreviations = abbreviations;
    }

    public String getModule_part() {
        return module_part;
    }

    public void setModule_part(String module_part) {
        this.module_part = module_part;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this module; it is
     * null if never set.
     */
    public List<ExamQuesBean> getModule_question() {
        return module_question;
    }

    public void setModule_question(List<ExamQuesBean> module_question) {
        this.module_question = module_question;
    }

    public int getReport_time_long() {
        return report_time_long;
    }

    public void setReport_time_long(int report_time_long) {
        this.report_time_long = report_time_long;
    }

    public String getLast_write_ques_id() {
        return last_write_ques_id;
    }

    public void setLast_write_ques_id(String last_write_ques_id) {
        this.last_write_ques_id = last_write_ques_id;
    }

    /**
     * Fixed false: a module entry never shows material, whatever its questions report.
     */
    @Override
    public boolean showMaterial() {
        return false;
    }

    /**
     * Constant, so every module lands in the same item-type slot of a MultiItemEntity list.
     */
    @Override
    public int getItemType() {
        return ExamQuestionType.ITEM_TYPE_GUIDE;
    }
}
