/*
 * Gives typed access to the fragment_can_use_coupon layout, a LinearLayout root holding a
 * RecyclerView and a TextView. Both inflate overloads pass the inflated tree to bind. Bind returns
 * a binding only when both views are found by ID, and otherwise throws NullPointerException naming
 * the missing one.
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

public final class FragmentCanUseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclList;

  @NonNull
  public final TextView tvTop;

  private FragmentCanUseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclList, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.rclList = rclList;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the inflated layout and not the parent, while the parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_can_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanUseCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The RecyclerView is checked first, so if both views are absent the error names rcl_list and
    // tv_top is never searched.
    missingId: {
      id = R.id.rcl_list;
      RecyclerView rclList = (RecyclerView) rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new FragmentCanUseCouponBinding((LinearLayout) rootView, rclList, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
