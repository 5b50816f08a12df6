/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_pb_layout_award (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BjyPbLayoutAwardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLight;

  private BjyPbLayoutAwardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift, @NonNull ImageView ivLight) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivLight = ivLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbLayoutAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // An unknown layout name gives id 0, so inflate throws Resources.NotFoundException, unlike a
    // generated binding.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_pb_layout_award", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbLayoutAwardBinding bind(@NonNull View rootView) {
    ImageView ivGift = find(rootView, "iv_gift");
    if (ivGift == null) {
      throw missing(rootView, "iv_gift");
    }
    ImageView ivLight = find(rootView, "iv_light");
    if (ivLight == null) {
      throw missing(rootView, "iv_light");
    }
    return new BjyPbLayoutAwardBinding((FrameLayout) rootView, ivGift, ivLight);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  /**
   * The message holds the short id name, not the full resource name a generated binding gives.
   */
  private static NullPointerException missing(View root, String name) {
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
