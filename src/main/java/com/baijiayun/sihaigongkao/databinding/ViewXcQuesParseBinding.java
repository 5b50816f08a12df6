/*
 * Gives typed access to the views of the view_xc_ques_parse layout, whose root must be a
 * LinearLayout. Callers either get an instance from inflate, which inflates the layout and passes
 * its root to bind, or call bind directly on a view tree they already hold. bind looks up each
 * child by id once, in a fixed order. It then either returns a binding holding all of them or
 * throws, naming the first id it could not find. Every field is final and set only in the private
 * constructor, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

/**
 * Holds one reference per id-bearing child, resolved once at bind time; because the fields are
 * final, a view swapped into the tree later is not reflected here.
 */
public final class ViewXcQuesParseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPlace;

  @NonNull
  public final FrameLayout containerVideo;

  @NonNull
  public final Guideline g1;

  /**
   * Not a view but a nested binding built from the view with id included, giving typed access to
   * that sub-layout's own children.
   */
  @NonNull
  public final ParseItemBinding included;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout linSpjj;

  /**
   * Typed as the app's MyRatingBar, so bind throws ClassCastException if the view carrying this id
   * is of another class.
   */
  @NonNull
  public final MyRatingBar mRatingBar;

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
  public final TextView tvTopicParse;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvZqda;

  @NonNull
  public final TextView tvZqda1;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ViewXcQuesParseBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clPlace,
      @NonNull FrameLayout containerVideo, @NonNull Guideline g1, @NonNull ParseItemBinding included,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull LinearLayout linSpjj,
      @NonNull MyRatingBar mRatingBar, @NonNull RecyclerView rvKnows, @NonNull TextView spjjTv,
      @NonNull TextView ti1, @NonNull TextView tvAddNote, @NonNull TextView tvComment,
      @NonNull TextView tvKdly, @NonNull TextView tvNdda, @NonNull TextView tvNdda1,
      @NonNull TextView tvNote, @NonNull TextView tvNoteContent, @NonNull TextView tvOpenVip,
      @NonNull TextView tvSource, @NonNull TextView tvTmjx, @NonNull TextView tvTopicParse,
      @NonNull TextView tvVipTips, @NonNull TextView tvZqda, @NonNull TextView tvZqda1,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.clPlace = clPlace;
    this.containerVideo = containerVideo;
    this.g1 = g1;
    this.included = included;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.linSpjj = linSpjj;
    this.mRatingBar = mRatingBar;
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
    this.tvTopicParse = tvTopicParse;
    this.tvVipTips = tvVipTips;
    this.tvZqda = tvZqda;
    this.tvZqda1 = tvZqda1;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXcQuesParseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXcQuesParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters, while the returned view is the layout's own root rather than the parent. The
    // root is then added by hand before bind.
    View root = inflater.inflate(R.layout.view_xc_ques_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXcQuesParseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; only a pass that
    // finds every view reaches the return.
    missingId: {
      id = R.id.cl_place;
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

      id = R.id.included;
      // Looked up as a plain View because its children are resolved by ParseItemBinding.bind,
      // which may itself throw for an id missing inside the included layout.
      View included = rootView.findViewById(id);
      if (included == null) {
        break missingId;
      }
      ParseItemBinding binding_included = ParseItemBinding.bind(included);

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

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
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

      // The cast assumes the root given to bind is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ViewXcQuesParseBinding((LinearLayout) rootView, clPlace, containerVideo, g1,
          binding_included, ivPlay, ivVideo, linSpjj, mRatingBar, rvKnows, spjjTv, ti1, tvAddNote,
          tvComment, tvKdly, tvNdda, tvNdda1, tvNote, tvNoteContent, tvOpenVip, tvSource, tvTmjx,
          tvTopicParse, tvVipTips, tvZqda, tvZqda1, vBg);
    }
    // id still holds the id that came back null, so the message names the first missing view. For
    // example, a missing tv_note gives a message ending in its full resource name, in the form
    // package:id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
