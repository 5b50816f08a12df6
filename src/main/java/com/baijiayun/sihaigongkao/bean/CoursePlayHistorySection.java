/*
 * Wraps either a section header title or one CoursePlayHistoryBean as a row for
 * BaseRecyclerViewAdapterHelper's sectioned lists, via the two SectionEntity constructors.
 */
package com.baijiayun.sihaigongkao.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CoursePlayHistorySection extends SectionEntity<CoursePlayHistoryBean> {
    public CoursePlayHistorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePlayHistorySection(CoursePlayHistoryBean coursePlayHistoryBean) {
        super(coursePlayHistoryBean);
    }
}
