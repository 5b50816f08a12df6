/*
 * Inflates item_course_play_history, a ConstraintLayout root with eight bound children: a
 * FrameLayout, an ImageView, a ProgressBar and five TextViews. Creation always runs inflate, then
 * bind, then the private constructor. bind finishes only when all eight IDs resolve, so each
 * public field is non-null for the life of the binding. Nothing here sets text, progress or
 * images; the binding only holds the references.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCoursePlayHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCourse;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Exposed as a ProgressBar, so its range and current value are read and set on it directly. This
   * class sets neither.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores each reference once. The fields are final, so a binding always refers to the views it
   * was built with.
   */
  private ItemCoursePlayHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCourse, @NonNull ImageView ivPlay, @NonNull ProgressBar progress,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType, @NonNull TextView tvProgress,
      @NonNull TextView tvSectionName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flCourse = flCourse;
    this.ivPlay = ivPlay;
    this.progress = progress;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvProgress = tvProgress;
    this.tvSectionName = tvSectionName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps the return value the ConstraintLayout
    // root that bind casts. Attachment happens separately below.
    View root = inflater.inflate(R.layout.item_course_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlayHistoryBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    // The first null lookup breaks out with id naming that view, and the later IDs in this
    // sequence are then not searched.
    missingId: {
      id = R.id.fl_course;
      FrameLayout flCourse = rootView.findViewById(id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      // tv_time is the last lookup, so a message naming it means the seven earlier views were all
      // found.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast ties bind to this layout's ConstraintLayout root. Binding a view of another type
      // fails here with ClassCastException.
      return new ItemCoursePlayHistoryBinding((ConstraintLayout) rootView, flCourse, ivPlay,
          progress, tvCourseName, tvCourseType, tvProgress, tvSectionName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
