/*
 * Binds seven views of the activity_score_pay_history_details layout to final fields: one
 * ImageView, a TopBarView and five TextViews. inflate builds the layout, attaches it manually only
 * when asked, and passes the root to bind. bind fills the fields only after every lookup has
 * returned a view, and otherwise throws a NullPointerException naming the first missing id. The
 * class sets no text or images; callers fill the views through the public fields.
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
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityScorePayHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so callers cannot build a binding from unchecked views; each argument comes from a
   * lookup in bind that has already passed its null check.
   */
  private ActivityScorePayHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoods, @NonNull TopBarView topBar, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.topBar = topBar;
    this.tvAddressInfo = tvAddressInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvOrderInfo = tvOrderInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScorePayHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScorePayHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the root is added only once, by addView
    // below; a true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_score_pay_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_goods, top_bar, tv_address_info, tv_goods_name, tv_goods_price,
   * tv_order_info, tv_status. If tv_order_info and tv_status are both absent, id is
   * R.id.tv_order_info when the block exits, so the error names only that view.
   */
  @NonNull
  public static ActivityScorePayHistoryDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = rootView.findViewById(id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root cast throws ClassCastException for any
      // root that is not a LinearLayout.
      return new ActivityScorePayHistoryDetailsBinding((LinearLayout) rootView, ivGoods, topBar,
          tvAddressInfo, tvGoodsName, tvGoodsPrice, tvOrderInfo, tvStatus);
    }
    // The id still holds the failed lookup, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
