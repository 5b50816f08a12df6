/*
 * Binds the views of the activity_score_order layout to typed, final fields, so callers reach each
 * view without doing their own lookups. A caller gets an instance from inflate, which builds the
 * layout and passes its root to bind, or from bind directly when the layout already exists. bind
 * searches the root for all sixteen views in a fixed order and stops at the first one it cannot
 * find. It builds the object only when every view is present, and the root must be a LinearLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityScoreOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which the ViewBinding interface requires; its type comes from
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final EditText etRemark;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, not a
   * container that holds them as children.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvUseScore;

  /**
   * Private, so every instance comes through bind, which passes only views it has already checked
   * for null; the fields are final and keep these references for the object's lifetime.
   */
  private ActivityScoreOrderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout clAddress, @NonNull EditText etRemark, @NonNull Group groupAddress,
      @NonNull ImageView ivGoodsPic, @NonNull TopBarView topBar, @NonNull TextView tvAction,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPhone, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvNoAddress, @NonNull TextView tvPro, @NonNull TextView tvRights,
      @NonNull TextView tvUseScore) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clAddress = clAddress;
    this.etRemark = etRemark;
    this.groupAddress = groupAddress;
    this.ivGoodsPic = ivGoodsPic;
    this.topBar = topBar;
    this.tvAction = tvAction;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressName = tvAddressName;
    this.tvAddressPhone = tvAddressPhone;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvNoAddress = tvNoAddress;
    this.tvPro = tvPro;
    this.tvRights = tvRights;
    this.tvUseScore = tvUseScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no parent to build layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches with addView below, so the parent is used
    // only to build the root's layout parameters; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_score_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only tv_goods_num is missing, the first eleven lookups succeed and the twelfth sets id to
   * R.id.tv_goods_num and breaks out, so the message names that view. When several views are
   * missing, only the earliest in this order is reported. A view with the right id but the wrong
   * class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityScoreOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = rootView.findViewById(id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.group_address;
      Group groupAddress = rootView.findViewById(id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = rootView.findViewById(id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_phone;
      TextView tvAddressPhone = rootView.findViewById(id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = rootView.findViewById(id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_use_score;
      TextView tvUseScore = rootView.findViewById(id);
      if (tvUseScore == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityScoreOrderBinding((LinearLayout) rootView, cl2, clAddress, etRemark,
          groupAddress, ivGoodsPic, topBar, tvAction, tvAddressDetail, tvAddressName,
          tvAddressPhone, tvGoodsName, tvGoodsNum, tvNoAddress, tvPro, tvRights, tvUseScore);
    }
    // getResourceName turns the int id into a name such as package:id/tv_goods_num for the
    // message, and throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
