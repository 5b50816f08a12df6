/*
 * Binds the layout_teacher_comment_header layout to final fields: a LinearLayout root with five
 * MyRatingBar views, five ProgressBar views and three TextViews. The inflate overloads inflate
 * that layout and delegate to bind. bind looks up all thirteen children by ID and throws on the
 * first absent one, so a returned binding always has every field set.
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

public final class LayoutTeacherCommentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so a layout with a
   * different root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rating bars are five separate fields numbered 1 to 5, each resolved from its own ID.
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
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, reached only from bind once all thirteen views were found.
   */
  private LayoutTeacherCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MyRatingBar mRatingBar1, @NonNull MyRatingBar mRatingBar2,
      @NonNull MyRatingBar mRatingBar3, @NonNull MyRatingBar mRatingBar4,
      @NonNull MyRatingBar mRatingBar5, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBar4, @NonNull ProgressBar progressBar5,
      @NonNull TextView tvCommentCount, @NonNull TextView tvName, @NonNull TextView tvPoint) {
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
    this.tvCommentCount = tvCommentCount;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so that inflate returns the root itself, which bind needs; parent
    // still shapes its layout params. Attaching happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_teacher_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherCommentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labeled block if the view is
    // absent, skipping the constructor. The order is rating bars 1 to 5, then progress bars 1 to
    // 5, then the three text views, and only the first absent view in that order is reported.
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

      // Example: if the layout lacked both progressBar3 and tv_point, lookups one to seven
      // succeed, this eighth one breaks, and the error names progressBar3 only.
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

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new LayoutTeacherCommentHeaderBinding((LinearLayout) rootView, mRatingBar1,
          mRatingBar2, mRatingBar3, mRatingBar4, mRatingBar5, progressBar1, progressBar2,
          progressBar3, progressBar4, progressBar5, tvCommentCount, tvName, tvPoint);
    }
    // getResourceName converts the stored integer into a name of the form package:id/entry, which
    // the message appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
