/*
 * Holds the comment_view layout, a LinearLayout root with a FrameLayout container and a TopBarView
 * title bar. inflate creates the view and delegates to bind, which finds both children by id and
 * throws if either is absent. After that the references are fixed for the binding's lifetime.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class CommentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView updateTitle;

  private CommentViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but returns the layout root itself; the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both views are missing the exception names fl_container.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.update_title;
      // findViewById is generic, so the result is typed as TopBarView here; a view with this id of
      // another class would fail on the assignment.
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout must match the layout's top element.
      return new CommentViewBinding((LinearLayout) rootView, flContainer, updateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
