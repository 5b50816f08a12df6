/*
 * Binds CourseScheduleActivity's calendar, month label, top bar and list by resource id, and wires
 * the previous-month and next-month buttons to its onClick. unbind undoes both the fields and the
 * listeners, and it can run only once per binding.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.necer.calendar.Miui10Calendar;
import com.wangxiao.baselib.views.TopBarView;

public class CourseScheduleActivity_ViewBinding implements Unbinder {
    private CourseScheduleActivity target;

    /**
     * The two button views are kept so unbind can detach their click listeners.
     */
    private View view7f090379;
    private View view7f09037a;

    public CourseScheduleActivity_ViewBinding(CourseScheduleActivity target) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set. The activity calls bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CourseScheduleActivity_ViewBinding(final CourseScheduleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // message names the field.
        target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.course_schedule_current_time, "field 'currentTimeTv'", TextView.class);
        target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.course_schedule_calendar, "field 'miui10Calendar'", Miui10Calendar.class);
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.course_schedule_topbar, "field 'topBarView'", TopBarView.class);
        target.CourseListRy = Utils.findRequiredViewAsType(source, R.id.course_schedule_ry, "field 'CourseListRy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.course_schedule_time_last_month, "method 'onClick'");
        view7f090379 = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick, so a quick
        // double tap does not skip two months.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.course_schedule_time_next_month, "method 'onClick'");
        view7f09037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseScheduleActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentTimeTv = null;
        target.miui10Calendar = null;
        target.topBarView = null;
        target.CourseListRy = null;

        view7f090379.setOnClickListener(null);
        view7f090379 = null;
        view7f09037a.setOnClickListener(null);
        view7f09037a = null;
    }
}
