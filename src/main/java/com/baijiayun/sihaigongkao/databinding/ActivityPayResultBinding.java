/*
 * Binds the activity_pay_result layout, whose root is a LinearLayout, to an object that exposes
 * fourteen of its descendant views through final fields. Inflation hands off to bind, which checks
 * the ids in a fixed order from fl_top to tv_wxno and builds the instance only if every lookup
 * returns a view. The first lookup that returns null decides the error: id still holds that view's
 * id, and its resource name goes into the thrown NullPointerException.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and assigned only in the constructor, so a binding's view references
   * never change after bind returns.
   */
  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddWx;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLongPress;

  @NonNull
  public final TextView tvQrcodeMsg;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultInfo;

  @NonNull
  public final TextView tvTopRight;

  @NonNull
  public final TextView tvWxno;

  /**
   * Private; instances come only from bind, after every argument passed its null check.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView icBack, @NonNull ImageView ivQrcode, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull TextView tvAddWx,
      @NonNull TextView tvCourseName, @NonNull TextView tvLongPress, @NonNull TextView tvQrcodeMsg,
      @NonNull TextView tvResult, @NonNull TextView tvResultInfo, @NonNull TextView tvTopRight,
      @NonNull TextView tvWxno) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.icBack = icBack;
    this.ivQrcode = ivQrcode;
    this.ivStatus = ivStatus;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.tvAddWx = tvAddWx;
    this.tvCourseName = tvCourseName;
    this.tvLongPress = tvLongPress;
    this.tvQrcodeMsg = tvQrcodeMsg;
    this.tvResult = tvResult;
    this.tvResultInfo = tvResultInfo;
    this.tvTopRight = tvTopRight;
    this.tvWxno = tvWxno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent still shapes the root's layout
    // parameters, and the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report exactly which view was
    // absent.
    int id;
    // Breaking out of this block skips the return and lands on the exception, so a partly filled
    // binding is never created.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = rootView.findViewById(id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_add_wx;
      TextView tvAddWx = rootView.findViewById(id);
      if (tvAddWx == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_long_press;
      TextView tvLongPress = rootView.findViewById(id);
      if (tvLongPress == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_msg;
      TextView tvQrcodeMsg = rootView.findViewById(id);
      if (tvQrcodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_info;
      TextView tvResultInfo = rootView.findViewById(id);
      if (tvResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = rootView.findViewById(id);
      if (tvTopRight == null) {
        break missingId;
      }

      id = R.id.tv_wxno;
      TextView tvWxno = rootView.findViewById(id);
      if (tvWxno == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, flTop, icBack, ivQrcode,
          ivStatus, llTop, rlTop, tvAddWx, tvCourseName, tvLongPress, tvQrcodeMsg, tvResult,
          tvResultInfo, tvTopRight, tvWxno);
    }
    // Example: with ll_top absent, the lookups stop after fl_top, ic_back, iv_qrcode and
    // iv_status, id equals R.id.ll_top, and the message ends with that id's full resource name;
    // the views after it are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
