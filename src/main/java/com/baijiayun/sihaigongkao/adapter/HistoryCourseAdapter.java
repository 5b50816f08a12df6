/*
 * Binds a studied course row: course info, name, total score with the score suffix, and comment
 * count in brackets. For example, 4.5 and 12 become "4.5分" and "(12人)". A non-clickable
 * MyRatingBar shows the teacher score.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @class describe : 学习过的课程
 */

public class HistoryCourseAdapter extends BaseQuickAdapter<HistoryCourseBean.DataBean, BaseViewHolder> {

    public HistoryCourseAdapter(List<HistoryCourseBean.DataBean> data) {
        super(R.layout.history_course_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCourseBean.DataBean item) {
        // The user_comment_time view receives the course info text here, not a time.
        helper.setText(R.id.user_comment_time, item.getCourse_info()).setText(R.id.course_name, item.getCourse_name()).
                setText(R.id.score_tv, item.getTotal_score() + "分").setText(R.id.person_count, "(" + item.getComment_count() + "人)");

        MyRatingBar mMyRatingBar = helper.getView(R.id.mRatingBar);
        mMyRatingBar.setClickable(false);//不可点击
        mMyRatingBar.setStar(item.getTeacher_score());
    }
}
