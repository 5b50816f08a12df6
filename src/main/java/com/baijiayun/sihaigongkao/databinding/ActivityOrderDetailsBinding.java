/*
 * Gives typed access to the views of the activity_order_details layout under a LinearLayout root.
 * It holds twenty views: two FrameLayouts, an ImageView, three LinearLayouts, two RadioButtons, a
 * TopBarView and eleven TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind looks each view up by ID in a fixed order and stores them all in final fields through the
 * private constructor. A layout missing any one of these IDs makes bind throw rather than return.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view bind received, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAlipay;

  @NonNull
  public final FrameLayout flWechat;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llRecomm;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPaymant;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceRecomm;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private and only called from bind after all twenty lookups have succeeded, so every field is
   * non-null as the annotations state.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAlipay, @NonNull FrameLayout flWechat, @NonNull ImageView ivCourse,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llRecomm, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
      @NonNull TopBarView topBarView, @NonNull TextView tvCancel, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvPay, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPaymant, @NonNull TextView tvPrice, @NonNull TextView tvPriceRecomm,
      @NonNull TextView tvStatus) {
    // Each field is assigned once here and is final, so the binding cannot later be pointed at
    // different views.
    this.rootView = rootView;
    this.flAlipay = flAlipay;
    this.flWechat = flWechat;
    this.ivCourse = ivCourse;
    this.llBottom = llBottom;
    this.llCoupon = llCoupon;
    this.llRecomm = llRecomm;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.topBarView = topBarView;
    this.tvCancel = tvCancel;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvOrderInfo = tvOrderInfo;
    this.tvPay = tvPay;
    this.tvPayPrice = tvPayPrice;
    this.tvPaymant = tvPaymant;
    this.tvPrice = tvPrice;
    this.tvPriceRecomm = tvPriceRecomm;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the new LinearLayout, not the
    // parent. The view is added by hand just below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks out on null, so only the first missing view
    // is reported. Example: if tv_pay is absent, the lookups up to tv_order_info succeed, id
    // becomes R.id.tv_pay, findViewById returns null, and the exception names tv_pay. tv_pay_price
    // and later IDs are not checked, so a second missing view shows up only after the first is
    // restored.
    missingId: {
      id = R.id.fl_alipay;
      FrameLayout flAlipay = rootView.findViewById(id);
      if (flAlipay == null) {
        break missingId;
      }

      id = R.id.fl_wechat;
      FrameLayout flWechat = rootView.findViewById(id);
      if (flWechat == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = rootView.findViewById(id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_recomm;
      LinearLayout llRecomm = rootView.findViewById(id);
      if (llRecomm == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = rootView.findViewById(id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = rootView.findViewById(id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_paymant;
      TextView tvPaymant = rootView.findViewById(id);
      if (tvPaymant == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_recomm;
      TextView tvPriceRecomm = rootView.findViewById(id);
      if (tvPriceRecomm == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException after
      // all lookups have passed.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, flAlipay, flWechat, ivCourse,
          llBottom, llCoupon, llRecomm, rbAlipay, rbWechat, topBarView, tvCancel, tvCouponPrice,
          tvCourseName, tvCoursePrice, tvOrderInfo, tvPay, tvPayPrice, tvPaymant, tvPrice,
          tvPriceRecomm, tvStatus);
    }
    // getResourceName gives the ID in package:type/name form, for example ending in id/tv_pay.
    // That name is appended to the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
