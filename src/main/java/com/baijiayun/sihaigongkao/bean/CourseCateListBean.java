/*
 * One category as an id and a display name, both kept as text.
 */
package com.baijiayun.sihaigongkao.bean;

public class CourseCateListBean {
    private String cate_id;
    private String cate_name;

    public String getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }
}
