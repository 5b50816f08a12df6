/*
 * Binds the dialog_coupon_course layout into typed fields: a LinearLayout root with a close image,
 * two RecyclerViews and two TextView headers. inflate creates the tree, and bind resolves five ids
 * in order, throwing with the name of the first one that is absent. The close view's id is read
 * from the com.baijiayun.live.ui package; the other ids come from the app package.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DialogCouponCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rclCanReceiveCoupon;

  @NonNull
  public final RecyclerView rclCanUseCoupon;

  @NonNull
  public final TextView tvCanReceiveCoupon;

  @NonNull
  public final TextView tvCanUseCoupon;

  /**
   * Private. The two RecyclerView parameters share a type, as do the two TextView parameters, so
   * their order must match the call in bind or the fields swap silently.
   */
  private DialogCouponCourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rclCanReceiveCoupon, @NonNull RecyclerView rclCanUseCoupon,
      @NonNull TextView tvCanReceiveCoupon, @NonNull TextView tvCanUseCoupon) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rclCanReceiveCoupon = rclCanReceiveCoupon;
    this.rclCanUseCoupon = rclCanUseCoupon;
    this.tvCanReceiveCoupon = tvCanReceiveCoupon;
    this.tvCanUseCoupon = tvCanUseCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogCouponCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // This id constant comes from the com.baijiayun.live.ui package, so the close view in this
      // layout must use that id value.
      id = com.baijiayun.live.ui.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcl_can_receive_coupon;
      RecyclerView rclCanReceiveCoupon = rootView.findViewById(id);
      if (rclCanReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.rcl_can_use_coupon;
      RecyclerView rclCanUseCoupon = rootView.findViewById(id);
      if (rclCanUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_can_receive_coupon;
      TextView tvCanReceiveCoupon = rootView.findViewById(id);
      if (tvCanReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_can_use_coupon;
      TextView tvCanUseCoupon = rootView.findViewById(id);
      if (tvCanUseCoupon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type raises ClassCastException here.
      return new DialogCouponCourseBinding((LinearLayout) rootView, ivClose, rclCanReceiveCoupon,
          rclCanUseCoupon, tvCanReceiveCoupon, tvCanUseCoupon);
    }
    // Reached only after a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
