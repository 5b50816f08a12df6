/*
 * Binds four views of the activity_shop layout to final fields: a RecyclerView, a TopBarView and
 * two TextViews. inflate builds the layout with attaching turned off in the inflater, adds it to
 * the parent itself when requested, and then calls bind. bind looks up each id in turn, throws on
 * the first one absent, and creates the binding only when all four are present.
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

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclShopList;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final TextView tvIntegrate;

  /**
   * Private, so the only way to get an instance is through bind, whose null checks guarantee that
   * every field refers to a view.
   */
  private ActivityShopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rclShopList,
      @NonNull TopBarView topBar, @NonNull TextView tvConversion, @NonNull TextView tvIntegrate) {
    this.rootView = rootView;
    this.rclShopList = rclShopList;
    this.topBar = topBar;
    this.tvConversion = tvConversion;
    this.tvIntegrate = tvIntegrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root get layout parameters from it; addView below
    // attaches the root, and a null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // If the layout lacks tv_conversion, rcl_shop_list and top_bar are found, the third lookup
      // sets id to R.id.tv_conversion and breaks out, and tv_integrate is never searched for.
      id = R.id.rcl_shop_list;
      RecyclerView rclShopList = rootView.findViewById(id);
      if (rclShopList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = rootView.findViewById(id);
      if (tvConversion == null) {
        break missingId;
      }

      id = R.id.tv_integrate;
      TextView tvIntegrate = rootView.findViewById(id);
      if (tvIntegrate == null) {
        break missingId;
      }

      // Reached only when every lookup returns a view; a root that is not a LinearLayout throws
      // ClassCastException on the cast.
      return new ActivityShopBinding((LinearLayout) rootView, rclShopList, topBar, tvConversion,
          tvIntegrate);
    }
    // The resource name replaces the raw int in the message, so the error shows which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
