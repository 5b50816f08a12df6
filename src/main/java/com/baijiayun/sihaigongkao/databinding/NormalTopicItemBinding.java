/*
 * Wraps normal_topic_item, a RelativeLayout root, and resolves thirteen child views of mixed types
 * into public final fields. The fields include a RoundedImageView from the makeramen library, a
 * RecyclerView, nested LinearLayout and RelativeLayout containers, text and image views. Both
 * inflate overloads build the tree and call bind. bind looks up each ID once in field order and
 * returns a binding only when all thirteen exist. Otherwise it throws a NullPointerException that
 * names the first ID that was not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NormalTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotTopicContentTv;

  @NonNull
  public final TextView hotTopicFollowUser;

  /**
   * Declared as RoundedImageView, so the layout's view with this ID must be that class or a
   * subclass; a plain ImageView would fail the typed lookup in bind.
   */
  @NonNull
  public final RoundedImageView hotTopicHeadIg;

  @NonNull
  public final LinearLayout hotTopicMenuComment;

  @NonNull
  public final TextView hotTopicMenuCommentCount;

  @NonNull
  public final TextView hotTopicMenuCommentLike;

  @NonNull
  public final ImageView hotTopicMenuIgLike;

  @NonNull
  public final LinearLayout hotTopicMenuShare;

  /**
   * A RelativeLayout nested inside the RelativeLayout root. Other bound children can sit inside
   * it, because findViewById searches the whole subtree.
   */
  @NonNull
  public final RelativeLayout hotTopicMenuView;

  @NonNull
  public final LinearLayout hotTopicMenuZan;

  @NonNull
  public final TextView hotTopicNameTv;

  /**
   * The binding only holds the RecyclerView reference; any layout manager or adapter has to be set
   * on it by the caller.
   */
  @NonNull
  public final RecyclerView hotTopicPicRy;

  @NonNull
  public final TextView hotTopicTimeTv;

  /**
   * Private, with one parameter per field plus the root, so bind is the only way to get an
   * instance and every argument has passed its null check.
   */
  private NormalTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotTopicContentTv, @NonNull TextView hotTopicFollowUser,
      @NonNull RoundedImageView hotTopicHeadIg, @NonNull LinearLayout hotTopicMenuComment,
      @NonNull TextView hotTopicMenuCommentCount, @NonNull TextView hotTopicMenuCommentLike,
      @NonNull ImageView hotTopicMenuIgLike, @NonNull LinearLayout hotTopicMenuShare,
      @NonNull RelativeLayout hotTopicMenuView, @NonNull LinearLayout hotTopicMenuZan,
      @NonNull TextView hotTopicNameTv, @NonNull RecyclerView hotTopicPicRy,
      @NonNull TextView hotTopicTimeTv) {
    this.rootView = rootView;
    this.hotTopicContentTv = hotTopicContentTv;
    this.hotTopicFollowUser = hotTopicFollowUser;
    this.hotTopicHeadIg = hotTopicHeadIg;
    this.hotTopicMenuComment = hotTopicMenuComment;
    this.hotTopicMenuCommentCount = hotTopicMenuCommentCount;
    this.hotTopicMenuCommentLike = hotTopicMenuCommentLike;
    this.hotTopicMenuIgLike = hotTopicMenuIgLike;
    this.hotTopicMenuShare = hotTopicMenuShare;
    this.hotTopicMenuView = hotTopicMenuView;
    this.hotTopicMenuZan = hotTopicMenuZan;
    this.hotTopicNameTv = hotTopicNameTv;
    this.hotTopicPicRy = hotTopicPicRy;
    this.hotTopicTimeTv = hotTopicTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind. When the binding came from inflate with attachToParent
    // false, it has no parent yet and the caller must add it.
    return rootView;
  }

  @NonNull
  public static NormalTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's root instead of parent, so bind runs on the right
    // view; attaching is done separately below.
    View root = inflater.inflate(R.layout.normal_topic_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalTopicItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Lookups run in the same order as the fields. For example, if hot_topic_menu_view is absent,
    // the first eight lookups succeed, the ninth breaks out with id equal to
    // R.id.hot_topic_menu_view, and the message names that view. The four lookups after it are
    // skipped.
    missingId: {
      id = R.id.hot_topic_content_tv;
      TextView hotTopicContentTv = rootView.findViewById(id);
      if (hotTopicContentTv == null) {
        break missingId;
      }

      id = R.id.hot_topic_follow_user;
      TextView hotTopicFollowUser = rootView.findViewById(id);
      if (hotTopicFollowUser == null) {
        break missingId;
      }

      id = R.id.hot_topic_head_ig;
      // The generic findViewById casts to the type of this variable. A view with this ID of
      // another type throws ClassCastException here, not the missing-view exception below.
      RoundedImageView hotTopicHeadIg = rootView.findViewById(id);
      if (hotTopicHeadIg == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_comment;
      LinearLayout hotTopicMenuComment = rootView.findViewById(id);
      if (hotTopicMenuComment == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_comment_count;
      TextView hotTopicMenuCommentCount = rootView.findViewById(id);
      if (hotTopicMenuCommentCount == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_comment_like;
      TextView hotTopicMenuCommentLike = rootView.findViewById(id);
      if (hotTopicMenuCommentLike == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_ig_like;
      ImageView hotTopicMenuIgLike = rootView.findViewById(id);
      if (hotTopicMenuIgLike == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_share;
      LinearLayout hotTopicMenuShare = rootView.findViewById(id);
      if (hotTopicMenuShare == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_view;
      RelativeLayout hotTopicMenuView = rootView.findViewById(id);
      if (hotTopicMenuView == null) {
        break missingId;
      }

      id = R.id.hot_topic_menu_zan;
      LinearLayout hotTopicMenuZan = rootView.findViewById(id);
      if (hotTopicMenuZan == null) {
        break missingId;
      }

      id = R.id.hot_topic_name_tv;
      TextView hotTopicNameTv = rootView.findViewById(id);
      if (hotTopicNameTv == null) {
        break missingId;
      }

      id = R.id.hot_topic_pic_ry;
      // Like every lookup here, this searches the root and all its descendants, so the
      // RecyclerView may be nested at any depth.
      RecyclerView hotTopicPicRy = rootView.findViewById(id);
      if (hotTopicPicRy == null) {
        break missingId;
      }

      id = R.id.hot_topic_time_tv;
      TextView hotTopicTimeTv = rootView.findViewById(id);
      if (hotTopicTimeTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must also be a RelativeLayout or
      // this cast throws ClassCastException.
      return new NormalTopicItemBinding((RelativeLayout) rootView, hotTopicContentTv,
          hotTopicFollowUser, hotTopicHeadIg, hotTopicMenuComment, hotTopicMenuCommentCount,
          hotTopicMenuCommentLike, hotTopicMenuIgLike, hotTopicMenuShare, hotTopicMenuView,
          hotTopicMenuZan, hotTopicNameTv, hotTopicPicRy, hotTopicTimeTv);
    }
    // Only the failure path reaches this line. getResourceName converts the int id into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
