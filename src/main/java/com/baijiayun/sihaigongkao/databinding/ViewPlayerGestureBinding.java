/*
 * Binds view_player_gesture, a FrameLayout root whose image, LinearLayout and text view are found
 * by ID. inflate creates the tree and delegates to bind. bind returns a binding only when all
 * three views exist, and otherwise throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewPlayerGestureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVb;

  @NonNull
  public final LinearLayout llVb;

  @NonNull
  public final TextView tvVb;

  private ViewPlayerGestureBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVb,
      @NonNull LinearLayout llVb, @NonNull TextView tvVb) {
    this.rootView = rootView;
    this.ivVb = ivVb;
    this.llVb = llVb;
    this.tvVb = tvVb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout root rather than parent. parent still
    // supplies layout params, and addView attaches the root only when asked, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_player_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerGestureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_vb;
      ImageView ivVb = (ImageView) rootView.findViewById(id);
      if (ivVb == null) {
        break missingId;
      }

      id = R.id.ll_vb;
      LinearLayout llVb = (LinearLayout) rootView.findViewById(id);
      if (llVb == null) {
        break missingId;
      }

      id = R.id.tv_vb;
      TextView tvVb = (TextView) rootView.findViewById(id);
      if (tvVb == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // all three lookups succeed.
      return new ViewPlayerGestureBinding((FrameLayout) rootView, ivVb, llVb, tvVb);
    }
    // For example, if iv_vb and ll_vb exist but tv_vb does not, the name ends in ":id/tv_vb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
