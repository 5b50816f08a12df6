/*
 * Shows each teacher as a row with name, photo and a selected or unselected mark. The adapter only
 * reads each bean's selected flag; changing that flag and refreshing the list happen outside this
 * class.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

/**
 * 老师评论列表adapter
 */

public class TeacherCommentPostAdapter extends BaseQuickAdapter<TeacherIntroduceBean, BaseViewHolder> {

    public TeacherCommentPostAdapter(List<TeacherIntroduceBean> list) {
        super(R.layout.item_teacher_post_comment, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIntroduceBean item) {
        ImageView ivHeader = helper.getView(R.id.item_iv_teacher);
        ImageView ivSelect = helper.getView(R.id.item_iv_select);
        TextView tvName = helper.getView(R.id.item_tv_name);
        tvName.setText(item.getLecturer_name());

        GlideApp.with(mContext)
                .load(item.getLecturer_image())
                .placeholder(R.drawable.img_place_user_header)
                .into(ivHeader);

        // Both branches set the icon because recycled rows keep their old image. Since the flag is
        // read only at bind time, changing it shows on screen only after the adapter is notified.
        if (item.isSelected()) {
            ivSelect.setImageResource(R.drawable.ic_teacher_selected);
        } else {
            ivSelect.setImageResource(R.drawable.ic_teacher_unselected);
        }
    }
}
