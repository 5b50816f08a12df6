/*
 * Binds each of the user's course rows with its period, course name and section name. It also
 * registers course_task_type_tv as a child-click view, so the host's item-child-click listener
 * receives taps on it.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MeCourseAdapter extends BaseQuickAdapter<UserCourseEntity.UserCourseBean, BaseViewHolder> {

    public MeCourseAdapter() {
        super(R.layout.item_me_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseEntity.UserCourseBean item) {
        helper.addOnClickListener(R.id.course_task_type_tv);
        helper.setText(R.id.item_me_course_time, item.getPeriod())
                .setText(R.id.item_me_course_name, item.getCourse_name())
                .setText(R.id.item_me_course_section_name, item.getSection_name());
    }
}
