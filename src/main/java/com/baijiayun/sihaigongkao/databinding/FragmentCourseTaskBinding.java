/*
 * Binds the fragment_course_task layout, whose root is a LinearLayout, to a RecyclerView and a
 * SmartRefreshLayout held in refresh. The inflate overloads build the tree, add it to parent if
 * asked, and pass it to bind. bind returns a binding only when both ids resolve and otherwise
 * throws a NullPointerException naming the missing one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCourseTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseTaskRy;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentCourseTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseTaskRy, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.courseTaskRy = courseTaskRy;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the root rather than parent;
    // attaching is done just below.
    View root = inflater.inflate(R.layout.fragment_course_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // course_task_ry is checked before refresh, so it is reported when both are missing.
    missingId: {
      id = R.id.course_task_ry;
      RecyclerView courseTaskRy = rootView.findViewById(id);
      if (courseTaskRy == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentCourseTaskBinding((LinearLayout) rootView, courseTaskRy, refresh);
    }
    // Resolving the name makes the message show the id's resource name instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
