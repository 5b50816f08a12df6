/*
 * Fills ExpoundingReportActivity's annotated view fields from views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong type fails during binding. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public class ExpoundingReportActivity_ViewBinding implements Unbinder {
  private ExpoundingReportActivity target;

  public ExpoundingReportActivity_ViewBinding(ExpoundingReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpoundingReportActivity_ViewBinding(ExpoundingReportActivity target, View source) {
    this.target = target;

    target.essayTb1 = Utils.findRequiredViewAsType(source, R.id.essay_tb1, "field 'essayTb1'", TopBarView.class);
    target.kjmc = Utils.findRequiredViewAsType(source, R.id.kjmc, "field 'kjmc'", TextView.class);
    target.jjsj = Utils.findRequiredViewAsType(source, R.id.jjsj, "field 'jjsj'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tvAchievement = Utils.findRequiredViewAsType(source, R.id.tv_achievement, "field 'tvAchievement'", TextView.class);
    target.testDataList = Utils.findRequiredViewAsType(source, R.id.test_data_list, "field 'testDataList'", RecyclerView.class);
    target.topicAnalysis = Utils.findRequiredViewAsType(source, R.id.topic_analysis, "field 'topicAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpoundingReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.essayTb1 = null;
    target.kjmc = null;
    target.jjsj = null;
    target.tv_time = null;
    target.tvAchievement = null;
    target.testDataList = null;
    target.topicAnalysis = null;
  }
}
