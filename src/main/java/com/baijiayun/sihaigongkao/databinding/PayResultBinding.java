/*
 * Binds the pay_result layout, rooted in a RelativeLayout, to two TextViews and a TopBarView held
 * in final fields. The inflate overloads build the tree and pass it to bind, which also works on
 * an existing tree. bind finds each child once and throws with the resource name of the first one
 * missing.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backResult;

  @NonNull
  public final TextView resultWx;

  @NonNull
  public final TopBarView wxTb;

  /**
   * Private; instances come only from bind, after all three lookups have succeeded.
   */
  private PayResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView backResult,
      @NonNull TextView resultWx, @NonNull TopBarView wxTb) {
    this.rootView = rootView;
    this.backResult = backResult;
    this.resultWx = resultWx;
    this.wxTb = wxTb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent guides LayoutParams only; with attachToParent true, a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run back_result, result_wx, then wx_tb; a break leaves id at the first one that
    // returned null.
    missingId: {
      id = R.id.back_result;
      TextView backResult = rootView.findViewById(id);
      if (backResult == null) {
        break missingId;
      }

      id = R.id.result_wx;
      TextView resultWx = rootView.findViewById(id);
      if (resultWx == null) {
        break missingId;
      }

      id = R.id.wx_tb;
      TopBarView wxTb = rootView.findViewById(id);
      if (wxTb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PayResultBinding((RelativeLayout) rootView, backResult, resultWx, wxTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
