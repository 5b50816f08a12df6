/*
 * Shows each course tag string as one label item in the flexbox tag row of a course list entry.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseListLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseListLabelAdapter(List<String> data) {
        super(R.layout.item_course_list_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv_label, item);
    }
}
