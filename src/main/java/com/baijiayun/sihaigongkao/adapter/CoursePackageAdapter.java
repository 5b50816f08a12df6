/*
 * Binds each course package row with its struck-through original price, name, sale price, buyer
 * count and a nested horizontal list of its lecturers. Taps on a lecturer go to one listener
 * registered through setOnTeacherItemClickListener, together with the package that owns that
 * lecturer. While no listener is set, those taps do nothing.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CoursePackageAdapter extends BaseQuickAdapter<CoursePackageBean.PackListBean, BaseViewHolder> {


    /**
     * A single listener is shared by all rows. It is read when the tap happens, not when the row
     * is bound, so setting it after binding still takes effect.
     */
    private onTeacherItemClickListener onTeacherItemClickListener;

    public CoursePackageAdapter() {
        super(R.layout.item_course_package);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean.PackListBean bean) {
        TextView tv = (TextView) helper.getView(R.id.original_price);
        // Only the original price gets the currency sign; the sale price below is turned into text
        // by concatenating it with an empty string.
        tv.setText("￥" + bean.getOriginal_price());
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.item_course_package_title, bean.getPack_name())
                .setText(R.id.sale_price, "" + bean.getCost_price())
                .setText(R.id.sold_number_front, bean.getSold_number_front() + "人购买");
        // A null or empty lecturer list clears the nested adapter, so a recycled row cannot keep
        // showing the lecturers of the package it showed before.
        if (bean.getLecturer() != null && bean.getLecturer().size() > 0) {
            // A new nested adapter and layout manager are built on every bind of the row.
            CoursePackageTeacherAdapter teacherAdapter = new CoursePackageTeacherAdapter();
            RecyclerView recyclerView = helper.getView(R.id.teacher_ry);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(bean.getLecturer());
            teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the lecturer list of the bean captured at bind time,
                    // which is the same list passed to setNewData above.
                    if (onTeacherItemClickListener != null) onTeacherItemClickListener.onTeacherItemClicked(bean,bean.getLecturer().get(position));
                }
            });
        } else {
            RecyclerView recyclerView = helper.getView(R.id.teacher_ry);
            recyclerView.setAdapter(null);
        }
        // the divider is hidden on the last item
        helper.setGone(R.id.teacher_line,helper.getLayoutPosition() == getData().size()-1?false:true);

    }

    public void setOnTeacherItemClickListener(CoursePackageAdapter.onTeacherItemClickListener onTeacherItemClickListener){
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }


    /**
     * The callback receives both the package and the lecturer that was tapped inside it.
     */
    public interface onTeacherItemClickListener{
        void onTeacherItemClicked(CoursePackageBean.PackListBean packListBean,CoursePackageBean.PackListBean.LecturerBean lecturerBean);
    }
}
