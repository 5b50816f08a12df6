/*
 * Binds the dialog_employ_coupon layout: a close ImageView, a MagicIndicator, a ViewPager, a
 * LinearLayout and a TextView, all under a LinearLayout root. inflate creates the tree and bind
 * collects the views. linAll is not looked up because it is the root itself, so linAll and
 * getRoot() return the same object. Any absent child stops bind with a NullPointerException naming
 * that id.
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
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogEmployCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final LinearLayout linDismiss;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvDismis;

  @NonNull
  public final ViewPager vpCoupon;

  private DialogEmployCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linAll, @NonNull LinearLayout linDismiss,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvDismis,
      @NonNull ViewPager vpCoupon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linAll = linAll;
    this.linDismiss = linDismiss;
    this.magicIndicator = magicIndicator;
    this.tvDismis = tvDismis;
    this.vpCoupon = vpCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmployCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmployCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout's root. When
    // attachToParent is true the root is then added by hand, and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_employ_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmployCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The close icon's id constant is read from com.baijiayun.live.ui.R rather than this app's R
      // class. The error message for a missing close icon is resolved from that same constant.
      id = com.baijiayun.live.ui.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.baijiayun.live.ui.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The root is taken as linAll without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout linAll = (LinearLayout) rootView;

      id = R.id.lin_dismiss;
      LinearLayout linDismiss = rootView.findViewById(R.id.lin_dismiss);
      if (linDismiss == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_dismis;
      TextView tvDismis = rootView.findViewById(R.id.tv_dismis);
      if (tvDismis == null) {
        break missingId;
      }

      id = R.id.vp_coupon;
      ViewPager vpCoupon = rootView.findViewById(R.id.vp_coupon);
      if (vpCoupon == null) {
        break missingId;
      }

      return new DialogEmployCouponBinding((LinearLayout) rootView, ivClose, linAll, linDismiss,
          magicIndicator, tvDismis, vpCoupon);
    }
    // If every earlier view is present but vp_coupon is missing, id was last set to
    // R.id.vp_coupon, so the message names vp_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
