/*
 * Wires the refreshLayout and topicRy fields of a WbTopicCollectFragment to the SmartRefreshLayout
 * and RecyclerView with the matching ids under the source view. A missing or mistyped view fails
 * in the constructor, and unbind nulls both fields once, throwing IllegalStateException if it is
 * called again.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WbTopicCollectFragment_ViewBinding implements Unbinder {
  private WbTopicCollectFragment target;

  public WbTopicCollectFragment_ViewBinding(WbTopicCollectFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_topic_collectsmart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topicRy = Utils.findRequiredViewAsType(source, R.id.user_topic_collectrv, "field 'topicRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WbTopicCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.topicRy = null;
  }
}
