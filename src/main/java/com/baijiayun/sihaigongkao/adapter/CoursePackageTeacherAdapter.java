/*
 * Fills the lecturer cells of a package row with a rounded avatar and a name. CoursePackageAdapter
 * creates one per row and feeds it that package's lecturers through setNewData.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CoursePackageTeacherAdapter extends BaseQuickAdapter<CoursePackageBean.PackListBean.LecturerBean, BaseViewHolder> {
    
    public CoursePackageTeacherAdapter() {
        super(R.layout.item_course_package_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean.PackListBean.LecturerBean bean) {
        RoundedImageView iv = helper.getView(R.id.item_course_package_teacher_ig);
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as a load still in progress.
        Glide.with(iv.getContext()).load(bean.getLecturer_image()).error(R.drawable.radius_10_bg_eeeeee).placeholder(R.drawable.radius_10_bg_eeeeee).into(iv);
        helper.setText(R.id.item_course_package_teacher_name, bean.getLecturer_name());
    }
}
