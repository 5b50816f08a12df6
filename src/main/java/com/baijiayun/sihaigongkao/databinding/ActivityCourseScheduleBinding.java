/*
 * Binds the activity_course_schedule layout to final references for its LinearLayout root and six
 * child views: a Miui10Calendar, a TextView, a RecyclerView, two ImageViews and a TopBarView. The
 * one-argument inflate delegates to the three-argument form. That form inflates without attaching,
 * attaches to the parent only when asked, and then calls bind. bind resolves every ID before
 * constructing the binding, and throws with the name of the first unresolved ID instead of
 * returning null fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.necer.calendar.Miui10Calendar;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Miui10Calendar, so the view under course_schedule_calendar must be of that class or a
   * subclass for the assignment in bind to hold.
   */
  @NonNull
  public final Miui10Calendar courseScheduleCalendar;

  @NonNull
  public final TextView courseScheduleCurrentTime;

  @NonNull
  public final RecyclerView courseScheduleRy;

  @NonNull
  public final ImageView courseScheduleTimeLastMonth;

  @NonNull
  public final ImageView courseScheduleTimeNextMonth;

  @NonNull
  public final TopBarView courseScheduleTopbar;

  /**
   * Private so a binding cannot exist with any of its six views unset.
   */
  private ActivityCourseScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Miui10Calendar courseScheduleCalendar, @NonNull TextView courseScheduleCurrentTime,
      @NonNull RecyclerView courseScheduleRy, @NonNull ImageView courseScheduleTimeLastMonth,
      @NonNull ImageView courseScheduleTimeNextMonth, @NonNull TopBarView courseScheduleTopbar) {
    this.rootView = rootView;
    this.courseScheduleCalendar = courseScheduleCalendar;
    this.courseScheduleCurrentTime = courseScheduleCurrentTime;
    this.courseScheduleRy = courseScheduleRy;
    this.courseScheduleTimeLastMonth = courseScheduleTimeLastMonth;
    this.courseScheduleTimeNextMonth = courseScheduleTimeNextMonth;
    this.courseScheduleTopbar = courseScheduleTopbar;
  }

  /**
   * Returns the same LinearLayout given to bind, typed concretely through a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation; attaching happens separately
   * so bind always gets the layout root.
   */
  @NonNull
  public static ActivityCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Checks IDs in the order calendar, current time, list, previous-month image, next-month
    // image, top bar; the first absent one ends the block with id still holding it, and the
    // constructor is skipped.
    missingId: {
      id = R.id.course_schedule_calendar;
      Miui10Calendar courseScheduleCalendar = rootView.findViewById(R.id.course_schedule_calendar);
      if (courseScheduleCalendar == null) {
        break missingId;
      }

      id = R.id.course_schedule_current_time;
      TextView courseScheduleCurrentTime = rootView.findViewById(R.id.course_schedule_current_time);
      if (courseScheduleCurrentTime == null) {
        break missingId;
      }

      id = R.id.course_schedule_ry;
      RecyclerView courseScheduleRy = rootView.findViewById(R.id.course_schedule_ry);
      if (courseScheduleRy == null) {
        break missingId;
      }

      id = R.id.course_schedule_time_last_month;
      ImageView courseScheduleTimeLastMonth = rootView.findViewById(R.id.course_schedule_time_last_month);
      if (courseScheduleTimeLastMonth == null) {
        break missingId;
      }

      id = R.id.course_schedule_time_next_month;
      ImageView courseScheduleTimeNextMonth = rootView.findViewById(R.id.course_schedule_time_next_month);
      if (courseScheduleTimeNextMonth == null) {
        break missingId;
      }

      id = R.id.course_schedule_topbar;
      TopBarView courseScheduleTopbar = rootView.findViewById(R.id.course_schedule_topbar);
      if (courseScheduleTopbar == null) {
        break missingId;
      }

      // Runs only when all six views were found; casts the root to LinearLayout, throwing
      // ClassCastException if the root is another type.
      return new ActivityCourseScheduleBinding((LinearLayout) rootView, courseScheduleCalendar,
          courseScheduleCurrentTime, courseScheduleRy, courseScheduleTimeLastMonth,
          courseScheduleTimeNextMonth, courseScheduleTopbar);
    }
    // Resource lookup gives the package:type/entry name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
