/*
 * Binds the item_course_student_comment layout to public final fields: a RelativeLayout root with
 * eleven child views, namely four ImageViews, five TextViews, a MyRatingBar and the LinearLayout
 * llZan. inflate builds the layout and delegates to bind. bind looks up every view by id in a
 * fixed order and only then calls the private constructor, so an instance either has all eleven
 * references or is never created. The fields are assigned once and never change, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

public final class ItemCourseStudentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvHeader;

  @NonNull
  public final ImageView itemIvMore;

  @NonNull
  public final ImageView itemIvZan;

  @NonNull
  public final MyRatingBar itemRatingbar;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final TextView itemTvZan;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView userCommentReply;

  private ItemCourseStudentCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvHeader, @NonNull ImageView itemIvMore,
      @NonNull ImageView itemIvZan, @NonNull MyRatingBar itemRatingbar,
      @NonNull TextView itemTvContent, @NonNull TextView itemTvName, @NonNull TextView itemTvTime,
      @NonNull TextView itemTvZan, @NonNull ImageView ivVip, @NonNull LinearLayout llZan,
      @NonNull TextView userCommentReply) {
    this.rootView = rootView;
    this.itemIvHeader = itemIvHeader;
    this.itemIvMore = itemIvMore;
    this.itemIvZan = itemIvZan;
    this.itemRatingbar = itemRatingbar;
    this.itemTvContent = itemTvContent;
    this.itemTvName = itemTvName;
    this.itemTvTime = itemTvTime;
    this.itemTvZan = itemTvZan;
    this.ivVip = ivVip;
    this.llZan = llZan;
    this.userCommentReply = userCommentReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseStudentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and comes back
    // detached. The caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseStudentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the inflated root itself. With
    // true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_course_student_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseStudentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_iv_header;
      ImageView itemIvHeader = rootView.findViewById(id);
      if (itemIvHeader == null) {
        break missingId;
      }

      id = R.id.item_iv_more;
      ImageView itemIvMore = rootView.findViewById(id);
      if (itemIvMore == null) {
        break missingId;
      }

      id = R.id.item_iv_zan;
      ImageView itemIvZan = rootView.findViewById(id);
      if (itemIvZan == null) {
        break missingId;
      }

      id = R.id.item_ratingbar;
      // findViewById is generic, so the result is typed as MyRatingBar with no explicit cast. A
      // view of another type with this id would throw ClassCastException at this assignment.
      MyRatingBar itemRatingbar = rootView.findViewById(id);
      if (itemRatingbar == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.item_tv_zan;
      TextView itemTvZan = rootView.findViewById(id);
      if (itemTvZan == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.user_comment_reply;
      TextView userCommentReply = rootView.findViewById(id);
      if (userCommentReply == null) {
        break missingId;
      }

      // Reached only if none of the eleven lookups broke out of the block. The root must be a
      // RelativeLayout or the cast fails.
      return new ItemCourseStudentCommentBinding((RelativeLayout) rootView, itemIvHeader, itemIvMore,
          itemIvZan, itemRatingbar, itemTvContent, itemTvName, itemTvTime, itemTvZan, ivVip, llZan,
          userCommentReply);
    }
    // The lookups run in declaration order, so the message names only the first absent view. With
    // both ll_zan and user_comment_reply missing, id holds ll_zan when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
