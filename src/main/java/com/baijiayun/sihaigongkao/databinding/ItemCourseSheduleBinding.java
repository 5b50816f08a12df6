/*
 * Holds direct references to the four TextViews of the item_course_shedule layout, which sit under
 * a RelativeLayout root. Both inflate overloads create the layout and pass its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind is the only path to the private
 * constructor, so every instance has all four fields set. If any view is absent, bind throws
 * instead of returning a partial object.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseSheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseTaskTypeTv;

  @NonNull
  public final TextView itemCourseSheduleName;

  @NonNull
  public final TextView itemCourseSheduleSectionName;

  @NonNull
  public final TextView itemCourseSheduleTime;

  private ItemCourseSheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseTaskTypeTv, @NonNull TextView itemCourseSheduleName,
      @NonNull TextView itemCourseSheduleSectionName, @NonNull TextView itemCourseSheduleTime) {
    this.rootView = rootView;
    this.courseTaskTypeTv = courseTaskTypeTv;
    this.itemCourseSheduleName = itemCourseSheduleName;
    this.itemCourseSheduleSectionName = itemCourseSheduleSectionName;
    this.itemCourseSheduleTime = itemCourseSheduleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so a non-null parent only lends its layout
    // parameters. Attaching happens by hand below, and passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_shedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_task_type_tv;
      TextView courseTaskTypeTv = rootView.findViewById(id);
      if (courseTaskTypeTv == null) {
        break missingId;
      }

      id = R.id.item_course_shedule_name;
      TextView itemCourseSheduleName = rootView.findViewById(id);
      if (itemCourseSheduleName == null) {
        break missingId;
      }

      id = R.id.item_course_shedule_section_name;
      TextView itemCourseSheduleSectionName = rootView.findViewById(id);
      if (itemCourseSheduleSectionName == null) {
        break missingId;
      }

      id = R.id.item_course_shedule_time;
      TextView itemCourseSheduleTime = rootView.findViewById(id);
      if (itemCourseSheduleTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemCourseSheduleBinding((RelativeLayout) rootView, courseTaskTypeTv,
          itemCourseSheduleName, itemCourseSheduleSectionName, itemCourseSheduleTime);
    }
    // id still holds the lookup that failed. If only item_course_shedule_time is absent, the first
    // three lookups pass and the message ends with a name such as
    // package:id/item_course_shedule_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
