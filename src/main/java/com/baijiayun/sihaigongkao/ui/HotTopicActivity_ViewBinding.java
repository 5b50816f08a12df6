/*
 * Assigns HotTopicActivity's three @BindView fields from the views with the matching ids and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the layout must already be set. findRequiredViewAsType fails if an id is missing or has the
 * wrong type, and names the field in its message. unbind sets the fields to null and throws
 * IllegalStateException if it is called a second time.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public class HotTopicActivity_ViewBinding implements Unbinder {
  private HotTopicActivity target;

  @UiThread
  public HotTopicActivity_ViewBinding(HotTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopicActivity_ViewBinding(HotTopicActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.hot_topic_top_bar, "field 'topBarView'", TopBarView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.hot_topic_smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topicRy = Utils.findRequiredViewAsType(source, R.id.hot_topic_ry, "field 'topicRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.smartRefreshLayout = null;
    target.topicRy = null;
  }
}
