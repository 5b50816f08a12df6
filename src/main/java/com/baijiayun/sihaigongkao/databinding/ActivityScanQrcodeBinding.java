/*
 * Turns the layout R.layout.activity_scan_qrcode, rooted at a RelativeLayout, into a holder with
 * typed references to an ImageView, a Toolbar, two TextViews and a ZXingView. inflate builds the
 * tree and passes it to bind. bind checks five ids in order and throws NullPointerException naming
 * the first one absent. Otherwise it returns the filled holder, and getRoot gives back the
 * RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.baijiayun.sihaigongkao.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenlight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final ZXingView zxingview;

  private ActivityScanQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenlight, @NonNull Toolbar toolbar, @NonNull TextView tvBack,
      @NonNull TextView tvPhoto, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivOpenlight = ivOpenlight;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvPhoto = tvPhoto;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through addView below.
    // A null parent with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_openlight;
      // findViewById searches the root and its descendants and returns the first view carrying
      // this id. A second view with the same id later in the tree is never bound.
      ImageView ivOpenlight = rootView.findViewById(id);
      if (ivOpenlight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityScanQrcodeBinding((RelativeLayout) rootView, ivOpenlight, toolbar,
          tvBack, tvPhoto, zxingview);
    }
    // If several views are absent, only the first in lookup order is reported. If both
    // iv_openlight and zxingview are gone, the message names iv_openlight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
