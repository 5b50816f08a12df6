/*
 * Lists purchased courses and reuses one lecturer sub-adapter per view holder. getDefItemViewType
 * turns each course's top_status into the view type. convert fills the row with fixed
 * purchased-state UI, the course text, the buyer count, a lecturer row, and a background that
 * marks top_status "1". Tapping a lecturer opens TeacherActivity with that lecturer and the
 * course's id and type.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseLiveBean.MyCourseLiveData, MyCourseAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the same list object given to the base adapter; getDefItemViewType indexes it by
     * position.
     */
    private List<MyCourseLiveBean.MyCourseLiveData> data;

    public MyCourseAdapter(Context context, List<MyCourseLiveBean.MyCourseLiveData> data) {
        super(R.layout.item_course_list, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // top_status is parsed as a number, so "1" gives view type 1 and null gives 0; a
        // non-numeric string throws NumberFormatException.
        if (data.get(position).getTop_status() != null) {
            return Integer.valueOf(data.get(position).getTop_status());
        } else {
            return 0;
        }

    }

    @Override
    protected void convert(ViewHolder helper, MyCourseLiveBean.MyCourseLiveData item) {
        LinearLayout llTop = helper.getView(R.id.ll_top);
        View vDivider = helper.getView(R.id.v_divider);
        View bottom = helper.getView(R.id.v_bottom);
        ImageView dueIcon = helper.getView(R.id.item_iv_due);
        View rlContent = helper.getView(R.id.rl_content);
        TextView tvSectionName = helper.getView(R.id.item_tv_section_name);
        TextView courseName = helper.getView(R.id.item_tv_course_name);
        TextView courseInfo = helper.getView(R.id.item_tv_course_info);
        RecyclerView labelRecyclerView = helper.getView(R.id.item_rv_course_label);
        RecyclerView teacherRecyclerView = helper.getView(R.id.item_rv_course_teacher);
        TextView saleNum = helper.getView(R.id.item_tv_sale_num);
        TextView oldPrice = helper.getView(R.id.item_tv_old_price);
        TextView price = helper.getView(R.id.item_tv_price);

        // Every row hides the top section and bottom spacer and shows the divider.
        llTop.setVisibility(View.GONE);
        vDivider.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.GONE);

        // The expired icon shows only when is_expire is exactly 1.
        if (item.getIs_expire() == 1) {
            dueIcon.setVisibility(View.VISIBLE);
        } else {
            dueIcon.setVisibility(View.GONE);
        }

        courseName.setText(item.getCourse_name());
        courseInfo.setText(item.getDescribe_details());
        // The old price is blanked, and the price slot shows the purchased label in the main color
        // instead of an amount.
        oldPrice.setText("");
        saleNum.setText(item.getSold_number_front() + "人已购买");
        price.setText("已购买");
        price.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));

        // 讲师列表
        List<TeacherIntroduceBean> lecturerData = item.getLecturer_data();
        // A holder's first bind sets up the layout manager and sub-adapter; later binds only swap
        // in the new course's lecturers.
        if (helper.teacherAdapter == null) {
            teacherRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            helper.teacherAdapter = new CourseListTeacherAdapter(lecturerData);
            teacherRecyclerView.setAdapter(helper.teacherAdapter);
        } else {
            helper.teacherAdapter.setNewData(lecturerData);
        }
        // The listener is set again on every bind so the lambda captures this bind's lecturerData
        // and item, not those of the course the holder showed before.
        helper.teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherIntroduceBean teacherBean = lecturerData.get(position);
            Intent intent = new Intent(mContext, TeacherActivity.class);
            intent.putExtra("teacherBean", teacherBean);
            intent.putExtra("course_id", item.getCourse_id());
            intent.putExtra("course_type", item.getCourse_type());
            // is_buy is fixed to 1 because every row in this list is a purchased course.
            intent.putExtra("is_buy", 1);
            mContext.startActivity(intent);
        });
        // Compared as a string, the same value getDefItemViewType parses; rows with top_status "1"
        // get the tinted background, all others white.
        if ("1".equals(item.getTop_status())) {
            rlContent.setBackgroundColor(context.getResources().getColor(R.color.color_f2fffb));
        } else {
            rlContent.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    public class ViewHolder extends BaseViewHolder {

        /**
         * Created on this holder's first bind and reused on later binds.
         */
        CourseListTeacherAdapter teacherAdapter;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
