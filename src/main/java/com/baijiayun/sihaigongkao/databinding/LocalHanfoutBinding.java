/*
 * Binds the local_hanfout layout: a RelativeLayout root holding one TextView and two ImageViews,
 * resolved by ID into public fields. The inflate overloads create the hierarchy and hand it to
 * bind, and bind is the single place that checks the children exist. A missing child stops
 * construction with a NullPointerException that carries the resource name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class LocalHanfoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView handoutName;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView lookHandout;

  /**
   * The constructor is private, so an instance can only come from bind. bind passes in only views
   * it has already checked are non-null.
   */
  private LocalHanfoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView handoutName,
      @NonNull ImageView ivSelected, @NonNull ImageView lookHandout) {
    this.rootView = rootView;
    this.handoutName = handoutName;
    this.ivSelected = ivSelected;
    this.lookHandout = lookHandout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalHanfoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalHanfoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With inflate(…, parent, true) the inflater would return parent instead of the layout root.
    // Passing false keeps root pointing at the layout so bind searches the right hierarchy.
    View root = inflater.inflate(R.layout.local_hanfout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalHanfoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.handout_name;
      TextView handoutName = rootView.findViewById(id);
      if (handoutName == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.lookHandout;
      ImageView lookHandout = rootView.findViewById(id);
      if (lookHandout == null) {
        break missingId;
      }

      // The fields hold the same view objects that sit in the hierarchy, so changing them (text,
      // image, visibility) changes what is on screen.
      return new LocalHanfoutBinding((RelativeLayout) rootView, handoutName, ivSelected,
          lookHandout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
