/*
 * Binds the views of the fragment_choice_question layout, whose root is a NestedScrollView, to
 * typed final fields. Both inflate methods build the view tree and hand it to bind. bind looks up
 * each required id in a fixed order and builds the binding only when every lookup succeeds. The
 * root is held both as the private rootView returned by getRoot and as the public nsv field. A
 * missing id ends bind with a NullPointerException naming that resource, so a partly filled
 * binding is never returned.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

/**
 * Every public field is final and non-null once built, because the only constructor is private and
 * bind calls it only after all lookups have passed.
 */
public final class FragmentChoiceQuestionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as nsv.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clPlace;

  @NonNull
  public final FrameLayout containerVideo;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linSpjj;

  @NonNull
  public final LinearLayout llParse;

  @NonNull
  public final MyRatingBar mRatingBar;

  /**
   * Not looked up by id: bind stores the root view itself here, so nsv and getRoot() are the same
   * object, and changing the layout's root type breaks both.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rclOption;

  @NonNull
  public final RecyclerView rvKnows;

  @NonNull
  public final TextView spjjTv;

  @NonNull
  public final TextView ti1;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvKdly;

  @NonNull
  public final TextView tvNdda;

  @NonNull
  public final TextView tvNdda1;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTmjx;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicParse;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvZqda;

  @NonNull
  public final TextView tvZqda1;

  @NonNull
  public final View vBg;

  /**
   * Stores the references as given, without checks; bind passes every argument non-null.
   */
  private FragmentChoiceQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clPlace, @NonNull FrameLayout containerVideo,
      @NonNull Guideline g1, @NonNull ImageView ivPlay, @NonNull ImageView ivVideo,
      @NonNull LinearLayout linSpjj, @NonNull LinearLayout llParse, @NonNull MyRatingBar mRatingBar,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rclOption, @NonNull RecyclerView rvKnows,
      @NonNull TextView spjjTv, @NonNull TextView ti1, @NonNull TextView tvAddNote,
      @NonNull TextView tvComment, @NonNull TextView tvKdly, @NonNull TextView tvNdda,
      @NonNull TextView tvNdda1, @NonNull TextView tvNote, @NonNull TextView tvNoteContent,
      @NonNull TextView tvOpenVip, @NonNull TextView tvSource, @NonNull TextView tvTmjx,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicParse, @NonNull TextView tvVipTips,
      @NonNull TextView tvZqda, @NonNull TextView tvZqda1, @NonNull View vBg) {
    this.rootView = rootView;
    this.clPlace = clPlace;
    this.containerVideo = containerVideo;
    this.g1 = g1;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.linSpjj = linSpjj;
    this.llParse = llParse;
    this.mRatingBar = mRatingBar;
    this.nsv = nsv;
    this.rclOption = rclOption;
    this.rvKnows = rvKnows;
    this.spjjTv = spjjTv;
    this.ti1 = ti1;
    this.tvAddNote = tvAddNote;
    this.tvComment = tvComment;
    this.tvKdly = tvKdly;
    this.tvNdda = tvNdda;
    this.tvNdda1 = tvNdda1;
    this.tvNote = tvNote;
    this.tvNoteContent = tvNoteContent;
    this.tvOpenVip = tvOpenVip;
    this.tvSource = tvSource;
    this.tvTmjx = tvTmjx;
    this.tvTopic = tvTopic;
    this.tvTopicParse = tvTopicParse;
    this.tvVipTips = tvVipTips;
    this.tvZqda = tvZqda;
    this.tvZqda1 = tvZqda1;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // When the binding was inflated without attaching, the caller must add this view to a parent
    // itself.
    return rootView;
  }

  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the inflater builds no layout params
    // for it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent;
    // attaching, if asked for, is done just below. Passing parent still lets the inflater build
    // the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.fragment_choice_question, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before looking it up and breaks out on null, so the code after this
    // block reports the first missing view in this order. If both tv_note and v_bg are absent, the
    // message names tv_note.
    missingId: {
      id = R.id.cl_place;
      // findViewById infers its return type from the local variable, so a view with this id but of
      // another class fails here with ClassCastException rather than giving null.
      ConstraintLayout clPlace = rootView.findViewById(id);
      if (clPlace == null) {
        break missingId;
      }

      id = R.id.container_video;
      FrameLayout containerVideo = rootView.findViewById(id);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = rootView.findViewById(id);
      if (g1 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.lin_spjj;
      LinearLayout linSpjj = rootView.findViewById(id);
      if (linSpjj == null) {
        break missingId;
      }

      id = R.id.ll_parse;
      LinearLayout llParse = rootView.findViewById(id);
      if (llParse == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, with no null check. A root that is not a
      // NestedScrollView throws ClassCastException here, before rcl_option is checked.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rcl_option;
      RecyclerView rclOption = rootView.findViewById(id);
      if (rclOption == null) {
        break missingId;
      }

      id = R.id.rv_knows;
      RecyclerView rvKnows = rootView.findViewById(id);
      if (rvKnows == null) {
        break missingId;
      }

      id = R.id.spjj_tv;
      TextView spjjTv = rootView.findViewById(id);
      if (spjjTv == null) {
        break missingId;
      }

      id = R.id.ti1;
      TextView ti1 = rootView.findViewById(id);
      if (ti1 == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      TextView tvAddNote = rootView.findViewById(id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_kdly;
      TextView tvKdly = rootView.findViewById(id);
      if (tvKdly == null) {
        break missingId;
      }

      id = R.id.tv_ndda;
      TextView tvNdda = rootView.findViewById(id);
      if (tvNdda == null) {
        break missingId;
      }

      id = R.id.tv_ndda_1;
      TextView tvNdda1 = rootView.findViewById(id);
      if (tvNdda1 == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = rootView.findViewById(id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_tmjx;
      TextView tvTmjx = rootView.findViewById(id);
      if (tvTmjx == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_topic_parse;
      TextView tvTopicParse = rootView.findViewById(id);
      if (tvTopicParse == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.tv_zqda;
      TextView tvZqda = rootView.findViewById(id);
      if (tvZqda == null) {
        break missingId;
      }

      id = R.id.tv_zqda_1;
      TextView tvZqda1 = rootView.findViewById(id);
      if (tvZqda1 == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the second cast of rootView yields the same
      // object already held in nsv.
      return new FragmentChoiceQuestionBinding((NestedScrollView) rootView, clPlace, containerVideo,
          g1, ivPlay, ivVideo, linSpjj, llParse, mRatingBar, nsv, rclOption, rvKnows, spjjTv, ti1,
          tvAddNote, tvComment, tvKdly, tvNdda, tvNdda1, tvNote, tvNoteContent, tvOpenVip, tvSource,
          tvTmjx, tvTopic, tvTopicParse, tvVipTips, tvZqda, tvZqda1, vBg);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every field non-null, so later code can use the fields without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
