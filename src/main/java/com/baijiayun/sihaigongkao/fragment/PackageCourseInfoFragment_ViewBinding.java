/*
 * ButterKnife binding for PackageCourseInfoFragment. The constructor looks up four views in the
 * inflated source by id and assigns them to the fragment's fields. unbind nulls those fields and
 * can be called only once.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyWebView;

public class PackageCourseInfoFragment_ViewBinding implements Unbinder {
  private PackageCourseInfoFragment target;

  public PackageCourseInfoFragment_ViewBinding(PackageCourseInfoFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type. The quoted field name is used in that
    // error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.pachage_info_title, "field 'titleTv'", TextView.class);
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.pachage_info_person_num, "field 'personNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.pachage_info_price, "field 'priceTv'", TextView.class);
    target.courseWeb = Utils.findRequiredViewAsType(source, R.id.pachage_info_wb, "field 'courseWeb'", MyWebView.class);
  }

  @Override
  public void unbind() {
    PackageCourseInfoFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.personNumTv = null;
    target.priceTv = null;
    target.courseWeb = null;
  }
}
