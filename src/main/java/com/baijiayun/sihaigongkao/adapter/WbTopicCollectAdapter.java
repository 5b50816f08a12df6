/*
 * Binds collected posts (WbTopicCollectBean.CourseListBean) into item_wb_topic_collect rows:
 * avatar, author, date, text, comment and like counts, like icon, follow button and an image grid.
 * Hashtag-wrapped topic titles are turned into clickable coloured spans, and a tap reports the row
 * position with that topic's id and title. The follow style comes from each item's getIs_focus,
 * and the button is hidden on the current user's own posts. Both callbacks reuse interface types
 * declared in UserTopicListAdapter and UserCenterTopicAdapter, so one listener object can serve
 * all three adapters.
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
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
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

public class WbTopicCollectAdapter extends BaseQuickAdapter<WbTopicCollectBean.CourseListBean, BaseViewHolder> {
    private UserTopicListAdapter.onTopicContentClickListener topicContentClickListener;
    /**
     * Typed with UserCenterTopicAdapter's interface, so any listener written for that adapter can
     * be passed here unchanged.
     */
    private UserCenterTopicAdapter.onImageViewClickListener onImageViewClickListener;

    public WbTopicCollectAdapter() {
        super(R.layout.item_wb_topic_collect);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WbTopicCollectBean.CourseListBean item) {
        // Tap events for these ids go to the caller's item-child click listener; the content text
        // view is left out, so only its topic spans react.
        baseViewHolder.addOnClickListener(R.id.hot_topic_head_ig,R.id.hot_topic_follow_user,R.id.hot_topic_menu_share,R.id.hot_topic_menu_zan);
        RoundedImageView headImage =baseViewHolder.getView(R.id.hot_topic_head_ig);
        // The same drawable serves as placeholder and error image, so a bad avatar URL shows the
        // grey tile.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.radius_10_bg_eeeeee).error(R.drawable.radius_10_bg_eeeeee).into(headImage);
        baseViewHolder.setText(R.id.hot_topic_name_tv, item.getUser_nicename())
                .setText(R.id.hot_topic_time_tv,item.getPost_date())
                .setText(R.id.hot_topic_content_tv,item.getPost_content())
                .setText(R.id.hot_topic_menu_comment_count,item.getPost_comment()+"")
                .setText(R.id.hot_topic_menu_comment_like,item.getPost_like()+"");
        ImageView like = baseViewHolder.getView(R.id.hot_topic_menu_ig_like);
        like.setImageResource(item.isIs_like()?R.drawable.ic_zan_selected:R.drawable.ic_zan_normal);
        TextView content = baseViewHolder.getView(R.id.hot_topic_content_tv);
        // The text checked is the post content set just above, so topics are highlighted only when
        // the post has text and a non-empty topic list.
        if (item.getTopic_id_arr()!=null&&item.getTopic_id_arr().size()>0&&!TextUtils.isEmpty(content.getText())) {
            List<String> topics = new ArrayList<>();
            for (WbTopicCollectBean.CourseListBean.TopicIdArrBean bean:item.getTopic_id_arr()
            ) {
                // Example: "exam" is added as "#exam#", while a title already containing '#' is
                // added unchanged.
                if (!bean.getTopic_title().contains("#")){
                    topics.add("#"+bean.getTopic_title()+"#");
                }else {
                    topics.add(bean.getTopic_title());
                }
            }
            // The clicked span position indexes getTopic_id_arr, which only works while topics
            // holds one string per bean in the same order.
            Utils.setColorText(content, Color.parseColor("#3F5B95"), content.getText().toString(), topics, false, new ClickSpannable.onTextClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (topicContentClickListener!=null)
                        topicContentClickListener.onTopicContentClicked(baseViewHolder.getLayoutPosition(),item.getTopic_id_arr().get(position).getTopic_id(),item.getTopic_id_arr().get(position).getTopic_title());
                }
            });
        }
        // setGone(id, visible): the follow button is visible only when the author's id is not the
        // current uid.
        baseViewHolder.setGone(R.id.hot_topic_follow_user,!TextUtils.equals(item.getUser_id(), mApp.getIntances().getUid()));
        TextView follow = baseViewHolder.getView(R.id.hot_topic_follow_user);
        if (!TextUtils.equals(item.getUser_id(),mApp.getIntances().getUid())){
                // Follow state is per item here. Both branches restyle the view because recycled
                // rows keep the last bound style.
                if (item.getIs_focus()){
                    follow.setText("已关注");
                    follow.setTextColor(Color.parseColor("#999999"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_f3f3f3));
                }else {
                    follow.setText("+ 关注");
                    follow.setTextColor(Color.parseColor("#04B96F"));
                    follow.setBackground(ContextCompat.getDrawable(mContext,R.drawable.radius_13_bg_ebfff3));
                }
        }
        // The image grid is shown only when smeta has text.
        baseViewHolder.setGone(R.id.hot_topic_pic_ry,!TextUtils.isEmpty(item.getSmeta()));
        if (!TextUtils.isEmpty(item.getSmeta())){
            RecyclerView recyclerView = baseViewHolder.getView(R.id.hot_topic_pic_ry);
            // Each bind makes a new 3-column grid adapter. Splitting "a.jpg,b.jpg" on commas
            // yields two images.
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

    /**
     * Stored only; the spans built in convert read this field when tapped, so a listener set later
     * still takes effect.
     */
    public void setTopicContentClickListener(UserTopicListAdapter.onTopicContentClickListener topicContentClickListener) {
        this.topicContentClickListener = topicContentClickListener;
    }

    public void setOnImageViewClickListener(UserCenterTopicAdapter.onImageViewClickListener onImageViewClickListener) {
        this.onImageViewClickListener = onImageViewClickListener;
    }
}
