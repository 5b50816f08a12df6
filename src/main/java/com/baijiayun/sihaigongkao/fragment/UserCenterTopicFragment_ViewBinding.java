/*
 * Connects the fragment's two view fields to the inflated layout. The constructor finds each view
 * by id in source and assigns it to the target fragment, failing if the view is missing or has the
 * wrong type. unbind nulls those fields and forgets the target.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserCenterTopicFragment_ViewBinding implements Unbinder {
  private UserCenterTopicFragment target;

  @UiThread
  public UserCenterTopicFragment_ViewBinding(UserCenterTopicFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_center_topic_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topicRy = Utils.findRequiredViewAsType(source, R.id.user_center_topic_rv, "field 'topicRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCenterTopicFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.topicRy = null;
  }
}
