/*
 * Request body carrying only a package id, set at construction and changeable through its setter.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class MyCoursePackageListBody {

    private int pack_id;

    public MyCoursePackageListBody(int pack_id) {
        this.pack_id = pack_id;
    }

    public int getPack_id() {
        return pack_id;
    }

    public void setPack_id(int pack_id) {
        this.pack_id = pack_id;
    }
}
