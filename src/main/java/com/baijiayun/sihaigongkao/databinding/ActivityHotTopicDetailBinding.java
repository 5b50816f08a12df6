/*
 * Holds typed references to the hot-topic detail screen: a top bar, a rounded image, three text
 * views, a RecyclerView and its SmartRefreshLayout, all under a LinearLayout root. inflate builds
 * the layout and delegates to bind, which checks seven IDs in a fixed order and constructs the
 * holder only when every lookup succeeds. A failed lookup throws an exception naming the missing
 * ID, so a layout edit that drops or retypes one of these views surfaces at bind time rather than
 * later.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityHotTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topTopicDetailContent;

  @NonNull
  public final RoundedImageView topTopicDetailIg;

  @NonNull
  public final TextView topTopicDetailName;

  @NonNull
  public final RecyclerView topTopicDetailRy;

  @NonNull
  public final SmartRefreshLayout topTopicDetailSmartrefresh;

  @NonNull
  public final TopBarView topTopicDetailTopbar;

  @NonNull
  public final TextView topTopicDetailViews;

  /**
   * Private: only bind creates instances, after confirming that none of the seven views is null.
   */
  private ActivityHotTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topTopicDetailContent, @NonNull RoundedImageView topTopicDetailIg,
      @NonNull TextView topTopicDetailName, @NonNull RecyclerView topTopicDetailRy,
      @NonNull SmartRefreshLayout topTopicDetailSmartrefresh,
      @NonNull TopBarView topTopicDetailTopbar, @NonNull TextView topTopicDetailViews) {
    this.rootView = rootView;
    this.topTopicDetailContent = topTopicDetailContent;
    this.topTopicDetailIg = topTopicDetailIg;
    this.topTopicDetailName = topTopicDetailName;
    this.topTopicDetailRy = topTopicDetailRy;
    this.topTopicDetailSmartrefresh = topTopicDetailSmartrefresh;
    this.topTopicDetailTopbar = topTopicDetailTopbar;
    this.topTopicDetailViews = topTopicDetailViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when not attaching. With attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hot_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use findViewById on the root, so each ID may sit anywhere in its subtree. The first
   * lookup that returns null decides the reported ID.
   */
  @NonNull
  public static ActivityHotTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the constructor call and falls through to the
    // exception, with id naming the lookup that failed.
    missingId: {
      id = R.id.top_topic_detail_content;
      TextView topTopicDetailContent = rootView.findViewById(id);
      if (topTopicDetailContent == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_ig;
      RoundedImageView topTopicDetailIg = rootView.findViewById(id);
      if (topTopicDetailIg == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_name;
      TextView topTopicDetailName = rootView.findViewById(id);
      if (topTopicDetailName == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_ry;
      RecyclerView topTopicDetailRy = rootView.findViewById(id);
      if (topTopicDetailRy == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_smartrefresh;
      SmartRefreshLayout topTopicDetailSmartrefresh = rootView.findViewById(id);
      if (topTopicDetailSmartrefresh == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_topbar;
      TopBarView topTopicDetailTopbar = rootView.findViewById(id);
      if (topTopicDetailTopbar == null) {
        break missingId;
      }

      id = R.id.top_topic_detail_views;
      TextView topTopicDetailViews = rootView.findViewById(id);
      if (topTopicDetailViews == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new ActivityHotTopicDetailBinding((LinearLayout) rootView, topTopicDetailContent,
          topTopicDetailIg, topTopicDetailName, topTopicDetailRy, topTopicDetailSmartrefresh,
          topTopicDetailTopbar, topTopicDetailViews);
    }
    // If, say, top_topic_detail_ry is absent, the first three lookups pass, the fourth breaks out,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
