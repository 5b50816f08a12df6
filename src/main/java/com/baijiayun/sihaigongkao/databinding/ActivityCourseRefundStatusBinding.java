/*
 * Binds the activity_course_refund_status layout to final references for its LinearLayout root and
 * nine child views: an ImageView, a RecyclerView, a TopBarView and six TextViews. Callers reach it
 * through inflate, which inflates the layout, optionally attaches it, and calls bind; or they call
 * bind directly on a tree that already exists. bind checks each ID in turn and either builds the
 * binding or throws with the resource name of the first view it could not find. No state is shared
 * between bindings; each holds references into one tree.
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
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityCourseRefundStatusBinding implements ViewBinding {
  /**
   * Root passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvReApply;

  @NonNull
  public final TextView tvRefundInfo;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor; bind is the only caller and passes views already proven non-null.
   */
  private ActivityCourseRefundStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourse, @NonNull RecyclerView rv, @NonNull TopBarView topBar,
      @NonNull TextView tvCourseName, @NonNull TextView tvReApply, @NonNull TextView tvRefundInfo,
      @NonNull TextView tvService, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCourse = ivCourse;
    this.rv = rv;
    this.topBar = topBar;
    this.tvCourseName = tvCourseName;
    this.tvReApply = tvReApply;
    this.tvRefundInfo = tvRefundInfo;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityCourseRefundStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRefundStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_course_refund_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRefundStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before the constructor runs, so id names the
    // failing view; if iv_course, rv and top_bar are found but tv_course_name is not, the message
    // reports tv_course_name.
    missingId: {
      id = R.id.iv_course;
      ImageView ivCourse = rootView.findViewById(R.id.iv_course);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(R.id.tv_course_name);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_reApply;
      TextView tvReApply = rootView.findViewById(R.id.tv_reApply);
      if (tvReApply == null) {
        break missingId;
      }

      id = R.id.tv_refund_info;
      TextView tvRefundInfo = rootView.findViewById(R.id.tv_refund_info);
      if (tvRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(R.id.tv_service);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Only runs once all nine lookups have returned views; the root must be a LinearLayout or
      // the cast throws.
      return new ActivityCourseRefundStatusBinding((LinearLayout) rootView, ivCourse, rv, topBar,
          tvCourseName, tvReApply, tvRefundInfo, tvService, tvStatus, tvTime);
    }
    // Turns the int ID held in id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
