/*
 * Holds typed references to the knort screen: its top bar, a RecyclerView and a confirm text,
 * under a LinearLayout root. inflate passes the new root to bind, which checks the three IDs in
 * order and only then constructs the holder. A missing view throws an exception naming its ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityKnortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView knortTb;

  @NonNull
  public final RecyclerView recyc;

  @NonNull
  public final TextView tvConfirm;

  private ActivityKnortBinding(@NonNull LinearLayout rootView, @NonNull TopBarView knortTb,
      @NonNull RecyclerView recyc, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.knortTb = knortTb;
    this.recyc = recyc;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it after
   * detached inflation.
   */
  @NonNull
  public static ActivityKnortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knort_tb;
      TopBarView knortTb = rootView.findViewById(id);
      if (knortTb == null) {
        break missingId;
      }

      id = R.id.recyc;
      RecyclerView recyc = rootView.findViewById(id);
      if (recyc == null) {
        break missingId;
      }

      // This ID comes from the R class of com.baijiayun.live.ui rather than the app's own R. The
      // lookup therefore relies on that library's tv_confirm ID being the one used in this layout.
      id = com.baijiayun.live.ui.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityKnortBinding((LinearLayout) rootView, knortTb, recyc, tvConfirm);
    }
    // Resolves the failing ID's name for the message, so a missing recyc reports recyc rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
