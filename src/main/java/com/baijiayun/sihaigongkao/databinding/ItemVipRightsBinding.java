/*
 * Binds the ImageView and TextView of the item_vip_rights layout under a LinearLayout root. The
 * inflate overloads load the layout and hand its root to bind. bind looks up item_iv_pic and then
 * item_tv_name and returns a binding only when both are found; otherwise it throws a
 * NullPointerException naming the absent ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemVipRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvPic;

  @NonNull
  public final TextView itemTvName;

  private ItemVipRightsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvPic,
      @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemIvPic = itemIvPic;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item layout; adding it to parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_iv_pic;
      ImageView itemIvPic = rootView.findViewById(id);
      if (itemIvPic == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      // Reached only with both views found; if item_iv_pic is missing, the search stops there and
      // item_tv_name is never checked.
      return new ItemVipRightsBinding((LinearLayout) rootView, itemIvPic, itemTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
