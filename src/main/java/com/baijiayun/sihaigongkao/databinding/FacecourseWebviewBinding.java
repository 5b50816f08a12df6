/*
 * Gives typed access to the facecourse_webview layout, whose root is a NestedScrollView, and to
 * twelve views inside it: text views, a WebView, two LinearLayouts and a RecyclerView. Both
 * inflate overloads hand the inflated tree to bind. Bind finds each view by ID in declaration
 * order and returns a binding only when all twelve exist, otherwise it throws NullPointerException
 * naming the first one missing. The class only wires up references; content, adapters and web
 * settings are left to whoever holds the binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FacecourseWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView courseBuynum;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final WebView courseWb;

  @NonNull
  public final LinearLayout linCoupon;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final TextView tvCoupon1;

  @NonNull
  public final TextView tvCoupon2;

  @NonNull
  public final TextView tvCouponCard;

  private FacecourseWebviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull TextView courseBuynum, @NonNull TextView courseName, @NonNull TextView coursePrice,
      @NonNull TextView courseTime, @NonNull WebView courseWb, @NonNull LinearLayout linCoupon,
      @NonNull LinearLayout llTeacher, @NonNull RecyclerView rvTeacher,
      @NonNull TextView tvCoupon1, @NonNull TextView tvCoupon2, @NonNull TextView tvCouponCard) {
    this.rootView = rootView;
    this.address = address;
    this.courseBuynum = courseBuynum;
    this.courseName = courseName;
    this.coursePrice = coursePrice;
    this.courseTime = courseTime;
    this.courseWb = courseWb;
    this.linCoupon = linCoupon;
    this.llTeacher = llTeacher;
    this.rvTeacher = rvTeacher;
    this.tvCoupon1 = tvCoupon1;
    this.tvCoupon2 = tvCoupon2;
    this.tvCouponCard = tvCouponCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FacecourseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root carries no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacecourseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout, while a non-null parent still
    // supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.facecourse_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacecourseWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Leaving this block by break carries the failing ID in id. For example, if the five text
    // views are found but course_wb is missing, id holds R.id.course_wb and the exception names it
    // without searching the remaining six views.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.course_buynum;
      TextView courseBuynum = (TextView) rootView.findViewById(id);
      if (courseBuynum == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = (TextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = (TextView) rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = (TextView) rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_wb;
      WebView courseWb = (WebView) rootView.findViewById(id);
      if (courseWb == null) {
        break missingId;
      }

      id = R.id.lin_coupon;
      LinearLayout linCoupon = (LinearLayout) rootView.findViewById(id);
      if (linCoupon == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = (LinearLayout) rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.rv_teacher;
      RecyclerView rvTeacher = (RecyclerView) rootView.findViewById(id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_coupon_1;
      TextView tvCoupon1 = (TextView) rootView.findViewById(id);
      if (tvCoupon1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_2;
      TextView tvCoupon2 = (TextView) rootView.findViewById(id);
      if (tvCoupon2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_card;
      TextView tvCouponCard = (TextView) rootView.findViewById(id);
      if (tvCouponCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; a different root class
      // throws ClassCastException.
      return new FacecourseWebviewBinding((NestedScrollView) rootView, address, courseBuynum,
          courseName, coursePrice, courseTime, courseWb, linCoupon, llTeacher, rvTeacher,
          tvCoupon1, tvCoupon2, tvCouponCard);
    }
    // Converts the numeric ID to its package:type/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
