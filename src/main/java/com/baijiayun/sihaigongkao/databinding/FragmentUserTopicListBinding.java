/*
 * Maps the fragment_user_topic_list layout onto a LinearLayout root, a RecyclerView and a
 * SmartRefreshLayout. Unlike the layouts whose root is the refresh layout, here the
 * SmartRefreshLayout is a child found by id. The inflate overloads create the tree and route it
 * into bind, which checks both children before building the binding.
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

public final class FragmentUserTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userTopicListRy;

  @NonNull
  public final SmartRefreshLayout userTopicRefresh;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private FragmentUserTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView userTopicListRy, @NonNull SmartRefreshLayout userTopicRefresh) {
    this.rootView = rootView;
    this.userTopicListRy = userTopicListRy;
    this.userTopicRefresh = userTopicRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching so that it returns the layout root and not the parent.
    // When a parent is given it is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_user_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserTopicListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // The RecyclerView is looked up before the refresh layout. If both are missing, the error
    // names user_topic_list_ry.
    missingId: {
      id = R.id.user_topic_list_ry;
      RecyclerView userTopicListRy = (RecyclerView) rootView.findViewById(id);
      if (userTopicListRy == null) {
        break missingId;
      }

      id = R.id.user_topic_refresh;
      SmartRefreshLayout userTopicRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (userTopicRefresh == null) {
        break missingId;
      }

      return new FragmentUserTopicListBinding((LinearLayout) rootView, userTopicListRy,
          userTopicRefresh);
    }
    // Resource name of the first id that was not found, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
