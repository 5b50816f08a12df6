/*
 * Binds each topic post row with the avatar, author name, time, text, comment and like counts, a
 * follow button styled by follow state, a like icon and an optional three-column image grid.
 * Clicks on the avatar, follow button, share and like views go through the base adapter's
 * child-click mechanism. Taps on a grid image go to the listener set by
 * setOnImageViewClickListener, with both the post row and the image index. Each bind that has
 * images builds a fresh inner adapter for that row's grid.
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
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

public class HotTopicDetailAdapter extends BaseQuickAdapter<HotTopicDetailBean.ListBean, BaseViewHolder> {

    public HotTopicDetailAdapter() {
        super(R.layout.item_hot_topic_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicDetailBean.ListBean item) {
        // Registered on every bind so these child views report to the adapter's item-child-click
        // listener; the host decides what each tap does.
        helper.addOnClickListener(R.id.hot_topic_head_ig,
                R.id.hot_topic_follow_user,
                R.id.hot_topic_menu_share,
                R.id.hot_topic_menu_zan);

        RoundedImageView headIg = helper.getView(R.id.hot_topic_head_ig);
        Glide.with(mContext)
                .load(item.getAvatar())
                .placeholder(R.drawable.radius_10_bg_eeeeee)
                .error(R.drawable.radius_10_bg_eeeeee)
                .into(headIg);
        // String concatenation turns the two counts into text, so they are shown as their digits
        // whatever their numeric type.
        helper.setText(R.id.hot_topic_name_tv, item.getUser_nicename())
                .setText(R.id.hot_topic_time_tv, item.getPost_date())
                .setText(R.id.hot_topic_content_tv, item.getPost_content())
                .setText(R.id.hot_topic_menu_comment_count, "" + item.getPost_comment())
                .setText(R.id.hot_topic_menu_comment_like, "" + item.getPost_like());

        // setGone shows the view when its flag is true, so the follow button appears only on other
        // users' posts; on the author's own post it is gone and the styling below is skipped.
        helper.setGone(R.id.hot_topic_follow_user, !item.isIs_myself());
        TextView followTv = helper.getView(R.id.hot_topic_follow_user);
        // Each branch sets text, color and background together because a recycled row keeps
        // whatever the previous post set.
        if (!item.isIs_myself()) {
            if (item.isIs_focus_author()) {
                followTv.setText("已关注");
                followTv.setTextColor(Color.parseColor("#999999"));
                followTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radius_13_bg_f3f3f3));
            } else {
                followTv.setText("+ 关注");
                followTv.setTextColor(Color.parseColor("#04B96F"));
                followTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.radius_13_bg_ebfff3));
            }
        }

        ImageView zanIv = helper.getView(R.id.hot_topic_menu_ig_like);
        // Both branches set an image so a recycled row never keeps the previous post's like state.
        if (item.isIs_like()) {
            zanIv.setImageResource(R.drawable.ic_zan_selected);
        } else {
            zanIv.setImageResource(R.drawable.ic_zan_normal);
        }

        // 图片
        helper.setGone(R.id.hot_topic_pic_ry, !TextUtils.isEmpty(item.getSmeta()));
        // smeta is split on commas: "a,b,c" gives three cells filling one grid row of three
        // columns, and a non-empty value with no comma gives a single cell.
        if (!TextUtils.isEmpty(item.getSmeta())) {
            RecyclerView igRecyclerView = helper.getView(R.id.hot_topic_pic_ry);
            HotTopicDetailIgAdapter igAdapter = new HotTopicDetailIgAdapter();
            igRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            igRecyclerView.setAdapter(igAdapter);
            igAdapter.setNewData(Arrays.asList(item.getSmeta().split(",")));
            igAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // helper.getLayoutPosition() is read at click time and gives the outer post
                    // row; position is the image index inside that post.
                    if (onImageViewClickListener != null) {
                        onImageViewClickListener.onImageViewClicked(helper.getLayoutPosition(), position);
                    }
                }
            });
        }
    }


    public interface onImageViewClickListener {
        void onImageViewClicked(int parentPosition, int position);
    }

    /**
     * Typed with the interface nested in UserCenterTopicAdapter rather than the one declared
     * above, so callers must pass that type; while it is null, grid taps are ignored.
     */
    private UserCenterTopicAdapter.onImageViewClickListener onImageViewClickListener;

    public void setOnImageViewClickListener(UserCenterTopicAdapter.onImageViewClickListener onImageViewClickListener) {
        this.onImageViewClickListener = onImageViewClickListener;
    }

}
