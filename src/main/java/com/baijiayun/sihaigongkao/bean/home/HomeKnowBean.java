/*
 * Holds one node of a knowledge-point tree with its question and answer statistics, and exposes
 * that tree to the adapter library's expandable lists through IExpandable. Child nodes are the
 * same type, so nesting can go to any depth, while level and the expanded flag hold per-node
 * display state. All counts and rates are kept as strings exactly as received, so callers must
 * parse them before doing arithmetic.
 */
package com.baijiayun.sihaigongkao.bean.home;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

public class HomeKnowBean implements IExpandable {

    private String id;
    /**
     * Holds the id of the parent node, as a string like id.
     */
    private String parentid;
    private String name;
    private String category_name;
    private String joerule;
    /**
     * Kept alongside joerule and never derived from it here; each has its own setter.
     */
    private List<String> joerule_array;
    /**
     * Starts false, so every node is collapsed until setExpanded is called.
     */
    private boolean expanded;
    /**
     * May be null when no children were set; getSubItems and getChild handle that case
     * differently.
     */
    private List<HomeKnowBean> child;
    private String ques_count;
    private String answer_count;
    private String right_answer_count;
    private String proficiency;
    private String is_report_note;
    /**
     * Nothing here computes this from the tree position; it stays 0 until setLevel is called.
     */
    private int level;
    private String error_count;
    private String right_rate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getJoerule() {
        return joerule;
    }

    public void setJoerule(String joerule) {
        this.joerule = joerule;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the raw child list, which is null for a leaf that never had children set, unlike
     * getChild.
     */
    @Override
    public List getSubItems() {
        return child;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getQues_count() {
        return ques_count;
    }

    public void setQues_count(String ques_count) {
        this.ques_count = ques_count;
    }

    public String getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(String answer_count) {
        this.answer_count = answer_count;
    }

    public String getRight_answer_count() {
        return right_answer_count;
    }

    public void setRight_answer_count(String right_answer_count) {
        this.right_answer_count = right_answer_count;
    }

    public String getProficiency() {
        return proficiency;
    }

    public void setProficiency(String proficiency) {
        this.proficiency = proficiency;
    }

    public String getIs_report_note() {
        return is_report_note;
    }

    public void setIs_report_note(String is_report_note) {
        this.is_report_note = is_report_note;
    }

    public List<String> getJoerule_array() {
        return joerule_array;
    }

    public void setJoerule_array(List<String> joerule_array) {
        this.joerule_array = joerule_array;
    }

    /**
     * A missing child list comes back as a fresh empty list, so callers can loop without a null
     * check; items added to that list are not stored in the bean.
     */
    public List<HomeKnowBean> getChild() {
        return child == null ? new ArrayList<>() : child;
    }

    public void setChild(List<HomeKnowBean> child) {
        this.child = child;
    }

    public String getError_count() {
        return error_count;
    }

    public void setError_count(String error_count) {
        this.error_count = error_count;
    }

    public String getRight_rate() {
        return right_rate;
    }

    public void setRight_rate(String right_rate) {
        this.right_rate = right_rate;
    }
}
