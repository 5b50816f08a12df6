/*
 * Fills each row of comment_item from a teacher comment entry: HTML-formatted content, nickname,
 * time, a rating that can't be clicked, a circle-cropped avatar, and the like count with a liked
 * or unliked icon. Only the like container is registered as a child click target, so liking is
 * handled by whoever listens on the adapter.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class TeacherCommentAdapter extends BaseQuickAdapter<TeacherCommentListBean.DataBean, BaseViewHolder> {
    public TeacherCommentAdapter(List<TeacherCommentListBean.DataBean> list) {
        super(R.layout.comment_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherCommentListBean.DataBean item) {
        TextView tvContent = helper.getView(R.id.user_comment_txt);
        TextView tvTime = helper.getView(R.id.user_comment_time);
        TextView tvName = helper.getView(R.id.user_name);
        MyRatingBar ratingBar = helper.getView(R.id.mRatingBar);
        ImageView ivHeader = helper.getView(R.id.user_comment_img);
        ImageView ivZan = helper.getView(R.id.item_iv_commend);
        TextView tvZan = helper.getView(R.id.item_tv_commend);
        LinearLayout llZan = helper.getView(R.id.ll_like);
        // Content is parsed as HTML, so tags in it render as styling instead of showing as raw
        // text.
        tvContent.setText(Html.fromHtml(item.getContent()));
        tvName.setText(item.getUser_nicename());
        tvTime.setText(item.getComment_time());
        ratingBar.setClickable(false);
        // The point string is parsed as a whole integer, so "4" works but "4.5" or null throws
        // during the bind.
        ratingBar.setStar(Integer.valueOf(item.getPoint()));
        RequestOptions optionsHeader = RequestOptions.circleCropTransform();
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .apply(optionsHeader)
                .placeholder(R.drawable.img_place_user_header)
                .into(ivHeader);
        // Concatenating with "" turns the count into text; passing a bare int to setText would be
        // read as a string resource id.
        tvZan.setText(""+item.getLikes_num());
        // Here is_like is an int, unlike the string compared in the student comment adapter; 1
        // means liked and any other value shows the unliked icon.
        if (item.getIs_like() == 1){
            ivZan.setImageResource(R.drawable.ic_comment_zan);
        }else {
            ivZan.setImageResource(R.drawable.ic_comment_unzan);
        }
        helper.addOnClickListener(R.id.ll_like);
    }
}
