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
 * Shows one teacher per item with name text and an avatar. The avatar image is loaded with Glide,
 * circle-cropped, and shown with a placeholder until the image arrives.
 */
public class CourseListTeacherAdapter extends BaseQuickAdapter<TeacherIntroduceBean, BaseViewHolder> {
    public CourseListTeacherAdapter(List<TeacherIntroduceBean> data) {
        super(R.layout.item_course_list_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIntroduceBean item) {
        ImageView item_iv_teacher = (ImageView) helper.getView(R.id.item_iv_teacher);
        TextView item_tv_teacher = (TextView) helper.getView(R.id.item_tv_teacher);
        item_tv_teacher.setText(item.getLecturer_name());
        // The image loads asynchronously into the view. The placeholder is shown while it loads,
        // and also when no image is found.
        GlideApp.with(mContext)
                .load(item.getLecturer_image())
                .circleCrop()
                .placeholder(R.drawable.img_place_user_header)
                .into(item_iv_teacher);
    }
}
