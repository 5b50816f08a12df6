/*
 * Collects typed references to the views of the activity_forget_password layout. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind; both paths end
 * in bind. bind checks twelve required children one after another and throws on the first that is
 * missing. On success it builds an instance whose fields are all non-null. The root must be a
 * LinearLayout and doubles as the activityForgetPassword field.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final LinearLayout activityForgetPassword;

  /**
   * Declared as AppCompatEditText, so the view under this ID must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText forgetAccount;

  @NonNull
  public final AppCompatEditText forgetAginpwd;

  @NonNull
  public final AppCompatEditText forgetResetpwd;

  @NonNull
  public final Button forgetSignInFinishBt;

  @NonNull
  public final AppCompatEditText forgetSmscode;

  @NonNull
  public final TextView forgetSmscodeget;

  @NonNull
  public final ImageView ivLookPwd;

  @NonNull
  public final ImageView ivLookPwd2;

  /**
   * The two TextInputLayout fields and the two look-password image fields are bound separately;
   * bind requires all four to exist.
   */
  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPassword2;

  /**
   * The androidx appcompat Toolbar, as imported, not the framework Toolbar class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is set exactly
   * once to a non-null value.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityForgetPassword, @NonNull AppCompatEditText forgetAccount,
      @NonNull AppCompatEditText forgetAginpwd, @NonNull AppCompatEditText forgetResetpwd,
      @NonNull Button forgetSignInFinishBt, @NonNull AppCompatEditText forgetSmscode,
      @NonNull TextView forgetSmscodeget, @NonNull ImageView ivLookPwd,
      @NonNull ImageView ivLookPwd2, @NonNull TextInputLayout tilPassword,
      @NonNull TextInputLayout tilPassword2, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityForgetPassword = activityForgetPassword;
    this.forgetAccount = forgetAccount;
    this.forgetAginpwd = forgetAginpwd;
    this.forgetResetpwd = forgetResetpwd;
    this.forgetSignInFinishBt = forgetSignInFinishBt;
    this.forgetSmscode = forgetSmscode;
    this.forgetSmscodeget = forgetSmscodeget;
    this.ivLookPwd = ivLookPwd;
    this.ivLookPwd2 = ivLookPwd2;
    this.tilPassword = tilPassword;
    this.tilPassword2 = tilPassword2;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, using the parent only for layout parameters. Attaching happens by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that failed.
    int id;
    missingId: {
      // Fails with ClassCastException up front if the root is some other kind of view.
      LinearLayout activityForgetPassword = (LinearLayout) rootView;

      id = R.id.forget_account;
      // findViewById is generic and is cast to the declared type at assignment, so a view with
      // this ID but an incompatible class throws ClassCastException rather than producing null.
      AppCompatEditText forgetAccount = rootView.findViewById(id);
      if (forgetAccount == null) {
        break missingId;
      }

      id = R.id.forget_aginpwd;
      AppCompatEditText forgetAginpwd = rootView.findViewById(id);
      if (forgetAginpwd == null) {
        break missingId;
      }

      id = R.id.forget_resetpwd;
      AppCompatEditText forgetResetpwd = rootView.findViewById(id);
      if (forgetResetpwd == null) {
        break missingId;
      }

      id = R.id.forget_sign_in_finish_bt;
      Button forgetSignInFinishBt = rootView.findViewById(id);
      if (forgetSignInFinishBt == null) {
        break missingId;
      }

      id = R.id.forget_smscode;
      AppCompatEditText forgetSmscode = rootView.findViewById(id);
      if (forgetSmscode == null) {
        break missingId;
      }

      id = R.id.forget_smscodeget;
      TextView forgetSmscodeget = rootView.findViewById(id);
      if (forgetSmscodeget == null) {
        break missingId;
      }

      id = R.id.iv_lookPwd;
      ImageView ivLookPwd = rootView.findViewById(id);
      if (ivLookPwd == null) {
        break missingId;
      }

      id = R.id.iv_lookPwd2;
      ImageView ivLookPwd2 = rootView.findViewById(id);
      if (ivLookPwd2 == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_password2;
      TextInputLayout tilPassword2 = rootView.findViewById(id);
      if (tilPassword2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under this ID must be an androidx Toolbar, for the same cast reason as the edit
      // fields.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point; the root is passed both as rootView and
      // as activityForgetPassword.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, activityForgetPassword,
          forgetAccount, forgetAginpwd, forgetResetpwd, forgetSignInFinishBt, forgetSmscode,
          forgetSmscodeget, ivLookPwd, ivLookPwd2, tilPassword, tilPassword2, toolbar, tvTitle);
    }
    // Only the first missing ID is named, because the block is left at the first null and later
    // views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
