/*
 * Binds the outline_child2 layout, a LinearLayout root holding a progress bar, a RelativeLayout
 * and three TextViews, to final fields. Both inflate overloads lead into bind, which performs each
 * lookup once and stops at the first absent child. alllayout is not searched for; it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class OutlineChild2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout alllayout;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final TextView press;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView tvChildContent;

  private OutlineChild2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout alllayout,
      @NonNull ProgressBar downloadProgressBar, @NonNull RelativeLayout middleLayout,
      @NonNull TextView press, @NonNull TextView size, @NonNull TextView tvChildContent) {
    this.rootView = rootView;
    this.alllayout = alllayout;
    this.downloadProgressBar = downloadProgressBar;
    this.middleLayout = middleLayout;
    this.press = press;
    this.size = size;
    this.tvChildContent = tvChildContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only; adding happens below, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.outline_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineChild2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // searched.
      LinearLayout alllayout = (LinearLayout) rootView;

      // id is first set only after the cast, so every break below leaves it holding the ID whose
      // lookup just returned null.
      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.press;
      TextView press = rootView.findViewById(id);
      if (press == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_child_content;
      TextView tvChildContent = rootView.findViewById(id);
      if (tvChildContent == null) {
        break missingId;
      }

      return new OutlineChild2Binding((LinearLayout) rootView, alllayout, downloadProgressBar,
          middleLayout, press, size, tvChildContent);
    }
    // getResourceName gives the package:type/entry form of the ID, so a missing size view is
    // reported by its full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
