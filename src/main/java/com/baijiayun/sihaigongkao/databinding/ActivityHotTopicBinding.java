/*
 * Holds typed references to the hot-topic list screen: a RecyclerView, the SmartRefreshLayout
 * around it and a TopBarView, under a LinearLayout root. Both inflate overloads end in bind, which
 * checks the three IDs in order. It builds the holder only if every view exists, and otherwise
 * throws naming the first missing ID.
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

public final class ActivityHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotTopicRy;

  @NonNull
  public final SmartRefreshLayout hotTopicSmartrefresh;

  @NonNull
  public final TopBarView hotTopicTopBar;

  private ActivityHotTopicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotTopicRy, @NonNull SmartRefreshLayout hotTopicSmartrefresh,
      @NonNull TopBarView hotTopicTopBar) {
    this.rootView = rootView;
    this.hotTopicRy = hotTopicRy;
    this.hotTopicSmartrefresh = hotTopicSmartrefresh;
    this.hotTopicTopBar = hotTopicTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater uses parent just for layout params. The
    // optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves the block early, and id keeps the failing ID for the message below.
    missingId: {
      id = R.id.hot_topic_ry;
      RecyclerView hotTopicRy = rootView.findViewById(id);
      if (hotTopicRy == null) {
        break missingId;
      }

      id = R.id.hot_topic_smartrefresh;
      SmartRefreshLayout hotTopicSmartrefresh = rootView.findViewById(id);
      if (hotTopicSmartrefresh == null) {
        break missingId;
      }

      id = R.id.hot_topic_top_bar;
      TopBarView hotTopicTopBar = rootView.findViewById(id);
      if (hotTopicTopBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityHotTopicBinding((LinearLayout) rootView, hotTopicRy, hotTopicSmartrefresh,
          hotTopicTopBar);
    }
    // getResourceName converts the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
