/*
 * Gives typed access to the expounding_question_my_answer layout, whose root is a LinearLayout,
 * and to seven views inside it. Both inflate overloads end in bind, which looks up every child by
 * ID. Bind either builds the object through the private constructor or throws, so an instance
 * exists only once all seven views were found. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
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

public final class ExpoundingQuestionMyAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardArrow;

  @NonNull
  public final LinearLayout llShowContent;

  @NonNull
  public final RelativeLayout rlCardShowContent;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvContentSize;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView xTvCardContent;

  private ExpoundingQuestionMyAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCardArrow, @NonNull LinearLayout llShowContent,
      @NonNull RelativeLayout rlCardShowContent, @NonNull TextView tvCardTitle,
      @NonNull TextView tvContentSize, @NonNull TextView tvScore,
      @NonNull TextView xTvCardContent) {
    this.rootView = rootView;
    this.ivCardArrow = ivCardArrow;
    this.llShowContent = llShowContent;
    this.rlCardShowContent = rlCardShowContent;
    this.tvCardTitle = tvCardTitle;
    this.tvContentSize = tvContentSize;
    this.tvScore = tvScore;
    this.xTvCardContent = xTvCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpoundingQuestionMyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the inflated root gets no layout params from a parent
    // and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpoundingQuestionMyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root pointing at the
    // inflated layout, because LayoutInflater.inflate returns the parent instead when it attaches
    // itself; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.expounding_question_my_answer, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpoundingQuestionMyAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each break leaves id holding the ID that just failed, and lookups run in a fixed order. For
    // example, if iv_card_arrow is found but ll_showContent is not, the exception names
    // ll_showContent and the remaining views are never searched.
    missingId: {
      id = R.id.iv_card_arrow;
      ImageView ivCardArrow = (ImageView) rootView.findViewById(id);
      if (ivCardArrow == null) {
        break missingId;
      }

      id = R.id.ll_showContent;
      LinearLayout llShowContent = (LinearLayout) rootView.findViewById(id);
      if (llShowContent == null) {
        break missingId;
      }

      id = R.id.rl_card_showContent;
      RelativeLayout rlCardShowContent = (RelativeLayout) rootView.findViewById(id);
      if (rlCardShowContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_contentSize;
      TextView tvContentSize = (TextView) rootView.findViewById(id);
      if (tvContentSize == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.xTv_card_content;
      TextView xTvCardContent = (TextView) rootView.findViewById(id);
      if (xTvCardContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ExpoundingQuestionMyAnswerBinding((LinearLayout) rootView, ivCardArrow,
          llShowContent, rlCardShowContent, tvCardTitle, tvContentSize, tvScore, xTvCardContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
