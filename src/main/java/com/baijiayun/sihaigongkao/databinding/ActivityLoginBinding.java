/*
 * Holds typed references to the login screen: a toolbar, a back image, hint and register texts,
 * and a FrameLayout container, all under a LinearLayout root. inflate builds the layout and passes
 * it to bind, which checks five IDs in a fixed order and constructs the holder only if all exist.
 * A missing view ends in an exception naming its resource ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

/**
 * <p>
 * 登录界面
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; bind is the only caller, and only after every lookup has returned a view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull FrameLayout loginContainer, @NonNull Toolbar toolbar, @NonNull TextView tvHint,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loginContainer = loginContainer;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, so parent contributes layout params only. When attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block, leaving id on the lookup that
    // failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = rootView.findViewById(id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, ivBack, loginContainer, toolbar,
          tvHint, tvRegister);
    }
    // For example, a layout with iv_back and login_container but no toolbar exits at the third
    // check, and the message names id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
