/*
 * Request body holding a category id and a page number. Both are plain ints set at construction
 * and changeable through setters.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class CoursePackageBody {

    private int cate_id;
    private int page;

    public CoursePackageBody(int cate_id, int page) {
        this.cate_id = cate_id;
        this.page = page;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
