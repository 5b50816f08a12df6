/*
 * Model for the course contract that holds no state and makes no requests.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.mvp.contract.CourseContranct;

public class CourseModel implements CourseContranct.CourseModel {

    public CourseModel() {
    }
}
