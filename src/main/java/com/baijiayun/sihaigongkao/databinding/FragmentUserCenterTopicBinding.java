/*
 * Binds the fragment_user_center_topic layout, whose root is itself a SmartRefreshLayout, to a
 * RecyclerView found inside it. Both inflate overloads inflate the layout and end in bind. bind
 * exposes the root a second time through a named field, so callers can reach the refresh layout
 * either through getRoot or through that field.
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

public final class FragmentUserCenterTopicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView userCenterTopicRv;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of from a
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout userCenterTopicSmartRefresh;

  private FragmentUserCenterTopicBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView userCenterTopicRv,
      @NonNull SmartRefreshLayout userCenterTopicSmartRefresh) {
    this.rootView = rootView;
    this.userCenterTopicRv = userCenterTopicRv;
    this.userCenterTopicSmartRefresh = userCenterTopicSmartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach makes it return the SmartRefreshLayout root, which bind
    // then casts and searches. Any attachment happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_center_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterTopicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.user_center_topic_rv;
      RecyclerView userCenterTopicRv = (RecyclerView) rootView.findViewById(id);
      if (userCenterTopicRv == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so a root of another type fails here with
      // ClassCastException rather than a missing-view error.
      SmartRefreshLayout userCenterTopicSmartRefresh = (SmartRefreshLayout) rootView;

      return new FragmentUserCenterTopicBinding((SmartRefreshLayout) rootView, userCenterTopicRv,
          userCenterTopicSmartRefresh);
    }
    // Only the RecyclerView lookup can break out of the block, so the name reported here is always
    // user_center_topic_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
