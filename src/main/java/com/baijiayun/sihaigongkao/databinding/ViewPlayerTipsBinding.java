/*
 * Binds view_player_tips, a FrameLayout root holding a ConstraintLayout and three text views.
 * inflate builds the tree and delegates to bind. bind looks up cl_error, tv_error, tv_left and
 * tv_right in that order and constructs the binding only once all four are found; otherwise it
 * throws with the first missing ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewPlayerTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clError is a descendant found by ID, not the root, so it and getRoot() are different objects
   * of different types.
   */
  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ViewPlayerTipsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clError,
      @NonNull TextView tvError, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.clError = clError;
    this.tvError = tvError;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens afterwards with
    // addView, so inflate always returns the layout root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_player_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_error;
      ConstraintLayout clError = (ConstraintLayout) rootView.findViewById(id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new ViewPlayerTipsBinding((FrameLayout) rootView, clError, tvError, tvLeft, tvRight);
    }
    // For example, a layout with cl_error and tv_error but no tv_left arrives here with id equal
    // to R.id.tv_left, and tv_right is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
