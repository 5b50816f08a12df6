/*
 * Binds the activity_pay layout: inflate builds the view tree, and bind looks up six child views
 * by id and returns an instance whose fields point at them. The root view is exposed twice, as the
 * private rootView returned by getRoot and as the public activityPay field, and both are the same
 * object. A missing id ends the lookups and throws with that id's resource name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView, so the layout's root is also reachable under this name.
   */
  @NonNull
  public final RelativeLayout activityPay;

  @NonNull
  public final LinearLayout bottomRel;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView hjNumTv;

  @NonNull
  public final TextView hjTv;

  @NonNull
  public final TopBarView payTb;

  @NonNull
  public final TextView payTv;

  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityPay,
      @NonNull LinearLayout bottomRel, @NonNull TextView discount, @NonNull TextView hjNumTv,
      @NonNull TextView hjTv, @NonNull TopBarView payTb, @NonNull TextView payTv) {
    this.rootView = rootView;
    this.activityPay = activityPay;
    this.bottomRel = bottomRel;
    this.discount = discount;
    this.hjNumTv = hjNumTv;
    this.hjTv = hjTv;
    this.payTb = payTb;
    this.payTv = payTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    RelativeLayout activityPay = (RelativeLayout) rootView;

    int id;
    // Each failed lookup breaks out here with id still set to the absent view; for example, a
    // missing hj_tv leaves id at R.id.hj_tv after bottom_rel, discount and hj_num_tv were found,
    // and pay_tb and pay_tv are never checked.
    missingId: {
      id = R.id.bottom_rel;
      LinearLayout bottomRel = rootView.findViewById(id);
      if (bottomRel == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.hj_num_tv;
      TextView hjNumTv = rootView.findViewById(id);
      if (hjNumTv == null) {
        break missingId;
      }

      id = R.id.hj_tv;
      TextView hjTv = rootView.findViewById(id);
      if (hjTv == null) {
        break missingId;
      }

      id = R.id.pay_tb;
      TopBarView payTb = rootView.findViewById(id);
      if (payTb == null) {
        break missingId;
      }

      id = R.id.pay_tv;
      TextView payTv = rootView.findViewById(id);
      if (payTv == null) {
        break missingId;
      }

      return new ActivityPayBinding((RelativeLayout) rootView, activityPay, bottomRel, discount,
          hjNumTv, hjTv, payTb, payTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
