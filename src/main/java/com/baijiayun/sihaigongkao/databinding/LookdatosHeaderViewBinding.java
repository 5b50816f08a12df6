/*
 * Inflates lookdatos_header_view and binds three TextViews under a LinearLayout root. Control runs
 * from inflate to bind. bind resolves the children in order and either returns a binding with all
 * of them set or throws for the first one absent. getRoot returns the root view for the caller to
 * place when it inflated without attaching.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class LookdatosHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cyr;

  @NonNull
  public final TextView ordernum;

  @NonNull
  public final TextView tvCopy;

  private LookdatosHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cyr,
      @NonNull TextView ordernum, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.cyr = cyr;
    this.ordernum = ordernum;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookdatosHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookdatosHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lookdatos_header_view, parent, false);
    // attachToParent true requires a non-null parent; the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookdatosHeaderViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // For example, if cyr and ordernum are found but tv_copy is not, id still holds R.id.tv_copy
    // when the break happens, so the message names tv_copy.
    missingId: {
      id = R.id.cyr;
      TextView cyr = rootView.findViewById(id);
      if (cyr == null) {
        break missingId;
      }

      id = R.id.ordernum;
      TextView ordernum = rootView.findViewById(id);
      if (ordernum == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      return new LookdatosHeaderViewBinding((LinearLayout) rootView, cyr, ordernum, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
