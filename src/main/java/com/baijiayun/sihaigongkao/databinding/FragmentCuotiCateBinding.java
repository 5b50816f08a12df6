/*
 * Binds the fragment_cuoti_cate layout, whose root is a LinearLayout, to a FrameLayout, a
 * RecyclerView, a SmartRefreshLayout and three TextViews. inflate builds the tree without
 * attaching it, adds it to parent when attachToParent is true, then calls bind. bind looks up the
 * six ids in field order and keeps the current id, so a miss throws a NullPointerException naming
 * that view. Only when all six are found does it call the private constructor, so every public
 * field is non-null.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCuotiCateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOut;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Three TextView parameters share a type, so swapping tvAll, tvExport or tvSelectCount in bind's
   * call would still compile and bind the wrong views.
   */
  private FragmentCuotiCateBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOut,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAll,
      @NonNull TextView tvExport, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.flOut = flOut;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvAll = tvAll;
    this.tvExport = tvExport;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuotiCateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuotiCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cuoti_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuotiCateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With tv_export and tv_select_count both absent, the checks stop at tv_export, and the
    // message names it.
    missingId: {
      id = R.id.fl_out;
      FrameLayout flOut = rootView.findViewById(id);
      if (flOut == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The argument order follows the lookup order. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentCuotiCateBinding((LinearLayout) rootView, flOut, rv, smartRefresh, tvAll,
          tvExport, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
