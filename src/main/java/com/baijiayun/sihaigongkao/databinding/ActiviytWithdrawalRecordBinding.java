/*
 * Binds the activiyt_withdrawal_record layout, exposing a TopBarView, a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * looks up the three ids in order and, instead of returning a binding, throws a
 * NullPointerException naming the first absent one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActiviytWithdrawalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView aboutTb;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActiviytWithdrawalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView aboutTb, @NonNull RecyclerView rclList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.aboutTb = aboutTb;
    this.rclList = rclList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviytWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviytWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the call return the inflated root itself, while parent still shapes its
    // layout params. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activiyt_withdrawal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviytWithdrawalRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id of the view not found. If
    // rcl_list is absent, about_tb was already found and smart_refresh is never looked up.
    missingId: {
      id = R.id.about_tb;
      TopBarView aboutTb = rootView.findViewById(id);
      if (aboutTb == null) {
        break missingId;
      }

      id = R.id.rcl_list;
      RecyclerView rclList = rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The bound root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActiviytWithdrawalRecordBinding((LinearLayout) rootView, aboutTb, rclList,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
