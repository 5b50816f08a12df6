/*
 * Binds the activity_wx_bind_mobile layout under a LinearLayout root. It gives typed access to a
 * confirm Button, two AppCompatEditText fields for code and mobile, a TopBarView and a get-code
 * TextView. The inflate overloads produce the tree and delegate to bind. bind checks the five ids
 * in a fixed order and constructs the binding only when all are present.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityWxBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button wxBindBtnConfirm;

  @NonNull
  public final AppCompatEditText wxBindEtCode;

  @NonNull
  public final AppCompatEditText wxBindEtMobile;

  @NonNull
  public final TopBarView wxBindTopBar;

  @NonNull
  public final TextView wxBindTvGetCode;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityWxBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button wxBindBtnConfirm, @NonNull AppCompatEditText wxBindEtCode,
      @NonNull AppCompatEditText wxBindEtMobile, @NonNull TopBarView wxBindTopBar,
      @NonNull TextView wxBindTvGetCode) {
    this.rootView = rootView;
    this.wxBindBtnConfirm = wxBindBtnConfirm;
    this.wxBindEtCode = wxBindEtCode;
    this.wxBindEtMobile = wxBindEtMobile;
    this.wxBindTopBar = wxBindTopBar;
    this.wxBindTvGetCode = wxBindTvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflated root, not parent, is returned to bind. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_wx_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if
    // wx_bind_et_code is absent, the button is found, id becomes wx_bind_et_code, and the message
    // names that entry.
    missingId: {
      id = R.id.wx_bind_btn_confirm;
      Button wxBindBtnConfirm = rootView.findViewById(id);
      if (wxBindBtnConfirm == null) {
        break missingId;
      }

      id = R.id.wx_bind_et_code;
      AppCompatEditText wxBindEtCode = rootView.findViewById(id);
      if (wxBindEtCode == null) {
        break missingId;
      }

      id = R.id.wx_bind_et_mobile;
      AppCompatEditText wxBindEtMobile = rootView.findViewById(id);
      if (wxBindEtMobile == null) {
        break missingId;
      }

      id = R.id.wx_bind_top_bar;
      TopBarView wxBindTopBar = rootView.findViewById(id);
      if (wxBindTopBar == null) {
        break missingId;
      }

      id = R.id.wx_bind_tv_get_code;
      TextView wxBindTvGetCode = rootView.findViewById(id);
      if (wxBindTvGetCode == null) {
        break missingId;
      }

      return new ActivityWxBindMobileBinding((LinearLayout) rootView, wxBindBtnConfirm,
          wxBindEtCode, wxBindEtMobile, wxBindTopBar, wxBindTvGetCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
