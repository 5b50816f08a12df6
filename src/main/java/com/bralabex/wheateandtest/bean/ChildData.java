/*
 * Describes one node of a tree. Each ChildData carries an id, a name, an ordering value, a count
 * and a subtitle, all as strings, plus a list of child nodes of the same type, so a whole
 * hierarchy nests inside one root object.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;
import java.util.List;

public class ChildData implements Serializable {
    private String k_id;
    private String name;
    private String listorder;
    private String ques_count;

    private String subtitle;

    /**
     * Null or empty at a leaf; for Java serialization to succeed, the runtime list and every node
     * in it must be serializable.
     */
    private List<ChildData> child;


    public String getK_id() {
        return k_id;
    }

    public void setK_id(String k_id) {
        this.k_id = k_id;
    }

    public List<ChildData> getChild() {
        return child;
    }

    public void setChild(List<ChildData> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setQues_count(String ques_count) {
        this.ques_count = ques_count;
    }

    public String getName() {
        return name;
    }

    public String getListorder() {
        return listorder;
    }

    public String getQues_count() {
        return ques_count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


}
