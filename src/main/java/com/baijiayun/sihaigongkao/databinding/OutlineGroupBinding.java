/*
 * Binds the outline_group layout: its LinearLayout root, exposed both through getRoot and as
 * group, plus two ImageViews and a TextView found beneath it. inflate creates the tree and hands
 * it to bind, which casts the root, looks up the three children in turn and throws on the first
 * one missing.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class OutlineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not to a nested child.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView ivArrows;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvGroupTime;

  private OutlineGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout group,
      @NonNull ImageView ivArrows, @NonNull ImageView ivDownload, @NonNull TextView tvGroupTime) {
    this.rootView = rootView;
    this.group = group;
    this.ivArrows = ivArrows;
    this.ivDownload = ivDownload;
    this.tvGroupTime = tvGroupTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.outline_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root by cast, so a root of any other type fails with ClassCastException and
      // no child lookup runs.
      LinearLayout group = (LinearLayout) rootView;

      // id is assigned before each lookup so that a break always leaves the ID of the view that
      // was not found.
      id = R.id.iv_arrows;
      ImageView ivArrows = rootView.findViewById(id);
      if (ivArrows == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_group_time;
      TextView tvGroupTime = rootView.findViewById(id);
      if (tvGroupTime == null) {
        break missingId;
      }

      return new OutlineGroupBinding((LinearLayout) rootView, group, ivArrows, ivDownload,
          tvGroupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
