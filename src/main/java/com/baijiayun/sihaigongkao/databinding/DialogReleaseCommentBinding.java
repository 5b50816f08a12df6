/*
 * Binds the dialog_release_comment layout: a LinearLayout root with an EditText, a MyRatingBar and
 * a TextView. inflate creates it, and bind finds the three children in the order
 * comment_context_ed, mRatingBar, post_comment_tv. The binding is returned only when all three are
 * found; callers reach these views through the public fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

public final class DialogReleaseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentContextEd;

  /**
   * Typed as the app's own MyRatingBar, so the view with id mRatingBar must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MyRatingBar mRatingBar;

  @NonNull
  public final TextView postCommentTv;

  private DialogReleaseCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentContextEd, @NonNull MyRatingBar mRatingBar,
      @NonNull TextView postCommentTv) {
    this.rootView = rootView;
    this.commentContextEd = commentContextEd;
    this.mRatingBar = mRatingBar;
    this.postCommentTv = postCommentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReleaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReleaseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root comes back. It is added to parent only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_release_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReleaseCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.comment_context_ed;
      EditText commentContextEd = rootView.findViewById(R.id.comment_context_ed);
      if (commentContextEd == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = rootView.findViewById(R.id.mRatingBar);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.post_comment_tv;
      TextView postCommentTv = rootView.findViewById(R.id.post_comment_tv);
      if (postCommentTv == null) {
        break missingId;
      }

      return new DialogReleaseCommentBinding((LinearLayout) rootView, commentContextEd, mRatingBar,
          postCommentTv);
    }
    // Reached only after a break. For example, a layout lacking post_comment_tv passes the first
    // two checks and stops with id set to R.id.post_comment_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
