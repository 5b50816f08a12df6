/*
 * Binds comment rows in one of two modes fixed at construction. With isExpand false, each row is a
 * top-level comment with its reply count and at most six lines of text. With isExpand true, rows
 * are replies, and a reply to another reply shows that target as "//@name " followed by its text.
 * In both modes an admin flag colours the name and shows a badge, an ownership flag swaps the more
 * button for delete, and the like area updates the bean before notifying an optional
 * OnUserLikeListener. Delete and more taps reach the adapter's child-click listener through
 * addOnClickListener.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<ArticleCommentListBean.DataBean, BaseViewHolder> {
    /**
     * Hides the base adapter's mContext; Glide loads and colour lookups here use the context
     * passed to the constructor.
     */
    private Context mContext;
    private boolean isExpand;
    private OnUserLikeListener listener;

    public void setOnUserLikeListener(OnUserLikeListener listener) {
        this.listener = listener;
    }

    public CommentReplyAdapter(List<ArticleCommentListBean.DataBean> data, Context context, boolean isExpand) {
        super(R.layout.item_comment, data);
        this.mContext = context;
        this.isExpand = isExpand;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCommentListBean.DataBean item) {
        ImageView headerImg = helper.getView(R.id.item_iv_header);
        TextView nameText = helper.getView(R.id.item_tv_name);
        TextView delText = helper.getView(R.id.item_tv_delete);
        TextView giveText = helper.getView(R.id.item_tv_commend);
        ImageView giveImg = helper.getView(R.id.item_iv_commend);
        LinearLayout zanLayout = helper.getView(R.id.ll_zan);
        TextView contentText = helper.getView(R.id.item_tv_content);
        TextView timeText = helper.getView(R.id.item_tv_time);
        TextView replyNumText = helper.getView(R.id.item_tv_replyCount);
        ImageView vip = helper.getView(R.id.iv_vip);
        ImageView more = helper.getView(R.id.item_iv_more);
        helper.addOnClickListener(R.id.item_tv_delete, R.id.item_iv_more);
        // The avatar is cropped to a circle, and the placeholder image shows until it loads.
        GlideApp.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(headerImg);

        nameText.setText(item.getUser_nicename());
        // Only isAdminReplies 1 gives the orange name and the vip badge; the else branch restores
        // the default colour and hides the badge, which reused rows need.
        if (item.getIsAdminReplies() == 1) {
            nameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8c00));
            vip.setVisibility(View.VISIBLE);
        } else {
            nameText.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
            vip.setVisibility(View.GONE);
        }
        timeText.setText(item.getCreateTime());
        if (isExpand) {
            replyNumText.setVisibility(View.GONE);
            String replyContent = item.getReplyContent();
            ArticleCommentListBean.DataBean.MyReplayInfoBean myReplayInfo = item.getMyReplayInfo();
            // Plain reply text is used when there is no target, or when the target's name or
            // content is empty.
            if (myReplayInfo != null) {
                String user_nicename = myReplayInfo.getUser_nicename();
                String myReplayInfoContent = myReplayInfo.getReplyContent();
                if (!TextUtils.isEmpty(user_nicename) && !TextUtils.isEmpty(myReplayInfoContent)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(replyContent).append(" //");
                    // start and end are taken around the appended mention, so only "@name " is
                    // tinted; reply "agree", target "user1" and content "yes" give "agree //@user1
                    // yes" with "@user1 " coloured.
                    int start = builder.length();
                    builder.append("@" + user_nicename + " ");
                    int end = builder.length();
                    builder.append(myReplayInfoContent);
                    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_4b6f8c)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    contentText.setText(builder);
                } else {
                    contentText.setText(replyContent);
                }
            } else {
                contentText.setText(replyContent);
            }
            // Expanded rows take ownership from getMyReplay and comment rows from getMyComment; a
            // value of 1 shows delete and hides more.
            if (item.getMyReplay() == 1) {
                delText.setVisibility(View.VISIBLE);
                more.setVisibility(View.GONE);
            } else {
                delText.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
            }
        } else {
            replyNumText.setVisibility(View.VISIBLE);
            // The reply count and the six-line cap apply only to top-level comments.
            replyNumText.setText(item.getReplyNum() + "条回复");
            contentText.setText(item.getCommContent());
            contentText.setMaxLines(6);
            if (item.getMyComment() == 1) {
                delText.setVisibility(View.VISIBLE);
                more.setVisibility(View.GONE);
            } else {
                delText.setVisibility(View.GONE);
                more.setVisibility(View.VISIBLE);
            }
        }
        // The like count is written before the like state is painted, and each tap below rewrites
        // it from the updated bean.
        giveText.setText("" + item.getLikeNum());

        if (item.getLikeType() == 1) {
            giveImg.setImageResource(R.drawable.ic_zan_selected);
            giveText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        } else {
            giveImg.setImageResource(R.drawable.ic_zan_normal);
            giveText.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        }

        // The like toggle updates the bean, count and icon locally at once. The listener then gets
        // the state before the tap and the id for this list's mode: reply id when expanded,
        // comment id otherwise.
        zanLayout.setOnClickListener(view -> {
            // For example, likeType 1 with count 5 becomes likeType 0 with count 4 and calls
            // onUserLike(true, id); the reverse tap gives 6 and false. getReplyId is turned into a
            // String by concatenation.
            if (item.getLikeType() == 1) {
                item.setLikeType(0);
                item.setLikeNum(item.getLikeNum() - 1);
                giveText.setText("" + item.getLikeNum());
                giveImg.setImageResource(R.drawable.ic_zan_normal);
                giveText.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));

                if (listener != null) {
                    if (isExpand) {
                        listener.onUserLike(true, "" + item.getReplyId());
                    } else {
                        listener.onUserLike(true, item.getCommId());
                    }
                }

            } else {
                item.setLikeNum(item.getLikeNum() + 1);
                giveText.setText("" + item.getLikeNum());
                giveImg.setImageResource(R.drawable.ic_zan_selected);
                giveText.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                item.setLikeType(1);
                if (listener != null) {
                    if (isExpand) {
                        listener.onUserLike(false, "" + item.getReplyId());
                    } else {
                        listener.onUserLike(false, item.getCommId());
                    }
                }
            }
        });
    }

    /**
     * isLike is true when the tap removed a like, and commentId is the reply id in expanded mode
     * or the comment id otherwise.
     */
    public interface OnUserLikeListener {
        void onUserLike(boolean isLike, String commentId);
    }
}
