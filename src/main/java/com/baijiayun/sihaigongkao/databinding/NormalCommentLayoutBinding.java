/*
 * Inflates normal_comment_layout and resolves seven children under a LinearLayout root: two
 * TextViews, a ConstraintLayout and four ImageViews. Inflation and binding are separate steps
 * joined in inflate, so bind can also wrap an existing hierarchy. bind fills the fields in
 * declaration order. A missing child aborts it with a NullPointerException built from the resource
 * name of the ID being looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class NormalCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  /**
   * This child is typed ConstraintLayout, so the layout must declare a ConstraintLayout (or a
   * subclass) with this ID for the lookup in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout flCommentIcon;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * Private, so instances come only from bind. That guarantees all seven fields refer to views
   * that were found under rootView.
   */
  private NormalCommentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ConstraintLayout flCommentIcon, @NonNull ImageView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivShare, @NonNull ImageView ivZan,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.comment = comment;
    this.flCommentIcon = flCommentIcon;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.ivZan = ivZan;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false returns the layout root and gives it
    // layout params from parent; attaching is a separate step below.
    View root = inflater.inflate(R.layout.normal_comment_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalCommentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // The block lets each lookup share one failure path: id always holds the ID last tried, so
    // when a view is missing it names that view.
    missingId: {
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.fl_comment_icon;
      // findViewById is generic and infers the type from this assignment. If the view with this ID
      // is not a ConstraintLayout, a ClassCastException is thrown here instead of the missing-view
      // exception.
      ConstraintLayout flCommentIcon = rootView.findViewById(id);
      if (flCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // With iv_zan absent, the first five lookups have already succeeded, and the message names
      // iv_zan, not tv_comment_count.
      id = R.id.iv_zan;
      ImageView ivZan = rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      // Every field argument was null-checked above; only the root cast can still fail, if
      // rootView is not a LinearLayout.
      return new NormalCommentLayoutBinding((LinearLayout) rootView, comment, flCommentIcon,
          ivCollect, ivComment, ivShare, ivZan, tvCommentCount);
    }
    // getResourceName itself throws Resources.NotFoundException if id is not in the resources,
    // though each id here comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
