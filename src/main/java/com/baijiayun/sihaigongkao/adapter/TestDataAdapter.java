/*
 * Binds posts into item_testdata rows: author avatar and name, a pinned mark, an optional image,
 * title, time, body, and counts of views, comments and likes. Several fields have fallbacks. The
 * title prefers title over post_title, the body prefers post_content over post_excerpt, and the
 * image and title views hide when their sources are empty. The like area, comment area and avatar
 * are registered as child click targets for the host to handle.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class TestDataAdapter extends BaseQuickAdapter<TestDataBean.TestData, BaseViewHolder> {
    public TestDataAdapter( List<TestDataBean.TestData> list) {
        this("",list);
    }
    public TestDataAdapter(String code, List<TestDataBean.TestData> list) {
        super(R.layout.item_testdata, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, TestDataBean.TestData item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivTop = helper.getView(R.id.iv_top);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivImg = helper.getView(R.id.iv_src);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvBrowse = helper.getView(R.id.tv_browse);
        TextView tvComment = helper.getView(R.id.tv_comment);
        ImageView ivZan = helper.getView(R.id.iv_zan);
        TextView tvZan = helper.getView(R.id.tv_zan);
        helper.addOnClickListener(R.id.ll_zan,R.id.ll_comment,R.id.iv_header);

        // An is_like of 1 selects the highlighted icon; any other value shows the normal one.
        ivZan.setImageResource(item.getIs_like() == 1 ? R.drawable.ic_zan_selected : R.drawable.ic_zan_normal);

        int isTop = item.getIs_top();
        int isRecommended = item.getRecommended();
        // The mark shows when the post is pinned or recommended; for example, is_top 0 with
        // recommended 1 still shows it.
        ivTop.setVisibility(isTop == 1 || isRecommended == 1 ? View.VISIBLE : View.GONE);
        //图片
        String imgSrc = item.getImage();
        // With no image URL the view is hidden, so a recycled row's old picture never stays
        // visible; Glide is called only when a URL exists.
        if(TextUtils.isEmpty(imgSrc)){
            ivImg.setVisibility(View.GONE);
        }else{
            ivImg.setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(imgSrc)
                    .placeholder(R.drawable.img_place_course_list)
                    .into(ivImg);
        }
        //标题
        String postTitle = item.getPost_title();
        String title = item.getTitle();
        // The title view hides only when both strings are empty or null; otherwise title is used
        // and post_title is the fallback.
        if(TextUtils.isEmpty(title) && TextUtils.isEmpty(postTitle)){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(TextUtils.isEmpty(title) ? postTitle : title);
        }

        GlideApp.with(mContext)
                .load(item.getTerm_image())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop()
                .into(ivHeader);
        tvName.setText(item.getTerm_name());

        // A show_type of 1 hides the date; any other value shows post_date.
        if(item.getShow_type() == 1){
            tvTime.setVisibility(View.GONE);
        }else{
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getPost_date());
        }

        String content = item.getPost_content();
        String brief = item.getPost_excerpt();
        // Falls back to the excerpt when the full content is empty or null.
        tvContent.setText(TextUtils.isEmpty(content) ? brief : content);

        // Counts go through String.valueOf so setText receives text and does not treat the int as
        // a resource id.
        tvBrowse.setText(String.valueOf(item.getPost_ip_num()));
        tvComment.setText(String.valueOf(item.getPost_comment()));
        tvZan.setText(String.valueOf(item.getPost_like()));
    }


}
