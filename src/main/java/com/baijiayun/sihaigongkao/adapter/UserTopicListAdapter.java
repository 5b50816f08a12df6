/*
 * Binds UserTopicListBean.CourseListBean posts into list rows: avatar, author, date, text, counts,
 * like icon, follow button and a 3-column image grid built from the comma-separated smeta. Topic
 * titles found in the text become coloured clickable spans, and taps on them are forwarded to
 * onTopicContentClickListener with the row position, topic id and title. The type passed to the
 * constructor only affects the follow button: when it is 4, posts by other users show as followed
 * whatever the item's own flag says. The two listener interfaces declared here are also used by
 * the other topic adapters.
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
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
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

public class UserTopicListAdapter extends BaseQuickAdapter<UserTopicListBean.CourseListBean,BaseViewHolder> {
    private onTopicContentClickListener topicContentClickListener;
    /**
     * Fixed at construction. It is compared only against 4 when styling the follow button.
     */
    private int type;
    private onImageViewClickListener onImageViewClickListener;

    public UserTopicListAdapter( int type) {
        super(R.layout.item_user_topic_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserTopicListBean.CourseListBean item) {
        // Unlike the sibling adapters, the content text view is registered too, so a tap on it
        // reaches the caller's item-child click listener alongside any topic-span click.
        baseViewHolder.addOnClickListener(R.id.hot_topic_head_ig,R.id.hot_topic_content_tv,R.id.hot_topic_follow_user,R.id.hot_topic_menu_share,R.id.hot_topic_menu_zan);
        RoundedImageView headImage =baseViewHolder.getView(R.id.hot_topic_head_ig);
        // Both placeholder and error use the same rounded grey drawable, so a missing avatar shows
        // as a blank tile.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.radius_10_bg_eeeeee).error(R.drawable.radius_10_bg_eeeeee).into(headImage);
        baseViewHolder.setText(R.id.hot_topic_name_tv, item.getUser_nicename())
                .setText(R.id.hot_topic_time_tv,item.getPost_date())
                .setText(R.id.hot_topic_content_tv,item.getPost_content())
                .setText(R.id.hot_topic_menu_comment_count,item.getPost_comment()+"")
                .setText(R.id.hot_topic_menu_comment_like,item.getPost_like()+"");
        TextView content = baseViewHolder.getView(R.id.hot_topic_content_tv);
        // getText here returns the post content set just above. An empty post gets no topic spans
        // even if getTopic_id_arr has entries.
        if (item.getTopic_id_arr()!=null&&item.getTopic_id_arr().size()>0&&!TextUtils.isEmpty(content.getText())) {
            List<String> topics = new ArrayList<>();
            for (UserTopicListBean.CourseListBean.TopicIdArrBean bean:item.getTopic_id_arr()
                 ) {
                // Titles without any '#' are wrapped: "exam" becomes "#exam#". A title that
                // already holds '#' is matched as given.
                if (!bean.getTopic_title().contains("#")){
                    topics.add("#"+bean.getTopic_title()+"#");
                }else {
                    topics.add(bean.getTopic_title());
                }
            }
            // The span index from setColorText is used as the index into getTopic_id_arr, so the
            // loop above must add exactly one string per bean in list order.
            Utils.setColorText(content, Color.parseColor("#3F5B95"), content.getText().toString(), topics, false, new ClickSpannable.onTextClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (topicContentClickListener!=null)
                      topicContentClickListener.onTopicContentClicked(baseViewHolder.getLayoutPosition(),item.getTopic_id_arr().get(position).getTopic_id(),item.getTopic_id_arr().get(position).getTopic_title());
                }
            });
        }
        ImageView like = baseViewHolder.getView(R.id.hot_topic_menu_ig_like);
        like.setImageResource(item.isIs_like()?R.drawable.ic_zan_selected:R.drawable.ic_zan_normal);
        // setGone's second argument means visible: the follow button is shown only for posts whose
        // user id differs from the current uid.
        baseViewHolder.setGone(R.id.hot_topic_follow_user,!TextUtils.equals(item.getUser_id(), mApp.getIntances().getUid()));
        TextView follow = baseViewHolder.getView(R.id.hot_topic_follow_user);
        if (!TextUtils.equals(item.getUser_id(),mApp.getIntances().getUid())){
            // When type is 4, the item's isIs_focus value is ignored and the followed style is
            // applied.
            if (type!=4){
                // Each branch resets text, colour and background so a recycled row cannot keep the
                // prior post's follow style.
                if (item.isIs_focus()){
                    follow.setText("已关注");
                    follow.setTextColor(Color.parseColor("#999999"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_f3f3f3));
                }else {
                    follow.setText("+ 关注");
                    follow.setTextColor(Color.parseColor("#04B96F"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_ebfff3));
                }
            }else {
                follow.setText("已关注");
                follow.setTextColor(Color.parseColor("#999999"));
                follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_f3f3f3));
            }
        }
        baseViewHolder.setGone(R.id.hot_topic_pic_ry,!TextUtils.isEmpty(item.getSmeta()));
        // For an empty or null smeta the grid stays hidden and no inner adapter is created.
        if (!TextUtils.isEmpty(item.getSmeta())){
            RecyclerView recyclerView = baseViewHolder.getView(R.id.hot_topic_pic_ry);
            // A fresh HotTopicDetailIgAdapter is attached on every bind. "a.jpg,b.jpg,c.jpg,d.jpg"
            // gives four cells on two rows of three.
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


    public void setTopicContentClickListener(onTopicContentClickListener topicContentClickListener) {
        this.topicContentClickListener = topicContentClickListener;
    }

    /**
     * Also used by UserCenterTopicAdapter and WbTopicCollectAdapter; topicId and topicTitle come
     * from the tapped entry of getTopic_id_arr.
     */
    public interface onTopicContentClickListener{
        void onTopicContentClicked(int position, String topicId, String topicTitle);
    }
    public interface onImageViewClickListener{
        /**
         * The first argument is the outer row position; the second is the image index inside that
         * row's grid.
         */
        void onImageViewClicked(int position,int ipostion);
    }
}
