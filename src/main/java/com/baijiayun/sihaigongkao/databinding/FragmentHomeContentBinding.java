/*
 * Holds typed references to the fragment_home_content layout: a FrameLayout root holding a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree, optionally adds it to a parent,
 * then calls bind. bind looks up both children and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView homeContentRv;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentHomeContentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView homeContentRv, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.homeContentRv = homeContentRv;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure, so home_content_rv is reported before refresh when both
      // are absent.
      id = R.id.home_content_rv;
      RecyclerView homeContentRv = rootView.findViewById(id);
      if (homeContentRv == null) {
        break missingId;
      }

      id = R.id.refresh;
      // findViewById searches only under this root, so other layouts that also use the refresh id
      // do not interfere.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast fails otherwise.
      return new FragmentHomeContentBinding((FrameLayout) rootView, homeContentRv, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
