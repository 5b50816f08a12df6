/*
 * Binds teacher rows with the lecturer's name, a business description and a circle-cropped avatar
 * loaded by Glide.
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

public class CourseTeacherAdapter extends BaseQuickAdapter<TeacherIntroduceBean, BaseViewHolder> {

    public CourseTeacherAdapter(List<TeacherIntroduceBean> data) {
        super(R.layout.item_course_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIntroduceBean bean) {
        ImageView img_teacher = helper.getView(R.id.item_iv_teacher);
        TextView tv_teacher_name = helper.getView(R.id.item_tv_teacher_name);
        TextView tv_teacher_info = helper.getView(R.id.item_tv_teacher_info);

        tv_teacher_name.setText(bean.getLecturer_name());
        tv_teacher_info.setText(bean.getBusiness());
        // The placeholder is shown while the avatar loads. circleCrop cuts the loaded image into a
        // circle whatever its original shape.
        GlideApp.with(mContext).load(bean.getLecturer_image())
                .placeholder(R.drawable.img_place_user_header)
                .circleCrop().into(img_teacher);
    }

}
