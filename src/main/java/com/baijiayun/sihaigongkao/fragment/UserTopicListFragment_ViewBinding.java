/*
 * Wires the refreshLayout and listRy fields of a UserTopicListFragment to the SmartRefreshLayout
 * and RecyclerView found by id under the given source view, and nulls them again on unbind. A
 * missing view or one of the wrong type fails in the constructor, and unbind may run only once.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserTopicListFragment_ViewBinding implements Unbinder {
  private UserTopicListFragment target;

  public UserTopicListFragment_ViewBinding(UserTopicListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_topic_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listRy = Utils.findRequiredViewAsType(source, R.id.user_topic_list_ry, "field 'listRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserTopicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listRy = null;
  }
}
