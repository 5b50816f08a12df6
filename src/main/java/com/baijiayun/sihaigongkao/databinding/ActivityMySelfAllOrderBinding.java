/*
 * Gives typed access to the views of the activity_my_self_all_order layout: a MagicIndicator, a
 * ViewPager and a TopBarView under a LinearLayout root. Either inflate overload inflates the
 * layout and hands the new root to bind. bind finds the three views by ID and throws if any is
 * absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMySelfAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager orderPage;

  @NonNull
  public final TopBarView orderTb;

  private ActivityMySelfAllOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager orderPage,
      @NonNull TopBarView orderTb) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.orderPage = orderPage;
    this.orderTb = orderTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySelfAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySelfAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView does it afterwards, so root stays the
    // inflated view, which bind requires.
    View root = inflater.inflate(R.layout.activity_my_self_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySelfAllOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicator, order_page, order_tb. A null result jumps past the return with id set
    // to that view's ID.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.order_page;
      ViewPager orderPage = rootView.findViewById(id);
      if (orderPage == null) {
        break missingId;
      }

      id = R.id.order_tb;
      TopBarView orderTb = rootView.findViewById(id);
      if (orderTb == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMySelfAllOrderBinding((LinearLayout) rootView, indicator, orderPage,
          orderTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
