package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * A graded essay paper in the user's records (param_id is the paper's id); editState is the row's
 * check mark in edit mode.
 */
public class paperNoteBean implements Serializable {
    private String param_id;
    private String paper_name;
    private String update_time;
    private boolean editState;

    public String getParam_id() {
        return param_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isEditState() {
        return editState;
    }

    public void setEditState(boolean editState) {
        this.editState = editState;
    }
}
