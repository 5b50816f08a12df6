/*
 * Binds each schedule entry with its period, course name and section name, plus an action button.
 * The status decides the button label and style and the time field's text color, background and
 * leading clock icon. Statuses 1 and 3 share the green time styling but differ in label and button
 * style, and status 2 uses the gray time styling. Taps on the button reach the host as child
 * clicks.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CourseScheduleAdapter extends BaseQuickAdapter<UserCourseEntity.UserCourseBean, BaseViewHolder> {

    public CourseScheduleAdapter() {
        super(R.layout.item_course_shedule);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCourseEntity.UserCourseBean bean) {
        // Registers the button so the host gets its taps through the item-child click listener.
        helper.addOnClickListener(R.id.course_task_type_tv);
        final TextView timeTv = (TextView) helper.getView(R.id.item_course_shedule_time);
        helper.setText(R.id.item_course_shedule_time, bean.getPeriod())
                .setText(R.id.item_course_shedule_name, bean.getCourse_name())
                .setText(R.id.item_course_shedule_section_name, bean.getSection_name());

        final TextView tv = (TextView) helper.getView(R.id.course_task_type_tv);
        // Only statuses 1, 2 and 3 are handled. For any other value, the label, colors and icons
        // stay as the recycled row last had them.
        if (bean.getStatus() == 1) {
            tv.setText("未开始");
            timeTv.setTextColor(Color.parseColor("#03B970"));
            timeTv.setBackgroundColor(Color.parseColor("#F2FFFB"));
            // Draws the clock icon at its own size to the left of the time text. The null
            // arguments clear the other three sides.
            timeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(timeTv.getContext(), R.drawable.icon_time_green), null, null, null);

            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.radius_14_bg_e6d3e4));
        } else if (bean.getStatus() == 2) {
            tv.setText("回放");
            timeTv.setTextColor(Color.parseColor("#999999"));
            timeTv.setBackgroundColor(Color.parseColor("#F6F6F6"));
            timeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(timeTv.getContext(), R.drawable.icon_time_gray), null, null, null);

            tv.setTextColor(Color.parseColor("#32B280"));
            // Statuses 2 and 3 share this button text color and background and differ only in
            // label.
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.radius_16_bg_33b181));
        } else if (bean.getStatus() == 3) {
            tv.setText("去看直播");
            timeTv.setTextColor(Color.parseColor("#03B970"));
            timeTv.setBackgroundColor(Color.parseColor("#F2FFFB"));
            timeTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(timeTv.getContext(), R.drawable.icon_time_green), null, null, null);

            tv.setTextColor(Color.parseColor("#32B280"));
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.radius_16_bg_33b181));
        }
    }
}
