/*
 * Binds the fragment_course_package layout, whose root is a LinearLayout, to a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads build the view tree without attaching it, add it to
 * parent only on request, and pass it to bind. bind returns a binding only when both ids are
 * found; otherwise it throws a NullPointerException naming the missing one.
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

public final class FragmentCoursePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView coursePackageRy;

  @NonNull
  public final SmartRefreshLayout coursePackageSmartRefresh;

  private FragmentCoursePackageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView coursePackageRy,
      @NonNull SmartRefreshLayout coursePackageSmartRefresh) {
    this.rootView = rootView;
    this.coursePackageRy = coursePackageRy;
    this.coursePackageSmartRefresh = coursePackageSmartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because bind runs after addView, a failed lookup leaves the root already attached to parent.
    View root = inflater.inflate(R.layout.fragment_course_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // course_package_ry is checked first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.course_package_ry;
      RecyclerView coursePackageRy = rootView.findViewById(id);
      if (coursePackageRy == null) {
        break missingId;
      }

      id = R.id.course_package_smart_refresh;
      SmartRefreshLayout coursePackageSmartRefresh = rootView.findViewById(id);
      if (coursePackageSmartRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new FragmentCoursePackageBinding((LinearLayout) rootView, coursePackageRy,
          coursePackageSmartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
