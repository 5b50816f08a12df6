/*
 * Binds the fragment_teacher layout, whose root is a FrameLayout, to an ImageView, a
 * SmartRefreshLayout and a RecyclerView. The two inflate overloads build the tree and pass its
 * root to bind, which resolves each child by id in declaration order. A missing child produces a
 * NullPointerException that carries its resource name, and a root that is not a FrameLayout fails
 * on the cast.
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

public final class FragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final SmartRefreshLayout teacherRefresh;

  @NonNull
  public final RecyclerView teacherRv;

  /**
   * Private, so all three child views are known to be non-null before any instance exists.
   */
  private FragmentTeacherBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivComment,
      @NonNull SmartRefreshLayout teacherRefresh, @NonNull RecyclerView teacherRv) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.teacherRefresh = teacherRefresh;
    this.teacherRv = teacherRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root only because attachToParent is passed to it as false.
    // Attaching is then done separately, so a request to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // The order is iv_comment, then teacher_refresh, then teacher_rv. For example, a layout
    // without iv_comment is reported as missing iv_comment even if the other two are also absent.
    missingId: {
      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.teacher_refresh;
      SmartRefreshLayout teacherRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (teacherRefresh == null) {
        break missingId;
      }

      id = R.id.teacher_rv;
      RecyclerView teacherRv = (RecyclerView) rootView.findViewById(id);
      if (teacherRv == null) {
        break missingId;
      }

      return new FragmentTeacherBinding((FrameLayout) rootView, ivComment, teacherRefresh,
          teacherRv);
    }
    // Converts the remaining id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
