/*
 * Shows one lecturer of a course inside a package as a rounded avatar with the lecturer's name,
 * using the shared teacher item layout.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class CoursePackageLessonTeacherAdapterAdapter extends BaseQuickAdapter<PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean, BaseViewHolder> {

    public CoursePackageLessonTeacherAdapterAdapter() {
        super(R.layout.item_course_package_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean bean) {
        RoundedImageView iv = helper.getView(R.id.item_course_package_teacher_ig);
        // The same drawable is used as the loading placeholder and as the error image. A failed or
        // empty image URL therefore leaves the same background the cell had while loading.
        Glide.with(iv.getContext()).load(bean.getLecturer_image()).error(R.drawable.radius_10_bg_eeeeee).placeholder(R.drawable.radius_10_bg_eeeeee).into(iv);
        helper.setText(R.id.item_course_package_teacher_name, bean.getLecturer_name());
    }
}
