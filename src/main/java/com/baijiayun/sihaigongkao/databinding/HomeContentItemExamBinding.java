/*
 * Binds the home_content_item_exam layout, whose root is a RelativeLayout, to six typed view
 * fields. inflate builds the layout and forwards its root to bind. bind finds each child by id in
 * turn, then either returns a new instance holding them all or throws a NullPointerException
 * naming the first id it could not find. Instances hold only these final references and have no
 * other state.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class HomeContentItemExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout guide;

  @NonNull
  public final ImageView homeItemExamIv;

  @NonNull
  public final TextView homeItemExamTvContinue;

  @NonNull
  public final TextView homeItemExamTvNum;

  @NonNull
  public final TextView homeItemExamTvPercent;

  @NonNull
  public final TextView homeItemExamTvTitle;

  /**
   * Reached only from bind, so every argument is non-null by the time it is stored.
   */
  private HomeContentItemExamBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout guide,
      @NonNull ImageView homeItemExamIv, @NonNull TextView homeItemExamTvContinue,
      @NonNull TextView homeItemExamTvNum, @NonNull TextView homeItemExamTvPercent,
      @NonNull TextView homeItemExamTvTitle) {
    this.rootView = rootView;
    this.guide = guide;
    this.homeItemExamIv = homeItemExamIv;
    this.homeItemExamTvContinue = homeItemExamTvContinue;
    this.homeItemExamTvNum = homeItemExamTvNum;
    this.homeItemExamTvPercent = homeItemExamTvPercent;
    this.homeItemExamTvTitle = homeItemExamTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeContentItemExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentItemExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_content_item_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout, and each cast after findViewById, throws ClassCastException if the
   * view found is of another type.
   */
  @NonNull
  public static HomeContentItemExamBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Checks run in this order and stop at the first failure; a layout lacking both
      // home_item_exam_tv_num and home_item_exam_tv_title reports only home_item_exam_tv_num.
      id = R.id.guide;
      FrameLayout guide = (FrameLayout) rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.home_item_exam_iv;
      ImageView homeItemExamIv = (ImageView) rootView.findViewById(id);
      if (homeItemExamIv == null) {
        break missingId;
      }

      id = R.id.home_item_exam_tv_continue;
      TextView homeItemExamTvContinue = (TextView) rootView.findViewById(id);
      if (homeItemExamTvContinue == null) {
        break missingId;
      }

      id = R.id.home_item_exam_tv_num;
      TextView homeItemExamTvNum = (TextView) rootView.findViewById(id);
      if (homeItemExamTvNum == null) {
        break missingId;
      }

      id = R.id.home_item_exam_tv_percent;
      TextView homeItemExamTvPercent = (TextView) rootView.findViewById(id);
      if (homeItemExamTvPercent == null) {
        break missingId;
      }

      id = R.id.home_item_exam_tv_title;
      TextView homeItemExamTvTitle = (TextView) rootView.findViewById(id);
      if (homeItemExamTvTitle == null) {
        break missingId;
      }

      return new HomeContentItemExamBinding((RelativeLayout) rootView, guide, homeItemExamIv,
          homeItemExamTvContinue, homeItemExamTvNum, homeItemExamTvPercent, homeItemExamTvTitle);
    }
    // Turns the numeric id left by the break into a full name such as <package>:id/guide for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
