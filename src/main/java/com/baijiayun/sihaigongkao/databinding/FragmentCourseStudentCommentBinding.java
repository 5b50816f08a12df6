/*
 * Binds the fragment_course_student_comment layout, whose root is a FrameLayout, to an ImageView,
 * a SmartRefreshLayout and a RecyclerView. inflate builds the tree detached from any parent,
 * attaches it only when asked, then calls bind. bind checks iv_comment, student_comment_refresh
 * and student_comment_rv in that order. It stops at the first absent id and throws a
 * NullPointerException with that id's resource name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCourseStudentCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final SmartRefreshLayout studentCommentRefresh;

  @NonNull
  public final RecyclerView studentCommentRv;

  /**
   * Private, so bind is the only way to get an instance, and all three fields are non-null.
   */
  private FragmentCourseStudentCommentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivComment, @NonNull SmartRefreshLayout studentCommentRefresh,
      @NonNull RecyclerView studentCommentRv) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.studentCommentRefresh = studentCommentRefresh;
    this.studentCommentRv = studentCommentRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseStudentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseStudentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_student_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseStudentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a layout lacking only student_comment_rv passes the first two checks, and
    // student_comment_rv is reported.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.student_comment_refresh;
      SmartRefreshLayout studentCommentRefresh = rootView.findViewById(id);
      if (studentCommentRefresh == null) {
        break missingId;
      }

      id = R.id.student_comment_rv;
      RecyclerView studentCommentRv = rootView.findViewById(id);
      if (studentCommentRv == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type.
      return new FragmentCourseStudentCommentBinding((FrameLayout) rootView, ivComment,
          studentCommentRefresh, studentCommentRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
