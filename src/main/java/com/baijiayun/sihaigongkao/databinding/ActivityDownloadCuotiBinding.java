/*
 * Binds the activity_download_cuoti layout: a LinearLayout root with a bottom LinearLayout, a
 * RecyclerView, a TopBarView and two TextViews labelled all and delete. inflate creates the tree
 * and passes it to bind. bind fetches the five children in a fixed order and returns a binding
 * whose fields are all non-null, or throws a NullPointerException naming the first id it could not
 * find.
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

public final class ActivityDownloadCuotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by ll_bottom; it is distinct from the root, which has no field of its own and is
   * reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * RecyclerView looked up under the id rv; the binding only stores it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  private ActivityDownloadCuotiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rv, @NonNull TopBarView topBarView,
      @NonNull TextView tvAll, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rv = rv;
    this.topBarView = topBarView;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCuotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCuotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added only when attachToParent is true, so the view
    // is not added to parent twice.
    View root = inflater.inflate(R.layout.activity_download_cuoti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCuotiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: ll_bottom, rv, topBarView, tv_all, tv_delete; the first null breaks
    // out with id still set to that lookup.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the five children have already been checked
      // for null.
      return new ActivityDownloadCuotiBinding((LinearLayout) rootView, llBottom, rv, topBarView,
          tvAll, tvDelete);
    }
    // The id left by the failed lookup is converted to its resource name so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
