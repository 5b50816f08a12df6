/*
 * Binds the item_coupon layout, whose root is a RelativeLayout, to eleven typed fields. inflate
 * builds the tree and passes the root to bind, which looks up ten children by id in a fixed order
 * and takes the eleventh, linAll, to be the root itself. A failed lookup aborts with a
 * NullPointerException naming the id that returned null; otherwise the private constructor stores
 * all references in final fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivRule;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout linAll;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final TextView tvCondition;

  /**
   * Typed ImageView despite its prefix; bind casts the view found under tv_coupon_is_use to
   * ImageView, so any other class there throws ClassCastException.
   */
  @NonNull
  public final ImageView tvCouponIsUse;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvLq;

  @NonNull
  public final TextView tvRule;

  private ItemCouponBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivRule, @NonNull RelativeLayout linAll, @NonNull LinearLayout linLeft,
      @NonNull TextView tvCondition, @NonNull ImageView tvCouponIsUse,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvLq, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivRule = ivRule;
    this.linAll = linAll;
    this.linLeft = linLeft;
    this.tvCondition = tvCondition;
    this.tvCouponIsUse = tvCouponIsUse;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvLq = tvLq;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is the RelativeLayout root; a true
    // attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = (ImageView) rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      // No lookup or null check, and id is not updated: the root is already non-null, so a failure
      // after this point still reports the id of the lookup that returned null.
      RelativeLayout linAll = (RelativeLayout) rootView;

      // The checks stop at the first absent view, so a layout lacking both lin_left and tv_rule
      // reports only lin_left.
      id = R.id.lin_left;
      LinearLayout linLeft = (LinearLayout) rootView.findViewById(id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = (TextView) rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_is_use;
      ImageView tvCouponIsUse = (ImageView) rootView.findViewById(id);
      if (tvCouponIsUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = (TextView) rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = (TextView) rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_lq;
      TextView tvLq = (TextView) rootView.findViewById(id);
      if (tvLq == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // rootView receives the same RelativeLayout as linAll; a root of another type would already
      // have thrown ClassCastException at the linAll cast.
      return new ItemCouponBinding((RelativeLayout) rootView, checkBox, ivRule, linAll, linLeft,
          tvCondition, tvCouponIsUse, tvCouponName, tvCouponTime, tvDiscountAmount, tvLq, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
