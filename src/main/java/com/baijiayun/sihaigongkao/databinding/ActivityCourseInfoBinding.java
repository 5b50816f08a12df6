/*
 * Binds the course-info layout, a FrameLayout root with a single nested section, by finding the
 * data_ll view and binding it through CourseinfoTopBinding. inflate produces the root and bind
 * resolves the child. A missing data_ll throws a NullPointerException naming the id, and any
 * exception from the nested bind passes through unchanged.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityCourseInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so the section's own children are reached
   * through this field's members.
   */
  @NonNull
  public final CourseinfoTopBinding dataLl;

  private ActivityCourseInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CourseinfoTopBinding dataLl) {
    this.rootView = rootView;
    this.dataLl = dataLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_ll;
      View dataLl = rootView.findViewById(id);
      if (dataLl == null) {
        break missingId;
      }
      // The found view is handed to CourseinfoTopBinding.bind, which resolves the views inside
      // that section; data_ll being present is checked here before the call.
      CourseinfoTopBinding binding_dataLl = CourseinfoTopBinding.bind(dataLl);

      // Built only after the nested binding exists; the cast to FrameLayout throws
      // ClassCastException if the root is of another type.
      return new ActivityCourseInfoBinding((FrameLayout) rootView, binding_dataLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
