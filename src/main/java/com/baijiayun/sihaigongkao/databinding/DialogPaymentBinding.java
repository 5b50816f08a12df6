/*
 * Binds the dialog_payment layout: a ConstraintLayout root holding two LinearLayouts, two
 * ImageViews, four TextViews and a plain View. inflate creates the tree and bind runs nine ordered
 * lookups, building the binding only when all succeed and otherwise throwing with the first
 * missing id's name. The binding itself sets no listeners or text; callers work through the public
 * fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivWechatSelect;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRights;

  /**
   * vLine is typed as plain View, so any view class carrying the v_line id satisfies bind.
   */
  @NonNull
  public final View vLine;

  private DialogPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWechatSelect,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat, @NonNull TextView tvConfirm,
      @NonNull TextView tvPrice, @NonNull TextView tvPro, @NonNull TextView tvRights,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWechatSelect = ivWechatSelect;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvPro = tvPro;
    this.tvRights = tvRights;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts. The
    // caller's attachToParent flag is honoured separately with addView, which throws on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = rootView.findViewById(R.id.iv_alipay_select);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select;
      ImageView ivWechatSelect = rootView.findViewById(R.id.iv_wechat_select);
      if (ivWechatSelect == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(R.id.ll_alipay);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(R.id.ll_wechat);
      if (llWechat == null) {
        break missingId;
      }

      // tv_confirm comes from com.baijiayun.live.ui.R, the only id in this method not taken from
      // this app's R class.
      id = com.baijiayun.live.ui.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(com.baijiayun.live.ui.R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(R.id.tv_pro);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(R.id.tv_rights);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nine views exist; a root of any type other than ConstraintLayout
      // throws ClassCastException at the cast.
      return new DialogPaymentBinding((ConstraintLayout) rootView, ivAlipaySelect, ivWechatSelect,
          llAlipay, llWechat, tvConfirm, tvPrice, tvPro, tvRights, vLine);
    }
    // For example, if iv_alipay_select and ll_wechat are both absent, the first check breaks with
    // id equal to R.id.iv_alipay_select, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
