/*
 * Keeps references to the six child views of the item_course_task layout, five TextViews and the
 * LinearLayout courseTaskNameView, beneath a RelativeLayout root. The inflate overloads load the
 * layout and hand its root to bind. bind resolves each id and either builds the binding through
 * the private constructor or throws, naming the first missing id. ItemCourseSheduleBinding also
 * looks up the id course_task_type_tv, so both layouts must declare it for their bindings to
 * succeed.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseTaskEndimeTv;

  @NonNull
  public final TextView courseTaskNameTv;

  @NonNull
  public final TextView courseTaskNameTypeTag;

  @NonNull
  public final LinearLayout courseTaskNameView;

  @NonNull
  public final TextView courseTaskStartimeTv;

  @NonNull
  public final TextView courseTaskTypeTv;

  private ItemCourseTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseTaskEndimeTv, @NonNull TextView courseTaskNameTv,
      @NonNull TextView courseTaskNameTypeTag, @NonNull LinearLayout courseTaskNameView,
      @NonNull TextView courseTaskStartimeTv, @NonNull TextView courseTaskTypeTv) {
    this.rootView = rootView;
    this.courseTaskEndimeTv = courseTaskEndimeTv;
    this.courseTaskNameTv = courseTaskNameTv;
    this.courseTaskNameTypeTag = courseTaskNameTypeTag;
    this.courseTaskNameView = courseTaskNameView;
    this.courseTaskStartimeTv = courseTaskStartimeTv;
    this.courseTaskTypeTv = courseTaskTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters suited to that
    // container, whether the caller attaches it here, later or never.
    View root = inflater.inflate(R.layout.item_course_task, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent. The one-argument inflate always sends false, so this
      // line never runs for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.course_task_endime_tv;
      TextView courseTaskEndimeTv = rootView.findViewById(id);
      if (courseTaskEndimeTv == null) {
        break missingId;
      }

      id = R.id.course_task_name_tv;
      TextView courseTaskNameTv = rootView.findViewById(id);
      if (courseTaskNameTv == null) {
        break missingId;
      }

      id = R.id.course_task_name_type_tag;
      TextView courseTaskNameTypeTag = rootView.findViewById(id);
      if (courseTaskNameTypeTag == null) {
        break missingId;
      }

      id = R.id.course_task_name_view;
      // findViewById searches rootView itself and all its descendants, so nesting depth does not
      // matter; the first view carrying the id is the one bound.
      LinearLayout courseTaskNameView = rootView.findViewById(id);
      if (courseTaskNameView == null) {
        break missingId;
      }

      id = R.id.course_task_startime_tv;
      TextView courseTaskStartimeTv = rootView.findViewById(id);
      if (courseTaskStartimeTv == null) {
        break missingId;
      }

      id = R.id.course_task_type_tv;
      TextView courseTaskTypeTv = rootView.findViewById(id);
      if (courseTaskTypeTv == null) {
        break missingId;
      }

      return new ItemCourseTaskBinding((RelativeLayout) rootView, courseTaskEndimeTv,
          courseTaskNameTv, courseTaskNameTypeTag, courseTaskNameView, courseTaskStartimeTv,
          courseTaskTypeTv);
    }
    // If course_task_startime_tv is the only absent view, four lookups succeed and the fifth
    // breaks out with id set to it. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
