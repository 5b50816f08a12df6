/*
 * Plain serializable record of a named item with an id and string-valued count, progress and rate
 * fields; it has no no-argument constructor, so every instance comes from one of the two
 * constructors below.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

public class ClassIfBean implements Serializable {

    private String Name;
    private String id;
    private String Count;
    private String is_report_note;
    private String schedule;
    private String zql;

    public String getZql() {
        return zql;
    }

    public void setZql(String zql) {
        this.zql = zql;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * Leaves Count and is_report_note null; use this form when schedule and zql are known.
     */
    public ClassIfBean(String name, String id, String schedule, String zql) {
        this.Name = name;
        this.id = id;
        this.schedule = schedule;
        this.zql = zql;
    }

    /**
     * Leaves schedule, zql and is_report_note null; in either case is_report_note is set only
     * through its setter.
     */
    public ClassIfBean(String name, String id, String count) {
        this.Name = name;
        this.id = id;
        this.Count = count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getIs_report_note() {
        return is_report_note;
    }

    public void setIs_report_note(String is_report_note) {
        this.is_report_note = is_report_note;
    }
}
