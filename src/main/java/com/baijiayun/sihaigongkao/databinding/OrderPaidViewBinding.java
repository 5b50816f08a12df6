/*
 * Holds typed references to the children of the order_paid_view layout, whose root is a
 * LinearLayout with seven TextViews and one ImageView. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * resolves every child once, so later code reads these fields instead of calling findViewById
 * again. All references are final, so a binding stays tied to the single view tree it was built
 * from.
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

public final class OrderPaidViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView orderPayState;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final ImageView orderSrc;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTitle;

  /**
   * Private, so every instance comes from bind, which has already rejected null children before
   * calling it.
   */
  private OrderPaidViewBinding(@NonNull LinearLayout rootView, @NonNull TextView buyTv,
      @NonNull TextView orderId, @NonNull TextView orderInfo, @NonNull TextView orderPayState,
      @NonNull TextView orderPrice, @NonNull ImageView orderSrc, @NonNull TextView orderState,
      @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.buyTv = buyTv;
    this.orderId = orderId;
    this.orderInfo = orderInfo;
    this.orderPayState = orderPayState;
    this.orderPrice = orderPrice;
    this.orderSrc = orderSrc;
    this.orderState = orderState;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaidViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no LayoutParams from its XML layout attributes
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaidViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's LayoutParams are built for it, but attaching is
    // left to the code below so the inflated view, not the parent, is returned. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_paid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaidViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. With both order_id
    // and order_title absent, the search stops at order_id because it is checked second, so that
    // is the name reported.
    missingId: {
      id = R.id.buy_tv;
      TextView buyTv = rootView.findViewById(id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_info;
      TextView orderInfo = rootView.findViewById(id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_pay_state;
      TextView orderPayState = rootView.findViewById(id);
      if (orderPayState == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_src;
      ImageView orderSrc = rootView.findViewById(id);
      if (orderSrc == null) {
        break missingId;
      }

      id = R.id.order_state;
      TextView orderState = rootView.findViewById(id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new OrderPaidViewBinding((LinearLayout) rootView, buyTv, orderId, orderInfo,
          orderPayState, orderPrice, orderSrc, orderState, orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
