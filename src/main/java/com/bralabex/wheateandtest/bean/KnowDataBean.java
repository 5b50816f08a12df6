package com.bralabex.wheateandtest.bean;

import com.chad.library.adapter.base.entity.IExpandable;

import java.io.Serializable;
import java.util.List;

/**
 * A knowledge point of the error book or favourites, with its sub-points in child and its depth in
 * level. The counts say how many questions, wrong answers and favourites it holds. expanded and
 * selected are the row's state in the list.
 */
public class KnowDataBean implements IExpandable, Serializable {
    private String id;
    private String name;
    private int level;
    private int ques_count;
    private int error_count;
    private int favorite_count;
    private String is_report_note;
    private List<KnowDataBean> child;
    private boolean expanded;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public int getQues_count() {
        return ques_count;
    }

    public int getError_count() {
        return error_count;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    /**
     * "1" when an unfinished practice of this point can be continued.
     */
    public String getIs_report_note() {
        return is_report_note;
    }

    public List<KnowDataBean> getChild() {
        return child;
    }

    @Override
    public List getSubItems() {
        return child;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
