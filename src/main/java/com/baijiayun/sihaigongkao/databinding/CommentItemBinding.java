/*
 * Binds the comment_item layout under a RelativeLayout root, exposing image, text, layout,
 * MyRatingBar and CircleImageView fields for one comment row. inflate builds the tree and passes
 * it to bind. bind resolves nine ids in order and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvCommend;

  @NonNull
  public final TextView itemTvCommend;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final MyRatingBar mRatingBar;

  @NonNull
  public final CircleImageView userCommentImg;

  @NonNull
  public final TextView userCommentTime;

  @NonNull
  public final TextView userCommentTxt;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is reached only from bind, so every field it sets has already passed a null
   * check.
   */
  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIvCommend,
      @NonNull TextView itemTvCommend, @NonNull LinearLayout leftLl, @NonNull LinearLayout llLike,
      @NonNull MyRatingBar mRatingBar, @NonNull CircleImageView userCommentImg,
      @NonNull TextView userCommentTime, @NonNull TextView userCommentTxt,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.itemIvCommend = itemIvCommend;
    this.itemTvCommend = itemTvCommend;
    this.leftLl = leftLl;
    this.llLike = llLike;
    this.mRatingBar = mRatingBar;
    this.userCommentImg = userCommentImg;
    this.userCommentTime = userCommentTime;
    this.userCommentTxt = userCommentTxt;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take parent layout params without
    // being added. When attachToParent is true, addView runs on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is item_iv_commend, item_tv_commend, left_ll, ll_like, mRatingBar,
    // user_comment_img, user_comment_time, user_comment_txt, user_name. id tracks the current
    // lookup, so a missing user_comment_img leaves five earlier views found and names that id.
    missingId: {
      id = R.id.item_iv_commend;
      ImageView itemIvCommend = rootView.findViewById(id);
      if (itemIvCommend == null) {
        break missingId;
      }

      id = R.id.item_tv_commend;
      TextView itemTvCommend = rootView.findViewById(id);
      if (itemTvCommend == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = rootView.findViewById(id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.user_comment_img;
      CircleImageView userCommentImg = rootView.findViewById(id);
      if (userCommentImg == null) {
        break missingId;
      }

      id = R.id.user_comment_time;
      TextView userCommentTime = rootView.findViewById(id);
      if (userCommentTime == null) {
        break missingId;
      }

      id = R.id.user_comment_txt;
      TextView userCommentTxt = rootView.findViewById(id);
      if (userCommentTxt == null) {
        break missingId;
      }

      // user_name is also an id in comment_head, but findViewById searches only this rootView's
      // subtree, so the two layouts do not interfere.
      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a RelativeLayout.
      return new CommentItemBinding((RelativeLayout) rootView, itemIvCommend, itemTvCommend,
          leftLl, llLike, mRatingBar, userCommentImg, userCommentTime, userCommentTxt, userName);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
