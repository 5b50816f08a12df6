/*
 * Holds typed references to the ten required views of the fragment_login_account layout under a
 * LinearLayout root: two AppCompatEditTexts, two TextInputLayouts, a Button, a CheckBox, two
 * ImageViews and two TextViews. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind checks the children one by one in declaration order and creates
 * the holder only when all ten exist. A missing child ends the block early, and its id is turned
 * into a NullPointerException message instead of leaving a null field.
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

public final class FragmentLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes a non-null value for
   * every field.
   */
  private FragmentLoginAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbPrivacy, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatEditText etPassword, @NonNull ImageView ivPassword,
      @NonNull ImageView ivWxLogin, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvCode,
      @NonNull TextView tvForgetPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPrivacy = cbPrivacy;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivPassword = ivPassword;
    this.ivWxLogin = ivWxLogin;
    this.tilPassword = tilPassword;
    this.tilPhone = tilPhone;
    this.tvCode = tvCode;
    this.tvForgetPassword = tvForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays outside the inflater call because with attach set to true the call would
    // return the parent, not the root bind needs.
    View root = inflater.inflate(R.layout.fragment_login_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAccountBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried, so after a break it names the first
    // missing view. Example: if only til_password is absent, the first six lookups succeed, the
    // seventh breaks, and the error names til_password.
    int id;
    missingId: {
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

      id = R.id.et_account;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = rootView.findViewById(id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.til_password;
      // The lookup result is assigned to TextInputLayout, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed; any other root type
      // throws here.
      return new FragmentLoginAccountBinding((LinearLayout) rootView, btnLogin, cbPrivacy,
          etAccount, etPassword, ivPassword, ivWxLogin, tilPassword, tilPhone, tvCode,
          tvForgetPassword);
    }
    // Reached only by a break from the block above; getResourceName gives the package:id/name form
    // of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
