/*
 * Binds the activity_test_info layout. inflate builds the tree and passes its root to bind, which
 * finds the three required children by id and hands them, with the root, to the private
 * constructor. A missing id ends in a NullPointerException that names it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityTestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as rootView; bind casts the root itself instead of looking up a child for this
   * field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TopBarView updateTitle;

  private ActivityTestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout root, @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind; a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_test_info, parent, false);
    // Passing true with a null parent cannot work, since the root is then added to that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a missing recyclerview or refreshLayout is
      // reported first, while a root that holds both but is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.update_title;
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      return new ActivityTestInfoBinding((LinearLayout) rootView, recyclerview, refreshLayout,
          root, updateTitle);
    }
    // If refreshLayout is found but update_title is not, id holds R.id.update_title when the block
    // is left, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
