/*
 * Binds the activity_expounding layout, whose LinearLayout root contains the ten child views this
 * class looks up, among them a MagicIndicator, a Chronometer and four ImageViews. The inflate
 * overloads build the tree and always finish in bind, which resolves the child IDs in a fixed
 * order and throws NullPointerException naming the first one that is missing. llRoot is not looked
 * up at all: bind takes it from the root, so llRoot and getRoot() return the same object.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityExpoundingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView although its name starts with btn, so Button-only API needs a cast.
   */
  @NonNull
  public final TextView btnEditAnswer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final FrameLayout leftBack;

  /**
   * Same object as rootView; because bind takes it without a lookup, it can never be the ID named
   * in the missing-view exception.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final RelativeLayout topRel;

  private ActivityExpoundingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEditAnswer, @NonNull FrameLayout container,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivDownload, @NonNull ImageView ivMore,
      @NonNull ImageView ivPen, @NonNull FrameLayout leftBack, @NonNull LinearLayout llRoot,
      @NonNull MagicIndicator magicIndicator, @NonNull Chronometer timer,
      @NonNull RelativeLayout topRel) {
    this.rootView = rootView;
    this.btnEditAnswer = btnEditAnswer;
    this.container = container;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivDownload = ivDownload;
    this.ivMore = ivMore;
    this.ivPen = ivPen;
    this.leftBack = leftBack;
    this.llRoot = llRoot;
    this.magicIndicator = magicIndicator;
    this.timer = timer;
    this.topRel = topRel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpoundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams to the inflater unless attachToParent is true, in which case
   * it must be non-null because the root is added to it.
   */
  @NonNull
  public static ActivityExpoundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_expounding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpoundingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_editAnswer;
      TextView btnEditAnswer = rootView.findViewById(id);
      if (btnEditAnswer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_answerSheet;
      ImageView ivAnswerSheet = rootView.findViewById(id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = rootView.findViewById(id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.left_back;
      FrameLayout leftBack = rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      // Takes the root directly instead of calling findViewById, so this step cannot break out of
      // the block; the cast throws ClassCastException if the root is not a LinearLayout, before
      // the magicIndicator lookup runs.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.top_rel;
      RelativeLayout topRel = rootView.findViewById(id);
      if (topRel == null) {
        break missingId;
      }

      // The second cast of rootView yields the object already held in llRoot, so both fields refer
      // to one view.
      return new ActivityExpoundingBinding((LinearLayout) rootView, btnEditAnswer, container,
          ivAnswerSheet, ivDownload, ivMore, ivPen, leftBack, llRoot, magicIndicator, timer,
          topRel);
    }
    // Because the llRoot step assigns no id and never breaks, id here always holds the ID whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
