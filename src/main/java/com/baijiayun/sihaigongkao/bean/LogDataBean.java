package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

/**
 * One step of an order's logistics. group is set on the client to mark the latest step.
 */
public class LogDataBean implements Serializable {
    private String remark;
    private String datetime;
    private int group;

    public String getRemark() {
        return remark;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }
}
