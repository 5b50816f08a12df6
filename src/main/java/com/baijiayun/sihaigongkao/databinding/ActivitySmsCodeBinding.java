/*
 * Binds ten views of the activity_sms_code layout to final fields: three AppCompatEditText inputs,
 * a CheckBox, an ImageView, a Button, a TextView, a TextInputLayout, an appcompat Toolbar and a
 * title TextView. inflate builds the layout, attaches it manually only on request, and passes the
 * root to bind. bind searches for each id in a fixed order and throws a NullPointerException
 * naming the first one that is missing. It builds the binding only when all ten views exist under
 * a LinearLayout root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageView ivLookPwd;

  /**
   * The three input fields share the AppCompatEditText type, so callers tell them apart only by
   * field name and id.
   */
  @NonNull
  public final AppCompatEditText registAccount;

  @NonNull
  public final AppCompatEditText registPassword;

  @NonNull
  public final Button registSignInRegistBtn;

  /**
   * Typed as TextView rather than Button, so callers get only the TextView API for this view.
   */
  @NonNull
  public final TextView registSignInSmscodeBtn;

  @NonNull
  public final AppCompatEditText registSmscode;

  /**
   * A TextInputLayout wraps an edit field; this binding does not say which of the three inputs it
   * wraps.
   */
  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * This is the androidx.appcompat Toolbar, so the view with this id must be that class or a
   * subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after all ten lookups have passed their null checks; every
   * field is final and set exactly once here.
   */
  private ActivitySmsCodeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ImageView ivLookPwd, @NonNull AppCompatEditText registAccount,
      @NonNull AppCompatEditText registPassword, @NonNull Button registSignInRegistBtn,
      @NonNull TextView registSignInSmscodeBtn, @NonNull AppCompatEditText registSmscode,
      @NonNull TextInputLayout tilPhone, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.ivLookPwd = ivLookPwd;
    this.registAccount = registAccount;
    this.registPassword = registPassword;
    this.registSignInRegistBtn = registSignInRegistBtn;
    this.registSignInSmscodeBtn = registSignInSmscodeBtn;
    this.registSmscode = registSmscode;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a view tree
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, and with attachToParent true the
    // parent must be non-null or that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is cb_privacy, iv_lookPwd, regist_account, regist_password,
   * regist_sign_in_regist_btn, regist_sign_in_smscode_btn, regist_smscode, til_phone, toolbar,
   * tv_title. If only regist_smscode is absent, the seventh lookup sets id to R.id.regist_smscode
   * and breaks out, and the last three views are never searched for.
   */
  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      // The id mixes underscore and camel case and must match R.id.iv_lookPwd exactly.
      id = R.id.iv_lookPwd;
      ImageView ivLookPwd = rootView.findViewById(id);
      if (ivLookPwd == null) {
        break missingId;
      }

      id = R.id.regist_account;
      AppCompatEditText registAccount = rootView.findViewById(id);
      if (registAccount == null) {
        break missingId;
      }

      id = R.id.regist_password;
      AppCompatEditText registPassword = rootView.findViewById(id);
      if (registPassword == null) {
        break missingId;
      }

      id = R.id.regist_sign_in_regist_btn;
      Button registSignInRegistBtn = rootView.findViewById(id);
      if (registSignInRegistBtn == null) {
        break missingId;
      }

      id = R.id.regist_sign_in_smscode_btn;
      TextView registSignInSmscodeBtn = rootView.findViewById(id);
      if (registSignInSmscodeBtn == null) {
        break missingId;
      }

      id = R.id.regist_smscode;
      AppCompatEditText registSmscode = rootView.findViewById(id);
      if (registSmscode == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySmsCodeBinding((LinearLayout) rootView, cbPrivacy, ivLookPwd, registAccount,
          registPassword, registSignInRegistBtn, registSignInSmscodeBtn, registSmscode, tilPhone,
          toolbar, tvTitle);
    }
    // The id still holds the lookup that failed, because each step assigns id before searching;
    // getResourceName throws Resources.NotFoundException if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
