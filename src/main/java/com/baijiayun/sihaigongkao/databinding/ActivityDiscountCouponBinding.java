/*
 * Binds the activity_discount_coupon layout: a LinearLayout root holding a ViewPager for coupon
 * pages, a MagicIndicator and a TopBarView. inflate creates the tree from the layout resource and
 * delegates to bind, and bind can also be called on an existing tree. bind resolves the three
 * children in a fixed order, coupon_page, then indicator, then top_bar, and builds the binding
 * only when all three are found. Otherwise it throws a NullPointerException that names the first
 * missing id.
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

public final class ActivityDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager couponPage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TopBarView topBar;

  private ActivityDiscountCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager couponPage, @NonNull MagicIndicator indicator,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.couponPage = couponPage;
    this.indicator = indicator;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters; attachment is done
    // separately below when requested.
    View root = inflater.inflate(R.layout.activity_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountCouponBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first failure, so if both indicator and top_bar are
    // absent, only indicator is reported.
    missingId: {
      id = R.id.coupon_page;
      ViewPager couponPage = rootView.findViewById(id);
      if (couponPage == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the child views were already
      // type-checked when they were assigned from findViewById.
      return new ActivityDiscountCouponBinding((LinearLayout) rootView, couponPage, indicator,
          topBar);
    }
    // id still holds the value set just before the failed lookup, and that value is converted here
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
