/*
 * Binds each user-center post into a list row: avatar, name, date, text, comment and like counts,
 * like icon, follow button and an image grid. Topic titles in the text are made coloured and
 * clickable through Utils.setColorText, and each tap is sent to a caller-set
 * UserTopicListAdapter.onTopicContentClickListener. Taps on grid images go to this class's own
 * onImageViewClickListener. Unlike the per-item follow state in the sibling adapters, one
 * adapter-wide is_focus flag decides the follow label for every post written by someone other than
 * the current user.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.baijiayun.sihaigongkao.until.ClickSpannable;
import com.baijiayun.sihaigongkao.until.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bralabex.wheateandtest.mApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserCenterTopicAdapter extends BaseQuickAdapter<UserCenterTopicBean.ArticleListBean, BaseViewHolder> {
    /**
     * One flag for the whole adapter, set only through setIs_focus; every row by another user
     * shows the same followed or not-followed style.
     */
    private boolean is_focus = false;
    private UserTopicListAdapter.onTopicContentClickListener topicContentClickListener;
    private onImageViewClickListener onImageViewClickListener;


    public UserCenterTopicAdapter() {
        super(R.layout.item_user_center_topic);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserCenterTopicBean.ArticleListBean item) {
        // These child ids report taps to the item-child click listener the caller sets on
        // BaseQuickAdapter. The content text view is not registered here, so its only taps are the
        // topic spans.
        baseViewHolder.addOnClickListener(R.id.hot_topic_head_ig,R.id.hot_topic_follow_user,R.id.hot_topic_menu_share,R.id.hot_topic_menu_zan);
        RoundedImageView headImage =baseViewHolder.getView(R.id.hot_topic_head_ig);
        // Placeholder and error use the same drawable, so a null or failed avatar URL looks the
        // same as one still loading.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.radius_10_bg_eeeeee).error(R.drawable.radius_10_bg_eeeeee).into(headImage);
        baseViewHolder.setText(R.id.hot_topic_name_tv, item.getUser_nicename())
                .setText(R.id.hot_topic_time_tv,item.getPost_date())
                .setText(R.id.hot_topic_content_tv,item.getPost_content())
                .setText(R.id.hot_topic_menu_comment_count,item.getPost_comment()+"")
                .setText(R.id.hot_topic_menu_comment_like,item.getPost_like()+"");
        ImageView like = baseViewHolder.getView(R.id.hot_topic_menu_ig_like);
        like.setImageResource(item.isIs_like()?R.drawable.ic_zan_selected:R.drawable.ic_zan_normal);
        TextView content = baseViewHolder.getView(R.id.hot_topic_content_tv);
        // This reads the text just set from getPost_content, so an empty post skips highlighting
        // even when it has topics.
        if (item.getTopic_id_arr()!=null&&item.getTopic_id_arr().size()>0&&!TextUtils.isEmpty(content.getText())) {
            List<String> topics = new ArrayList<>();
            for (UserCenterTopicBean.ArticleListBean.TopicIdArrBean bean:item.getTopic_id_arr()
            ) {
                // A title with no '#' anywhere is wrapped, so "exam" becomes "#exam#". A title
                // holding any '#' is passed as it stands.
                if (!bean.getTopic_title().contains("#")){
                    topics.add("#"+bean.getTopic_title()+"#");
                }else {
                    topics.add(bean.getTopic_title());
                }
            }
            // The click position indexes getTopic_id_arr directly, so topics must keep exactly one
            // entry per bean in the same order. Skipping or reordering entries would open the
            // wrong topic or go out of bounds.
            Utils.setColorText(content, Color.parseColor("#3F5B95"), content.getText().toString(), topics, false, new ClickSpannable.onTextClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (topicContentClickListener!=null)
                        topicContentClickListener.onTopicContentClicked(baseViewHolder.getLayoutPosition(),item.getTopic_id_arr().get(position).getTopic_id(),item.getTopic_id_arr().get(position).getTopic_title());
                }
            });
        }
        // BaseViewHolder.setGone takes a visible flag: the follow button shows only when the
        // post's user id differs from the current user's uid.
        baseViewHolder.setGone(R.id.hot_topic_follow_user,!TextUtils.equals(item.getUser_id(), mApp.getIntances().getUid()));
        TextView follow = baseViewHolder.getView(R.id.hot_topic_follow_user);
        if (!TextUtils.equals(item.getUser_id(),mApp.getIntances().getUid())){
                // Both branches set text, colour and background, because a recycled row would
                // otherwise keep the previous post's style.
                if (is_focus){
                    follow.setText("已关注");
                    follow.setTextColor(Color.parseColor("#999999"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_f3f3f3));
                }else {
                    follow.setText("+ 关注");
                    follow.setTextColor(Color.parseColor("#04B96F"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_ebfff3));
                }
        }
        // The grid is hidden when smeta is null or empty, so no image adapter is built for
        // text-only posts.
        baseViewHolder.setGone(R.id.hot_topic_pic_ry,!TextUtils.isEmpty(item.getSmeta()));
        if (!TextUtils.isEmpty(item.getSmeta())){
            RecyclerView recyclerView = baseViewHolder.getView(R.id.hot_topic_pic_ry);
            // A new inner adapter and 3-column grid are made on each bind. "a.jpg,b.jpg" splits
            // into two cells on one row.
            HotTopicDetailIgAdapter hotTopicDetailIgAdapter = new HotTopicDetailIgAdapter();
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            recyclerView.setAdapter(hotTopicDetailIgAdapter);
            hotTopicDetailIgAdapter.setNewData(Arrays.asList(item.getSmeta().split(",")));
            hotTopicDetailIgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onImageViewClickListener!=null)
                        onImageViewClickListener.onImageViewClicked(baseViewHolder.getLayoutPosition(),position);
                }
            });
        }

    }
        public  void setOnImageViewClickListener(onImageViewClickListener onImageViewClickListener){
        this.onImageViewClickListener = onImageViewClickListener;
    }

    /**
     * Only stores the flag; rows already on screen keep their old style until the caller triggers
     * a rebind.
     */
    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public void setTopicContentClickListener(UserTopicListAdapter.onTopicContentClickListener topicContentClickListener) {
        this.topicContentClickListener = topicContentClickListener;
    }

    /**
     * Receives the row position and the index of the tapped image in that row's grid.
     */
    public interface onImageViewClickListener{
        void onImageViewClicked(int position,int ipostion);
    }
}
