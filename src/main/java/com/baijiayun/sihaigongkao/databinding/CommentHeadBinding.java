/*
 * Binds the comment_head layout under a LinearLayout root. It gives typed access to five
 * MyRatingBar views, five ProgressBar views and three TextViews for score, comment count and user
 * name. inflate builds the tree and passes it to bind. bind resolves all thirteen ids in a fixed
 * order and constructs the binding only after every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

public final class CommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields mRatingBar1 to mRatingBar5 and progressBar1 to progressBar5 map one-to-one onto ids
   * of the same names, so callers reach each bar by field name, not by position.
   */
  @NonNull
  public final MyRatingBar mRatingBar1;

  @NonNull
  public final MyRatingBar mRatingBar2;

  @NonNull
  public final MyRatingBar mRatingBar3;

  @NonNull
  public final MyRatingBar mRatingBar4;

  @NonNull
  public final MyRatingBar mRatingBar5;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private and bind is its only caller. bind passes views already checked for
   * null, in the same order as these parameters.
   */
  private CommentHeadBinding(@NonNull LinearLayout rootView, @NonNull MyRatingBar mRatingBar1,
      @NonNull MyRatingBar mRatingBar2, @NonNull MyRatingBar mRatingBar3,
      @NonNull MyRatingBar mRatingBar4, @NonNull MyRatingBar mRatingBar5,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull TextView scoreTv, @NonNull TextView tvCommentNum,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.mRatingBar1 = mRatingBar1;
    this.mRatingBar2 = mRatingBar2;
    this.mRatingBar3 = mRatingBar3;
    this.mRatingBar4 = mRatingBar4;
    this.mRatingBar5 = mRatingBar5;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.scoreTv = scoreTv;
    this.tvCommentNum = tvCommentNum;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the root of comment_head rather than parent. When
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run through rating bars 1 to 5, then progress bars 1 to 5, then score_tv,
    // tv_comment_num and user_name. id is set before each one, so if progressBar3 is missing, the
    // seven earlier lookups succeed and the exception names progressBar3.
    missingId: {
      id = R.id.mRatingBar1;
      MyRatingBar mRatingBar1 = rootView.findViewById(id);
      if (mRatingBar1 == null) {
        break missingId;
      }

      id = R.id.mRatingBar2;
      MyRatingBar mRatingBar2 = rootView.findViewById(id);
      if (mRatingBar2 == null) {
        break missingId;
      }

      id = R.id.mRatingBar3;
      MyRatingBar mRatingBar3 = rootView.findViewById(id);
      if (mRatingBar3 == null) {
        break missingId;
      }

      id = R.id.mRatingBar4;
      MyRatingBar mRatingBar4 = rootView.findViewById(id);
      if (mRatingBar4 == null) {
        break missingId;
      }

      id = R.id.mRatingBar5;
      MyRatingBar mRatingBar5 = rootView.findViewById(id);
      if (mRatingBar5 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new CommentHeadBinding((LinearLayout) rootView, mRatingBar1, mRatingBar2, mRatingBar3,
          mRatingBar4, mRatingBar5, progressBar1, progressBar2, progressBar3, progressBar4,
          progressBar5, scoreTv, tvCommentNum, userName);
    }
    // getResourceName expands the failed id into package:type/entry form, so the message names the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
