/*
 * Binds the course-list layout to typed references for an empty-state container and its image, a
 * SwipeMenuRecyclerView, a SmartRefreshLayout and a TopBarView under a LinearLayout root. Both
 * inflate overloads inflate the layout and call bind. bind resolves each id in turn and returns
 * the binding only when all five are present, so callers can use every field without null checks.
 * Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityCourseRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeMenuRecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TopBarView topBarView;

  private ActivityCourseRecycleBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llEmpty, @NonNull SwipeMenuRecyclerView rvCourse,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.img = img;
    this.llEmpty = llEmpty;
    this.rvCourse = rvCourse;
    this.smartRefresh = smartRefresh;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent decides whether the root is added to
    // it afterwards, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_course_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRecycleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img, ll_empty, rv_course, smart_refresh, topBarView; a break skips
    // the rest, so only the first missing view is ever reported.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_course;
      SwipeMenuRecyclerView rvCourse = rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown after all children were found.
      return new ActivityCourseRecycleBinding((LinearLayout) rootView, img, llEmpty, rvCourse,
          smartRefresh, topBarView);
    }
    // Reached only by a break, when id still holds the failed lookup; getResourceName converts it
    // to the "package:id/name" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
