/*
 * Holds typed references to the nine required views of the fragment_login_phone layout under a
 * LinearLayout root: two AppCompatEditTexts, two TextInputLayouts, a Button, a CheckBox, an
 * ImageView and two TextViews. inflate creates the tree, optionally adds it to a parent, then
 * calls bind. bind resolves each child by id in declaration order and returns the holder only when
 * all nine are present, otherwise it throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPassword;

  /**
   * Private; instances come only from bind, after every field has been found.
   */
  private FragmentLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbPrivacy, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull ImageView ivWxLogin,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvGetCode, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivWxLogin = ivWxLogin;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvGetCode = tvGetCode;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the call returns this layout's root; a separate addView does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves the id that failed. Example: with tv_getCode
    // and tv_password both absent, eight lookups run, the eighth breaks, and the message names
    // tv_getCode.
    int id;
    missingId: {
      // Several ids here (btn_login, cb_privacy, iv_wx_login, til_password, til_phone) are also
      // used by the account login layout; each bind searches only under its own root, so the two
      // holders never share views.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      // The lookup uses the mixed-case id tv_getCode, which differs from the field name tvGetCode.
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all nine children are found.
      return new FragmentLoginPhoneBinding((LinearLayout) rootView, btnLogin, cbPrivacy, etCode,
          etPhone, ivWxLogin, tilPassword, tilPhone, tvGetCode, tvPassword);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
