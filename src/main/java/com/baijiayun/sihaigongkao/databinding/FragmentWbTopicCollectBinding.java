/*
 * Binds the fragment_wb_topic_collect layout, whose root is a SmartRefreshLayout, to the
 * RecyclerView inside it. inflate builds the tree without attaching it, adds it to the parent only
 * on request, and hands it to bind. bind searches for the RecyclerView and stores the root twice:
 * once as rootView and once under a named field.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWbTopicCollectBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView userTopicCollectrv;

  /**
   * Holds the same SmartRefreshLayout object that getRoot returns.
   */
  @NonNull
  public final SmartRefreshLayout userTopicCollectsmartRefresh;

  private FragmentWbTopicCollectBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView userTopicCollectrv,
      @NonNull SmartRefreshLayout userTopicCollectsmartRefresh) {
    this.rootView = rootView;
    this.userTopicCollectrv = userTopicCollectrv;
    this.userTopicCollectsmartRefresh = userTopicCollectsmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWbTopicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWbTopicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching turned off at inflation, the returned view is the SmartRefreshLayout root
    // rather than the parent. That root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_wb_topic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWbTopicCollectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.user_topic_collectrv;
      RecyclerView userTopicCollectrv = (RecyclerView) rootView.findViewById(id);
      if (userTopicCollectrv == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can only fail through the cast, with
      // ClassCastException.
      SmartRefreshLayout userTopicCollectsmartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentWbTopicCollectBinding((SmartRefreshLayout) rootView, userTopicCollectrv,
          userTopicCollectsmartRefresh);
    }
    // Reachable only after the user_topic_collectrv lookup fails, so that is the only name this
    // message ever carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
