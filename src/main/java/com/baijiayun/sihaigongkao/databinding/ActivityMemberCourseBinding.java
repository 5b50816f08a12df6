/*
 * Wraps the activity_member_course layout in typed fields: a LinearLayout root, a
 * SmartRefreshLayout, a RecyclerView and a TopBarView. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and pass it to bind. bind resolves
 * refresh_pub, rv_pub and top_bar in that order and creates the binding only when all three are
 * found. Otherwise it throws a NullPointerException whose message gives the resource name of the
 * first id that returned null.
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
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityMemberCourseBinding implements ViewBinding {
  /**
   * The root has no separate public field and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshPub;

  @NonNull
  public final RecyclerView rvPub;

  @NonNull
  public final TopBarView topBar;

  private ActivityMemberCourseBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshPub, @NonNull RecyclerView rvPub,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.refreshPub = refreshPub;
    this.rvPub = rvPub;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, and it throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_member_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The child lookups run before the root is cast, so the root's type is checked only after all
    // three views are found.
    missingId: {
      id = R.id.refresh_pub;
      SmartRefreshLayout refreshPub = rootView.findViewById(id);
      if (refreshPub == null) {
        break missingId;
      }

      id = R.id.rv_pub;
      RecyclerView rvPub = rootView.findViewById(id);
      if (rvPub == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout reaches this cast only after all three lookups pass, and
      // then fails with ClassCastException.
      return new ActivityMemberCourseBinding((LinearLayout) rootView, refreshPub, rvPub, topBar);
    }
    // If refresh_pub and top_bar are both missing, refresh_pub is checked first and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
