/*
 * Binds history records as a flat list without headers. It uses the same row layout, fields and
 * view ids as the sectioned history adapter, so the host can handle clicks on both lists with the
 * same ids.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlayHistoryTopAdapter extends BaseQuickAdapter<CoursePlayHistoryBean, BaseViewHolder> {

    public CoursePlayHistoryTopAdapter(List<CoursePlayHistoryBean> data) {
        super(R.layout.item_course_play_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlayHistoryBean historyBean) {
        TextView tvCourseType = helper.getView(R.id.tv_course_type);
        TextView tvCourseName = helper.getView(R.id.tv_course_name);
        FrameLayout flCourse = helper.getView(R.id.fl_course);
        TextView tvSectionName = helper.getView(R.id.tv_section_name);
        ProgressBar progressBar = helper.getView(R.id.progress);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvCourseType.setText(historyBean.getType_name());
        tvCourseName.setText(historyBean.getCourse_name());
        tvSectionName.setText(historyBean.getSection_name());
        tvProgress.setText("已观看" + historyBean.getSpeed_progress());
        tvTime.setText(historyBean.getUpdatetime());
        // The course area and the play icon are registered as child-click targets, so the host
        // receives them with their view ids.
        helper.addOnClickListener(R.id.fl_course)
                .addOnClickListener(R.id.iv_play);

        // The maximum is set first so the watched time is not clamped to the bar's previous
        // maximum. For example, a total of 1200 with 300 watched shows a quarter.
        progressBar.setMax(historyBean.getTotal_time());
        progressBar.setProgress(historyBean.getWatch_time());
    }

}
