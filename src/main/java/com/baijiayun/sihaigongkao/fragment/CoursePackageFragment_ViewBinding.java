/*
 * Binds CoursePackageFragment's refresh layout and recycler view by id, failing at once if either
 * view is missing or of the wrong type, and releases them again. unbind clears the target
 * reference and both fields, so a second call throws IllegalStateException.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CoursePackageFragment_ViewBinding implements Unbinder {
  private CoursePackageFragment target;

  public CoursePackageFragment_ViewBinding(CoursePackageFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_package_smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.course_package_ry, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
