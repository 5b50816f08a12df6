/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_pb_item_comment (generated code in the SDK).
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

public final class BjyPbItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCommentAvatarIv;

  @NonNull
  public final TextView itemCommentContentTv;

  @NonNull
  public final TextView itemCommentTimeTv;

  @NonNull
  public final ImageView itemCommentLikeIv;

  @NonNull
  public final ImageView itemCommentDeleteIv;

  private BjyPbItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCommentAvatarIv, @NonNull TextView itemCommentContentTv, @NonNull TextView itemCommentTimeTv, @NonNull ImageView itemCommentLikeIv, @NonNull ImageView itemCommentDeleteIv) {
    this.rootView = rootView;
    this.itemCommentAvatarIv = itemCommentAvatarIv;
    this.itemCommentContentTv = itemCommentContentTv;
    this.itemCommentTimeTv = itemCommentTimeTv;
    this.itemCommentLikeIv = itemCommentLikeIv;
    this.itemCommentDeleteIv = itemCommentDeleteIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is looked up by name too: if none exists, getIdentifier gives 0 and inflate
    // throws Resources.NotFoundException, unlike a generated binding, which names its layout at
    // compile time.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_pb_item_comment", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbItemCommentBinding bind(@NonNull View rootView) {
    ImageView itemCommentAvatarIv = find(rootView, "item_comment_avatar_iv");
    if (itemCommentAvatarIv == null) {
      throw missing(rootView, "item_comment_avatar_iv");
    }
    TextView itemCommentContentTv = find(rootView, "item_comment_content_tv");
    if (itemCommentContentTv == null) {
      throw missing(rootView, "item_comment_content_tv");
    }
    TextView itemCommentTimeTv = find(rootView, "item_comment_time_tv");
    if (itemCommentTimeTv == null) {
      throw missing(rootView, "item_comment_time_tv");
    }
    ImageView itemCommentLikeIv = find(rootView, "item_comment_like_iv");
    if (itemCommentLikeIv == null) {
      throw missing(rootView, "item_comment_like_iv");
    }
    ImageView itemCommentDeleteIv = find(rootView, "item_comment_delete_iv");
    if (itemCommentDeleteIv == null) {
      throw missing(rootView, "item_comment_delete_iv");
    }
    return new BjyPbItemCommentBinding((LinearLayout) rootView, itemCommentAvatarIv, itemCommentContentTv, itemCommentTimeTv, itemCommentLikeIv, itemCommentDeleteIv);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  private static NullPointerException missing(View root, String name) {
    // The message holds only the short id name, where a generated binding gives the full resource
    // name.
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
