/*
 * Binds the course_webview layout, whose NestedScrollView root contains course name, price, time
 * and info texts, a WebView, coupon rows and texts, a teacher section with a RecyclerView, an
 * old-price text and the xcg_ll layout. inflate creates the view and passes it to bind. bind looks
 * up all thirteen children by id in declaration order and stores them in final fields. A single
 * missing child aborts binding with a NullPointerException naming that child's id. The root cast
 * requires a NestedScrollView at the top of the layout.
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

public final class CourseWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView courseInfo;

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

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final LinearLayout xcgLl;

  private CourseWebviewBinding(@NonNull NestedScrollView rootView, @NonNull TextView courseInfo,
      @NonNull TextView courseName, @NonNull TextView coursePrice, @NonNull TextView courseTime,
      @NonNull WebView courseWb, @NonNull LinearLayout linCoupon, @NonNull LinearLayout llTeacher,
      @NonNull RecyclerView rvTeacher, @NonNull TextView tvCoupon1, @NonNull TextView tvCoupon2,
      @NonNull TextView tvCouponCard, @NonNull TextView tvOldPrice, @NonNull LinearLayout xcgLl) {
    this.rootView = rootView;
    this.courseInfo = courseInfo;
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
    this.tvOldPrice = tvOldPrice;
    this.xcgLl = xcgLl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the NestedScrollView, not the parent; when
    // attachToParent is true the parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.course_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup writes id before checking, so when several views are missing only the earliest
    // in this sequence is reported. For example, if tv_coupon_1 and xcg_ll are both absent, the
    // exception names tv_coupon_1.
    missingId: {
      id = R.id.course_info;
      TextView courseInfo = rootView.findViewById(id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_wb;
      // The WebView is handed over as found; this binding does no WebView setup of its own.
      WebView courseWb = rootView.findViewById(id);
      if (courseWb == null) {
        break missingId;
      }

      id = R.id.lin_coupon;
      LinearLayout linCoupon = rootView.findViewById(id);
      if (linCoupon == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.rv_teacher;
      // Only the RecyclerView reference is taken; its adapter and layout manager are left for the
      // caller.
      RecyclerView rvTeacher = rootView.findViewById(id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_coupon_1;
      TextView tvCoupon1 = rootView.findViewById(id);
      if (tvCoupon1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_2;
      TextView tvCoupon2 = rootView.findViewById(id);
      if (tvCoupon2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_card;
      TextView tvCouponCard = rootView.findViewById(id);
      if (tvCouponCard == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.xcg_ll;
      LinearLayout xcgLl = rootView.findViewById(id);
      if (xcgLl == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, so adding a view means updating the fields,
      // the lookup block and this call together.
      return new CourseWebviewBinding((NestedScrollView) rootView, courseInfo, courseName,
          coursePrice, courseTime, courseWb, linCoupon, llTeacher, rvTeacher, tvCoupon1, tvCoupon2,
          tvCouponCard, tvOldPrice, xcgLl);
    }
    // Resources resolves the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
