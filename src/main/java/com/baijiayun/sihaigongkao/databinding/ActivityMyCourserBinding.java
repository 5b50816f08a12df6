/*
 * Binds the activity_my_courser layout to typed final fields: two images, an empty-state
 * LinearLayout, a SwipeMenuRecyclerView inside a SmartRefreshLayout, and a search text view.
 * inflate builds the tree and passes the root to bind. bind requires six ids in field order,
 * throws with the name of the first one absent, and only then casts the root to RelativeLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityMyCourserBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rlEmpty;

  @NonNull
  public final SwipeMenuRecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind with all six child references already checked for
   * null.
   */
  private ActivityMyCourserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivBack, @NonNull LinearLayout rlEmpty, @NonNull SwipeMenuRecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.img = img;
    this.ivBack = ivBack;
    this.rlEmpty = rlEmpty;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCourserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params built from its XML layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means inflate returns the layout root unattached. Any attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_my_courser, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourserBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the reported id is always
      // the earliest one in this sequence.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      LinearLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      // The variable's SwipeMenuRecyclerView type decides the cast from findViewById. A plain
      // RecyclerView with id rv would throw ClassCastException on assignment.
      SwipeMenuRecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. A root that is not a
      // RelativeLayout fails with ClassCastException.
      return new ActivityMyCourserBinding((RelativeLayout) rootView, img, ivBack, rlEmpty, rv,
          smartRefresh, tvSearch);
    }
    // Example: if the first five views are found and tv_search is not, id is R.id.tv_search, and
    // the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
