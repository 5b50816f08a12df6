/*
 * Binds the dialog_vip_pay_success layout: its ConstraintLayout root plus two ImageViews and a
 * TextView. The inflate overloads produce the tree and call bind, which fetches each child by id.
 * It builds the binding when all are present and otherwise throws NullPointerException naming the
 * first absent id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

/**
 * A view binding class for the layout `dialog_vip_pay_success.xml`.
 */
public final class DialogVipPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLook;

  private DialogVipPaySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull TextView tvLook) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.tvLook = tvLook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the checks, so an inflated tree lacking any of the three ids fails here rather
    // than later.
    return bind(root);
  }

  @NonNull
  public static DialogVipPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // This id comes from the R class of the com.baijiayun.live.ui package, not the app's own R.
      // The view in this layout must therefore carry that package's iv_close id for the lookup to
      // succeed.
      id = com.baijiayun.live.ui.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      return new DialogVipPaySuccessBinding((ConstraintLayout) rootView, iv1, ivClose, tvLook);
    }
    // Builds the message from the id that broke the block; for example, a missing tv_look yields a
    // message ending in tv_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
