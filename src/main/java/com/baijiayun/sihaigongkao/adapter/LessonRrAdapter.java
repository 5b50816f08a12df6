/*
 * Binds each child course of a course package: title, sale price, struck-through original price, a
 * horizontal row of lecturers and a divider. Tapping a lecturer calls the listener set by
 * setOnTeacherItemClickListener with both the course and the tapped lecturer. A new inner adapter
 * is built for the lecturer row on every bind that has lecturers.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LessonRrAdapter extends BaseQuickAdapter<PackageCourseInfoBean.ChildrenCourseListBean, BaseViewHolder> {

    public LessonRrAdapter() {
        super(R.layout.item_lesson_ry);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PackageCourseInfoBean.ChildrenCourseListBean item) {
        TextView originPriceTv = baseViewHolder.getView(R.id.item_pacgage_lesson_original_price);
        // The yuan sign is added here; the sale price below is shown as returned.
        originPriceTv.setText("￥" + item.getOriginal_price());
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        originPriceTv.getPaint().setFlags(originPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        baseViewHolder.setText(R.id.item_pacgage_lesson_title, item.getCourse_name())
                .setText(R.id.item_pacgage_lesson_sale_price, item.getSale_price());

        // 老师
        if (item.getLecturer() != null && item.getLecturer().size() > 0) {
            CoursePackageLessonTeacherAdapterAdapter teacherAdapter = new CoursePackageLessonTeacherAdapterAdapter();
            RecyclerView teacherIg = baseViewHolder.getView(R.id.item_pacgage_lesson_teacher_ry);
            teacherIg.setLayoutManager(new LinearLayoutManager(teacherIg.getContext(), LinearLayoutManager.HORIZONTAL, false));
            teacherIg.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(item.getLecturer());
            teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onTeacherItemClickListener != null) {
                        // The lecturer is looked up in the course captured by this bind, at the
                        // tapped index, so it matches what the inner adapter displayed.
                        onTeacherItemClickListener.onTeacherItemClicked(item, item.getLecturer().get(position));
                    }
                }
            });
        } else {
            // Clearing the adapter keeps a recycled row from showing the lecturers of an earlier
            // course.
            RecyclerView teacherIg = baseViewHolder.getView(R.id.item_pacgage_lesson_teacher_ry);
            teacherIg.setAdapter(null);
        }
        // setGone shows the view when its flag is true, so every row except the last shows it.
        // With 4 courses, rows 0 to 2 show it and row 3 hides it.
        baseViewHolder.setGone(R.id.item_pacgage_lesson_teacher_line, baseViewHolder.getLayoutPosition() != getData().size() - 1);
    }


    public interface onTeacherItemClickListener {
        void onTeacherItemClicked(PackageCourseInfoBean.ChildrenCourseListBean itemData, PackageCourseInfoBean.ChildrenCourseListBean.LecturerBean itemTeacher);
    }

    /**
     * While this is null, lecturer taps are ignored.
     */
    private onTeacherItemClickListener onTeacherItemClickListener;

    public void setOnTeacherItemClickListener(LessonRrAdapter.onTeacherItemClickListener onTeacherItemClickListener) {
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }
}
