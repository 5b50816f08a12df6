/*
 * Gives typed access to the expounding_question_video layout, rooted at a LinearLayout, and to
 * fourteen views inside it, including a MyRatingBar and a Ratio169FrameLayout. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing tree to bind.
 * Both routes end in bind, which searches for each view by ID in a fixed order and throws on the
 * first one not found. Instances come only from the private constructor, so every field of a
 * returned binding refers to a view that was actually found in that tree.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.baijiayun.sihaigongkao.view.Ratio169FrameLayout;

public final class ExpoundingQuestionVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPlace;

  @NonNull
  public final FrameLayout containerVideo;

  @NonNull
  public final RelativeLayout flShowContent;

  @NonNull
  public final ImageView ivCardArrow;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final MyRatingBar mRatingBar;

  @NonNull
  public final RelativeLayout rlCardShowContent;

  @NonNull
  public final Ratio169FrameLayout showContent;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final View vBg;

  private ExpoundingQuestionVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlace, @NonNull FrameLayout containerVideo,
      @NonNull RelativeLayout flShowContent, @NonNull ImageView ivCardArrow,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull MyRatingBar mRatingBar,
      @NonNull RelativeLayout rlCardShowContent, @NonNull Ratio169FrameLayout showContent,
      @NonNull TextView tvCardTitle, @NonNull TextView tvComment, @NonNull TextView tvOpenVip,
      @NonNull TextView tvVipTips, @NonNull View vBg) {
    this.rootView = rootView;
    this.clPlace = clPlace;
    this.containerVideo = containerVideo;
    this.flShowContent = flShowContent;
    this.ivCardArrow = ivCardArrow;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.mRatingBar = mRatingBar;
    this.rlCardShowContent = rlCardShowContent;
    this.showContent = showContent;
    this.tvCardTitle = tvCardTitle;
    this.tvComment = tvComment;
    this.tvOpenVip = tvOpenVip;
    this.tvVipTips = tvVipTips;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpoundingQuestionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpoundingQuestionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root stays the inflated layout rather than the parent that
    // LayoutInflater.inflate would return when attaching; the parent, if given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.expounding_question_video, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpoundingQuestionVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. For example, if cl_place and
    // container_video are found but fl_showContent is missing, the exception names fl_showContent
    // and none of the later eleven lookups run.
    missingId: {
      id = R.id.cl_place;
      ConstraintLayout clPlace = (ConstraintLayout) rootView.findViewById(id);
      if (clPlace == null) {
        break missingId;
      }

      id = R.id.container_video;
      FrameLayout containerVideo = (FrameLayout) rootView.findViewById(id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.fl_showContent;
      RelativeLayout flShowContent = (RelativeLayout) rootView.findViewById(id);
      if (flShowContent == null) {
        break missingId;
      }

      id = R.id.iv_card_arrow;
      ImageView ivCardArrow = (ImageView) rootView.findViewById(id);
      if (ivCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = (MyRatingBar) rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.rl_card_showContent;
      RelativeLayout rlCardShowContent = (RelativeLayout) rootView.findViewById(id);
      if (rlCardShowContent == null) {
        break missingId;
      }

      id = R.id.showContent;
      // Each typed cast throws ClassCastException if the view carrying this ID belongs to an
      // incompatible class, so a layout change of view type fails here rather than later.
      Ratio169FrameLayout showContent = (Ratio169FrameLayout) rootView.findViewById(id);
      if (showContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = (TextView) rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = (TextView) rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No cast here, so a view of any class with this ID is accepted.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, matching the
      // declared type of getRoot.
      return new ExpoundingQuestionVideoBinding((LinearLayout) rootView, clPlace, containerVideo,
          flShowContent, ivCardArrow, ivPlay, ivVideo, mRatingBar, rlCardShowContent, showContent,
          tvCardTitle, tvComment, tvOpenVip, tvVipTips, vBg);
    }
    // The stored ID is turned into its package:type/entry name so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
