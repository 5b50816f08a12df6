/*
 * Binds each course comment into one row of the item_course_student_comment layout, filling in the
 * avatar, nickname, star rating, text, time and like count. BaseQuickAdapter calls convert for
 * each row it binds, and the adapter keeps no state beyond its list. The like area and the more
 * icon are registered as child click targets, so the host's listener acts on them and this class
 * does not.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

/**
 * 课程评论列表
 */

public class StudentCommentAdapter extends BaseQuickAdapter<CourseStudentCommentBean, BaseViewHolder> {
    public StudentCommentAdapter(List<CourseStudentCommentBean> list) {
        super(R.layout.item_course_student_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseStudentCommentBean item) {
        ImageView ivHeader = helper.getView(R.id.item_iv_header);
        TextView tvName = helper.getView(R.id.item_tv_name);
        MyRatingBar mRatingBar = helper.getView(R.id.item_ratingbar);
        TextView tvContent = helper.getView(R.id.item_tv_content);
        TextView tvTime = helper.getView(R.id.item_tv_time);
        TextView tvZan = helper.getView(R.id.item_tv_zan);
        ImageView ivZan = helper.getView(R.id.item_iv_zan);
        ImageView ivMore = helper.getView(R.id.item_iv_more);
        ivMore.setVisibility(View.VISIBLE);
        // Registering on every bind sends taps on these two views to the adapter's child-click
        // listener, which the host must set; nothing here reacts to them.
        helper.addOnClickListener(R.id.ll_zan, R.id.item_iv_more);
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .circleCrop()
                .placeholder(R.drawable.img_place_user_header)
                .into(ivHeader);
        mRatingBar.setClickable(false);
        // The point arrives as a string and is parsed as a float, so "4.5" becomes 4.5f. A null
        // value throws NullPointerException and a non-numeric one throws NumberFormatException,
        // which fails the bind.
        mRatingBar.setStar(Float.parseFloat(item.getPoint()));
        tvName.setText(item.getUser_nicename());
        tvContent.setText(item.getContent());
        tvTime.setText(item.getComment_time());
        tvZan.setText(String.valueOf(item.getLikes_num()));
        // TextUtils.equals tolerates null, so a null is_like shows the unliked icon; only the
        // exact string "1" counts as liked. Both branches set the icon because recycled rows keep
        // the previous image.
        if (TextUtils.equals("1", item.getIs_like())) {
            ivZan.setImageResource(R.drawable.ic_comment_zan);
        } else {
            ivZan.setImageResource(R.drawable.ic_comment_unzan);
        }
    }
}
