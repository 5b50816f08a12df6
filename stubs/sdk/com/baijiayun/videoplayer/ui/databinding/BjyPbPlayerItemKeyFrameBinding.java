/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_pb_player_item_key_frame (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BjyPbPlayerItemKeyFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView keyFrameImageIv;

  @NonNull
  public final TextView keyFrameNameTv;

  @NonNull
  public final TextView keyframeTimeTv;

  @NonNull
  public final ImageView openName;

  private BjyPbPlayerItemKeyFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView keyFrameImageIv, @NonNull TextView keyFrameNameTv, @NonNull TextView keyframeTimeTv, @NonNull ImageView openName) {
    this.rootView = rootView;
    this.keyFrameImageIv = keyFrameImageIv;
    this.keyFrameNameTv = keyFrameNameTv;
    this.keyframeTimeTv = keyframeTimeTv;
    this.openName = openName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbPlayerItemKeyFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is looked up by name too: if none exists, getIdentifier gives 0 and inflate
    // throws Resources.NotFoundException, unlike a generated binding, which names its layout at
    // compile time.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_pb_player_item_key_frame", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbPlayerItemKeyFrameBinding bind(@NonNull View rootView) {
    ImageView keyFrameImageIv = find(rootView, "key_frame_image_iv");
    if (keyFrameImageIv == null) {
      throw missing(rootView, "key_frame_image_iv");
    }
    TextView keyFrameNameTv = find(rootView, "key_frame_name_tv");
    if (keyFrameNameTv == null) {
      throw missing(rootView, "key_frame_name_tv");
    }
    TextView keyframeTimeTv = find(rootView, "keyframe_time_tv");
    if (keyframeTimeTv == null) {
      throw missing(rootView, "keyframe_time_tv");
    }
    ImageView openName = find(rootView, "open_name");
    if (openName == null) {
      throw missing(rootView, "open_name");
    }
    return new BjyPbPlayerItemKeyFrameBinding((LinearLayout) rootView, keyFrameImageIv, keyFrameNameTv, keyframeTimeTv, openName);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  /**
   * The message holds only the short id name, where a generated binding gives the full resource
   * name.
   */
  private static NullPointerException missing(View root, String name) {
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
