/*
 * Connects HotTopicDetailActivity's seven view fields to the views of its layout by resource id,
 * and disconnects them again. The one-argument constructor searches the activity's decor view, and
 * the two-argument one searches any given root. Each lookup requires the view to exist and to have
 * the field's type. unbind sets every field back to null and may be called only once.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public class HotTopicDetailActivity_ViewBinding implements Unbinder {
  private HotTopicDetailActivity target;

  public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names its field, so a missing view or a wrong type can be traced to
   * that field.
   */
  public HotTopicDetailActivity_ViewBinding(HotTopicDetailActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_topbar, "field 'topBarView'", TopBarView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_ig, "field 'roundedImageView'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_name, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_content, "field 'contentTv'", TextView.class);
    target.viewsTv = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_views, "field 'viewsTv'", TextView.class);
    target.topdetailRy = Utils.findRequiredViewAsType(source, R.id.top_topic_detail_ry, "field 'topdetailRy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotTopicDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.smartRefreshLayout = null;
    target.roundedImageView = null;
    target.titleTv = null;
    target.contentTv = null;
    target.viewsTv = null;
    target.topdetailRy = null;
  }
}
