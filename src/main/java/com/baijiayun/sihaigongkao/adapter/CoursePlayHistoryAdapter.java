/*
 * Renders play history as a sectioned list made of header entries that carry a title and content
 * entries that wrap one history record. BaseSectionQuickAdapter chooses the header or item layout
 * for each entry and calls convertHead or convert to match. Content rows show the course type,
 * course name, section, a watched-progress text, the last update time and a progress bar. Taps on
 * the course area and the play icon reach the host as child clicks.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryBean;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistorySection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePlayHistoryAdapter extends BaseSectionQuickAdapter<CoursePlayHistorySection, BaseViewHolder> {

    public CoursePlayHistoryAdapter(List<CoursePlayHistorySection> data) {
        super(R.layout.item_course_play_history, R.layout.header_course_play_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlayHistorySection item) {
        // The t field holds a record only on content entries; header entries are sent to
        // convertHead instead.
        CoursePlayHistoryBean historyBean = item.t;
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
        // Both ids are reported through the item-child click listener, so the host tells the two
        // targets apart by view id.
        helper.addOnClickListener(R.id.fl_course)
                .addOnClickListener(R.id.iv_play);

        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current maximum. For example, a total of 3600 with 900 watched fills a quarter of the
        // bar.
        progressBar.setMax(historyBean.getTotal_time());
        progressBar.setProgress(historyBean.getWatch_time());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePlayHistorySection item) {
        // The header text comes from the section entry's header field, not from a history record.
        TextView tvTitle = helper.getView(R.id.tv_title_name);
        tvTitle.setText(item.header);
    }

}
