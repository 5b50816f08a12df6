/*
 * Binds comments on a question analysis into the same row layout as course comments, adding a VIP
 * badge and a one-line preview of the first reply. The like area and the more icon go to the
 * host's child-click listener, and the adapter keeps no state of its own.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

/**
 * 解析评论列表
 */

public class TopicAnalysisEvaluationAdapter extends BaseQuickAdapter<AnalyticalEvaluationBean.JiexiCommentBean.ListsBean, BaseViewHolder> {
    public TopicAnalysisEvaluationAdapter(List<AnalyticalEvaluationBean.JiexiCommentBean.ListsBean> list) {
        super(R.layout.item_course_student_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalyticalEvaluationBean.JiexiCommentBean.ListsBean item) {
        ImageView ivHeader = helper.getView(R.id.item_iv_header);
        TextView tvName = helper.getView(R.id.item_tv_name);
        ImageView iv_vip = helper.getView(R.id.iv_vip);
        MyRatingBar mRatingBar = helper.getView(R.id.item_ratingbar);
        TextView tvContent = helper.getView(R.id.item_tv_content);
        TextView user_comment_reply = helper.getView(R.id.user_comment_reply);
        TextView tvTime = helper.getView(R.id.item_tv_time);
        LinearLayout ll_zan = helper.getView(R.id.ll_zan);
        TextView tvZan = helper.getView(R.id.item_tv_zan);
        ImageView ivZan = helper.getView(R.id.item_iv_zan);
        ImageView ivMore = helper.getView(R.id.item_iv_more);
        ivMore.setVisibility(View.VISIBLE);
        // Taps on these two views go to the child-click listener set by the host.
        helper.addOnClickListener(R.id.ll_zan, R.id.item_iv_more);
        // Content is parsed as HTML, so markup renders as styling.
        tvContent.setText(Html.fromHtml(item.getContent()));
        tvName.setText(item.getNicename());
        tvTime.setText(item.getCreatetime());
        mRatingBar.setClickable(false);
        // A null score skips setStar and leaves the bar as it was. A non-numeric score still
        // throws NumberFormatException.
        if (item.getScore() != null) {
            mRatingBar.setStar(Float.parseFloat(item.getScore()));
        }

        RequestOptions optionsHeader = RequestOptions.circleCropTransform();
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .apply(optionsHeader)
                .placeholder(R.drawable.img_place_user_header)
                .into(ivHeader);

        tvZan.setText("" + item.getLikes_num());
        // An is_vip of 1 shows the badge. Both branches set visibility so a recycled row doesn't
        // keep an earlier badge.
        if (item.getIs_vip() == 1) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }
        if (item.getIs_like() == 1) {
            ivZan.setImageResource(R.drawable.ic_comment_zan);
        } else {
            ivZan.setImageResource(R.drawable.ic_comment_unzan);
        }

        List<AnalyticalEvaluationBean.JiexiCommentBean.ListsBean.ChildBean> child = item.getChild();
        // Only the first child reply is previewed: a reply by nickname N with text T shows as
        // N回复:T. With a null or empty reply list the line is hidden.
        if (child != null && child.size() > 0) {
            user_comment_reply.setVisibility(View.VISIBLE);
            user_comment_reply.setText(String.format("%s回复:%s", child.get(0).getNicename(), child.get(0).getContent()));
        } else {
            user_comment_reply.setVisibility(View.GONE);
        }
    }
}
