/*
 * Binds the activity_user_topic_detail layout. inflate builds the tree and passes its root to
 * bind. bind requires three children, a RecyclerView, a SmartRefreshLayout and a TopBarView, found
 * by id under the root. When all three are present, it casts the root to LinearLayout and builds
 * the binding; the first missing id is reported in a NullPointerException.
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

public final class ActivityUserTopicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TopBarView userTopicDetailTopview;

  /**
   * Private; only bind builds instances, so all three children are non-null on any binding.
   */
  private ActivityUserTopicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commentRecyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TopBarView userTopicDetailTopview) {
    this.rootView = rootView;
    this.commentRecyclerview = commentRecyclerview;
    this.refreshLayout = refreshLayout;
    this.userTopicDetailTopview = userTopicDetailTopview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give it no LayoutParams until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.activity_user_topic_detail, parent, false);
    // A true flag needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up comment_recyclerview, refreshLayout and user_topic_detail_topview in that order, so
   * with several missing only the first in this order is named.
   */
  @NonNull
  public static ActivityUserTopicDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    int id;
    missingId: {
      id = R.id.comment_recyclerview;
      RecyclerView commentRecyclerview = rootView.findViewById(id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.user_topic_detail_topview;
      TopBarView userTopicDetailTopview = rootView.findViewById(id);
      if (userTopicDetailTopview == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of another type holding all three
      // children fails here with ClassCastException.
      return new ActivityUserTopicDetailBinding((LinearLayout) rootView, commentRecyclerview,
          refreshLayout, userTopicDetailTopview);
    }
    // For example, if comment_recyclerview is found but refreshLayout is not, id holds
    // R.id.refreshLayout and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
