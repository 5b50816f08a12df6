/*
 * Wraps the inflated activity_course_refund layout in an object that holds typed, final references
 * to its root and ten child views, so callers use fields instead of repeated lookups. Control runs
 * from the one-argument inflate into the three-argument inflate, which inflates the layout and may
 * attach it to a parent, then into bind, which resolves each view by ID and passes them all to the
 * private constructor. A binding reflects exactly one inflated tree. If any lookup fails, bind
 * throws rather than return a partly filled binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityCourseRefundBinding implements ViewBinding {
  /**
   * Holds the view that bind received, typed as LinearLayout because bind casts it; getRoot is the
   * only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivCourse;

  @NonNull
  public final LinearLayout llRemarkInfo;

  @NonNull
  public final RecyclerView rvUpload;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvMaxpic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every
   * argument.
   */
  private ActivityCourseRefundBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivCourse, @NonNull LinearLayout llRemarkInfo,
      @NonNull RecyclerView rvUpload, @NonNull TopBarView topBar, @NonNull TextView tv4,
      @NonNull TextView tvMaxpic, @NonNull TextView tvPrice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivCourse = ivCourse;
    this.llRemarkInfo = llRemarkInfo;
    this.rvUpload = rvUpload;
    this.topBar = topBar;
    this.tv4 = tv4;
    this.tvMaxpic = tvMaxpic;
    this.tvPrice = tvPrice;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent can still supply layout parameters, then
   * attaches by hand; this way bind always receives the layout's own root, not the parent that the
   * inflater would return when attaching.
   */
  @NonNull
  public static ActivityCourseRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_refund, parent, false);
    // With attachToParent true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this labeled block and skips the constructor,
    // with id left at the failing view; for example, if et_remark and iv_course are found but
    // ll_remark_info is not, the break runs while id is R.id.ll_remark_info.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(R.id.et_remark);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_course;
      ImageView ivCourse = rootView.findViewById(R.id.iv_course);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.ll_remark_info;
      LinearLayout llRemarkInfo = rootView.findViewById(R.id.ll_remark_info);
      if (llRemarkInfo == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RecyclerView rvUpload = rootView.findViewById(R.id.rv_upload);
      if (rvUpload == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(R.id.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_maxpic;
      TextView tvMaxpic = rootView.findViewById(R.id.tv_maxpic);
      if (tvMaxpic == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityCourseRefundBinding((LinearLayout) rootView, etRemark, ivCourse,
          llRemarkInfo, rvUpload, topBar, tv4, tvMaxpic, tvPrice, tvSubmit, tvTitle);
    }
    // Resolves the numeric ID to its resource name in package:type/entry form, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
