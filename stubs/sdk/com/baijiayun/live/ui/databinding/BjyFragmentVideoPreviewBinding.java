/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_fragment_video_preview (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BjyFragmentVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startClassBtn;

  @NonNull
  public final TextView beautyTv;

  @NonNull
  public final TextView cameraSettingTv;

  @NonNull
  public final LPCameraView cameraView;


  private BjyFragmentVideoPreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView startClassBtn, @NonNull TextView beautyTv, @NonNull TextView cameraSettingTv, @NonNull LPCameraView cameraView) {
    this.rootView = rootView;
    this.startClassBtn = startClassBtn;
    this.beautyTv = beautyTv;
    this.cameraSettingTv = cameraSettingTv;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyFragmentVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A missing layout gives id 0, so inflate throws Resources.NotFoundException; a generated
    // binding's R.layout reference always exists.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_fragment_video_preview", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyFragmentVideoPreviewBinding bind(@NonNull View rootView) {
    TextView startClassBtn = find(rootView, "start_class_btn");
    if (startClassBtn == null) {
      throw missing(rootView, "start_class_btn");
    }
    TextView beautyTv = find(rootView, "beauty_tv");
    if (beautyTv == null) {
      throw missing(rootView, "beauty_tv");
    }
    TextView cameraSettingTv = find(rootView, "camera_setting_tv");
    if (cameraSettingTv == null) {
      throw missing(rootView, "camera_setting_tv");
    }
    LPCameraView cameraView = find(rootView, "camera_view");
    if (cameraView == null) {
      throw missing(rootView, "camera_view");
    }
    return new BjyFragmentVideoPreviewBinding((LinearLayout) rootView, startClassBtn, beautyTv, cameraSettingTv, cameraView);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  /**
   * Gives the bare id name, such as camera_view; a generated binding gives the full resource name,
   * package and type included.
   */
  private static NullPointerException missing(View root, String name) {
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
