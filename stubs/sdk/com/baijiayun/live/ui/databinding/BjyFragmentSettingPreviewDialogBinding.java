/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_fragment_setting_preview_dialog (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BjyFragmentSettingPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final ImageView closeIv;

  private BjyFragmentSettingPreviewDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settingContainer, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A missing layout gives id 0, so inflate throws Resources.NotFoundException; a generated
    // binding's R.layout reference always exists.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_fragment_setting_preview_dialog", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyFragmentSettingPreviewDialogBinding bind(@NonNull View rootView) {
    FrameLayout settingContainer = find(rootView, "setting_container");
    if (settingContainer == null) {
      throw missing(rootView, "setting_container");
    }
    ImageView closeIv = find(rootView, "close_iv");
    if (closeIv == null) {
      throw missing(rootView, "close_iv");
    }
    return new BjyFragmentSettingPreviewDialogBinding((LinearLayout) rootView, settingContainer, closeIv);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  /**
   * Gives the bare id name, such as close_iv; a generated binding gives the full resource name,
   * package and type included.
   */
  private static NullPointerException missing(View root, String name) {
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
