/*
 * Binds the child courses of a purchased course package: title, description and a horizontal
 * lecturer row. Lecturer taps go, together with the course, to the listener set by
 * setOnTeacherItemClickListener. Each bind with lecturers creates a new inner adapter, and a
 * course without lecturers clears the row's adapter.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCoursePackageListAdapter extends BaseQuickAdapter<PackageCourseInfoBean.ChildrenCourseListBean, BaseViewHolder> {

    public MyCoursePackageListAdapter() {
        super(R.layout.item_my_course_package_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageCourseInfoBean.ChildrenCourseListBean item) {
        helper.setText(R.id.course_package_list_title, item.getCourse_name())
                .setText(R.id.course_package_list_des, item.getDescribe_details());

        // 老师
        if (item.getLecturer() != null && item.getLecturer().size() > 0) {
            CoursePackageLessonTeacherAdapterAdapter teacherAdapter = new CoursePackageLessonTeacherAdapterAdapter();
            RecyclerView teacherIg = helper.getView(R.id.item_pacgage_lesson_teacher_ry);
            teacherIg.setLayoutManager(new LinearLayoutManager(teacherIg.getContext(), LinearLayoutManager.HORIZONTAL, false));
            teacherIg.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(item.getLecturer());
            teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onTeacherItemClickListener != null) {
                        // The lecturer is looked up in this bind's course by the tapped index, so
                        // it matches what the inner adapter displayed.
                        onTeacherItemClickListener.onTeacherItemClicked(item, item.getLecturer().get(position));
                    }
                }
            });
        } else {
            // Clearing the adapter keeps a recycled row from showing the lecturers of an earlier
            // course.
            RecyclerView teacherIg = helper.getView(R.id.item_pacgage_lesson_teacher_ry);
            teacherIg.setAdapter(null);
        }

    }

    public interface onTeacherItemClickListener {
        void onTeacherItemClicked(PackageCourseInfoBean.ChildrenCourseListBean itemData, PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean itemTeacher);
    }

    /**
     * While this is null, lecturer taps are ignored.
     */
    private onTeacherItemClickListener onTeacherItemClickListener;

    public void setOnTeacherItemClickListener(onTeacherItemClickListener onTeacherItemClickListener) {
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }
}
