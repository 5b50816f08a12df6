/*
 * Holds typed references to the views of the activity_expounding_list layout, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and end in bind. A
 * view that is already inflated can also go straight to bind. bind resolves every required child
 * by ID once and hands them all to the private constructor. It fails with a single exception
 * naming the first ID it could not find, so a returned binding never holds a null view. The root
 * must be a LinearLayout, and getRoot returns that same object.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityExpoundingListBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and exposed only through getRoot; bind fills
   * it from the same view it searches.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the very same object as rootView, because bind casts the root itself into this field
   * rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout activityEssayTest;

  @NonNull
  public final TopBarView essayTb1;

  @NonNull
  public final FrameLayout flEmptyView;

  @NonNull
  public final ImageView imgSelectProvince;

  @NonNull
  public final ImageView imgSelectYear;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final LinearLayout linSelectProvince;

  @NonNull
  public final LinearLayout linSelectYear;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvSelectProvince;

  @NonNull
  public final TextView tvSelectYear;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * by the time it is stored.
   */
  private ActivityExpoundingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEssayTest, @NonNull TopBarView essayTb1,
      @NonNull FrameLayout flEmptyView, @NonNull ImageView imgSelectProvince,
      @NonNull ImageView imgSelectYear, @NonNull ImageView ivImg, @NonNull LinearLayout linCenter,
      @NonNull LinearLayout linSelectProvince, @NonNull LinearLayout linSelectYear,
      @NonNull LinearLayout llTab, @NonNull ProgressWheel pbLoading, @NonNull RecyclerView rclList,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvEmptyMessage,
      @NonNull TextView tvSelectProvince, @NonNull TextView tvSelectYear) {
    this.rootView = rootView;
    this.activityEssayTest = activityEssayTest;
    this.essayTb1 = essayTb1;
    this.flEmptyView = flEmptyView;
    this.imgSelectProvince = imgSelectProvince;
    this.imgSelectYear = imgSelectYear;
    this.ivImg = ivImg;
    this.linCenter = linCenter;
    this.linSelectProvince = linSelectProvince;
    this.linSelectYear = linSelectYear;
    this.llTab = llTab;
    this.pbLoading = pbLoading;
    this.rclList = rclList;
    this.refresh = refresh;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvSelectProvince = tvSelectProvince;
    this.tvSelectYear = tvSelectYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpoundingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpoundingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout parameters for the root
    // and attaching is done by hand below. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_expounding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpoundingListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a break leaves the labelled block, it still
    // names the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException.
      LinearLayout activityEssayTest = (LinearLayout) rootView;

      id = R.id.essay_tb1;
      // findViewById searches the root and all its descendants; a null result means no view in the
      // tree carries this ID.
      TopBarView essayTb1 = rootView.findViewById(id);
      if (essayTb1 == null) {
        break missingId;
      }

      id = R.id.fl_empty_view;
      FrameLayout flEmptyView = rootView.findViewById(id);
      if (flEmptyView == null) {
        break missingId;
      }

      id = R.id.img_select_province;
      ImageView imgSelectProvince = rootView.findViewById(id);
      if (imgSelectProvince == null) {
        break missingId;
      }

      id = R.id.img_select_year;
      ImageView imgSelectYear = rootView.findViewById(id);
      if (imgSelectYear == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.lin_center;
      LinearLayout linCenter = rootView.findViewById(id);
      if (linCenter == null) {
        break missingId;
      }

      id = R.id.lin_select_province;
      LinearLayout linSelectProvince = rootView.findViewById(id);
      if (linSelectProvince == null) {
        break missingId;
      }

      id = R.id.lin_select_year;
      LinearLayout linSelectYear = rootView.findViewById(id);
      if (linSelectYear == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = rootView.findViewById(id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      TextView tvSelectProvince = rootView.findViewById(id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      id = R.id.tv_select_year;
      TextView tvSelectYear = rootView.findViewById(id);
      if (tvSelectYear == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is passed twice, as
      // rootView and as activityEssayTest.
      return new ActivityExpoundingListBinding((LinearLayout) rootView, activityEssayTest, essayTb1,
          flEmptyView, imgSelectProvince, imgSelectYear, ivImg, linCenter, linSelectProvince,
          linSelectYear, llTab, pbLoading, rclList, refresh, tvEmptyMessage, tvSelectProvince,
          tvSelectYear);
    }
    // Checks stop at the first null, so only one missing ID is ever reported. If both
    // fl_empty_view and tv_select_year were absent, the message would name fl_empty_view, the
    // earlier check. getResourceName turns the int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
