/*
 * Fills the six view fields of GradingRecordsActivity from views found by id, and sets them back
 * to null on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and its message names the field.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GradingRecordsActivity_ViewBinding implements Unbinder {
  private GradingRecordsActivity target;

  @UiThread
  public GradingRecordsActivity_ViewBinding(GradingRecordsActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradingRecordsActivity_ViewBinding(GradingRecordsActivity target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.toopbar, "field 'topBarView'", TopBarView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.buttome = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'buttome'", LinearLayout.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tv_qx'", TextView.class);
    target.tv_sc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tv_sc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradingRecordsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that any later call fails at the check above.
    this.target = null;

    target.topBarView = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.buttome = null;
    target.tv_qx = null;
    target.tv_sc = null;
  }
}
