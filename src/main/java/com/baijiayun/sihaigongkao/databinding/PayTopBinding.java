/*
 * Holds typed references to the views of the pay_top layout, whose root is a ScrollView. An
 * instance comes only from inflate or bind. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds the twenty-seven child views by id, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. The result holds nothing but
 * these final references, so callers read and fill the text views, edit fields and radio buttons
 * directly through them and attach the tree through getRoot.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class PayTopBinding implements ViewBinding {
  /**
   * The layout root stays private and is exposed only through getRoot. bind casts the view it is
   * given to ScrollView, so a root of another type fails with a ClassCastException instead of
   * producing a binding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view whose id is the field name in lowerCamel form, for example
   * addAddress from R.id.add_address and isBzRel from R.id.isBz_rel. None is ever null, because
   * bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final RelativeLayout addressRL;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final RelativeLayout isBzRel;

  /**
   * This field is typed as LinearLayout although its id ends in rel. The assignment in bind casts
   * the found view, so the layout's is_coupon_rel view must be a LinearLayout or binding throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout isCouponRel;

  @NonNull
  public final RelativeLayout isNameRel;

  @NonNull
  public final RelativeLayout isPhoneRel;

  @NonNull
  public final TextView leftBz;

  @NonNull
  public final TextView leftCoupon;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftPhone;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RelativeLayout rlAddress;

  /**
   * The three shr fields are the only EditText views in this binding, so user input is read
   * through them.
   */
  @NonNull
  public final EditText shrBz;

  @NonNull
  public final EditText shrName;

  @NonNull
  public final EditText shrPhone;

  @NonNull
  public final RelativeLayout top1;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final RadioButton wxRb;

  @NonNull
  public final RelativeLayout wxRel;

  @NonNull
  public final RadioButton zfbRb;

  @NonNull
  public final RelativeLayout zfbRel;

  /**
   * The constructor is private so that bind, which has already checked every view, is the only
   * path to an instance. Many neighbouring parameters share a type, so the argument order in
   * bind's call is the only thing that puts each view into the right field.
   */
  private PayTopBinding(@NonNull ScrollView rootView, @NonNull TextView add,
      @NonNull TextView addAddress, @NonNull ImageView addImg, @NonNull RelativeLayout addressRL,
      @NonNull TextView courseName, @NonNull RelativeLayout isBzRel,
      @NonNull LinearLayout isCouponRel, @NonNull RelativeLayout isNameRel,
      @NonNull RelativeLayout isPhoneRel, @NonNull TextView leftBz, @NonNull TextView leftCoupon,
      @NonNull TextView leftName, @NonNull TextView leftPhone, @NonNull LinearLayout llPayment,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RelativeLayout rlAddress,
      @NonNull EditText shrBz, @NonNull EditText shrName, @NonNull EditText shrPhone,
      @NonNull RelativeLayout top1, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvOrderTip, @NonNull RadioButton wxRb, @NonNull RelativeLayout wxRel,
      @NonNull RadioButton zfbRb, @NonNull RelativeLayout zfbRel) {
    this.rootView = rootView;
    this.add = add;
    this.addAddress = addAddress;
    this.addImg = addImg;
    this.addressRL = addressRL;
    this.courseName = courseName;
    this.isBzRel = isBzRel;
    this.isCouponRel = isCouponRel;
    this.isNameRel = isNameRel;
    this.isPhoneRel = isPhoneRel;
    this.leftBz = leftBz;
    this.leftCoupon = leftCoupon;
    this.leftName = leftName;
    this.leftPhone = leftPhone;
    this.llPayment = llPayment;
    this.name = name;
    this.phone = phone;
    this.rlAddress = rlAddress;
    this.shrBz = shrBz;
    this.shrName = shrName;
    this.shrPhone = shrPhone;
    this.top1 = top1;
    this.tvCouponAmount = tvCouponAmount;
    this.tvOrderTip = tvOrderTip;
    this.wxRb = wxRb;
    this.wxRel = wxRel;
    this.zfbRb = zfbRb;
    this.zfbRel = zfbRel;
  }

  /**
   * The child fields are on screen only once the caller attaches this root, for example with
   * setContentView or by adding it to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater generates no layout params for the root and attaches it nowhere.
   */
  @NonNull
  public static PayTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This always passes false, even when attaching. With false the inflater returns the layout
    // root itself, whereas true would return parent, and bind must receive the root. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.pay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still set to
    // the missing view. Lookups run in field order, so if both add and top1 are absent, only add
    // is reported.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_address;
      TextView addAddress = rootView.findViewById(id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addImg;
      ImageView addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.addressRL;
      RelativeLayout addressRL = rootView.findViewById(id);
      if (addressRL == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.isBz_rel;
      RelativeLayout isBzRel = rootView.findViewById(id);
      if (isBzRel == null) {
        break missingId;
      }

      id = R.id.is_coupon_rel;
      LinearLayout isCouponRel = rootView.findViewById(id);
      if (isCouponRel == null) {
        break missingId;
      }

      id = R.id.isName_rel;
      RelativeLayout isNameRel = rootView.findViewById(id);
      if (isNameRel == null) {
        break missingId;
      }

      id = R.id.isPhone_rel;
      RelativeLayout isPhoneRel = rootView.findViewById(id);
      if (isPhoneRel == null) {
        break missingId;
      }

      id = R.id.left_bz;
      TextView leftBz = rootView.findViewById(id);
      if (leftBz == null) {
        break missingId;
      }

      id = R.id.left_coupon;
      TextView leftCoupon = rootView.findViewById(id);
      if (leftCoupon == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = rootView.findViewById(id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.left_phone;
      TextView leftPhone = rootView.findViewById(id);
      if (leftPhone == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = rootView.findViewById(id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.shrBz;
      EditText shrBz = rootView.findViewById(id);
      if (shrBz == null) {
        break missingId;
      }

      id = R.id.shrName;
      EditText shrName = rootView.findViewById(id);
      if (shrName == null) {
        break missingId;
      }

      id = R.id.shrPhone;
      EditText shrPhone = rootView.findViewById(id);
      if (shrPhone == null) {
        break missingId;
      }

      id = R.id.top1;
      RelativeLayout top1 = rootView.findViewById(id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = rootView.findViewById(id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.wx_rb;
      RadioButton wxRb = rootView.findViewById(id);
      if (wxRb == null) {
        break missingId;
      }

      id = R.id.wx_rel;
      RelativeLayout wxRel = rootView.findViewById(id);
      if (wxRel == null) {
        break missingId;
      }

      id = R.id.zfb_rb;
      RadioButton zfbRb = rootView.findViewById(id);
      if (zfbRb == null) {
        break missingId;
      }

      id = R.id.zfb_rel;
      RelativeLayout zfbRel = rootView.findViewById(id);
      if (zfbRel == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new PayTopBinding((ScrollView) rootView, add, addAddress, addImg, addressRL,
          courseName, isBzRel, isCouponRel, isNameRel, isPhoneRel, leftBz, leftCoupon, leftName,
          leftPhone, llPayment, name, phone, rlAddress, shrBz, shrName, shrPhone, top1,
          tvCouponAmount, tvOrderTip, wxRb, wxRel, zfbRb, zfbRel);
    }
    // getResourceName turns the integer into the form package:type/entry. A missing addImg, for
    // example, gives a message ending in id/addImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate and bind never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
