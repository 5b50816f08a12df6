/*
 * Binds the iv_back, tv_right and indicator views to NewPracticeActivity's fields, and sends
 * iv_back clicks to its onClick. unbind clears those fields and the click listener, and it may run
 * only once.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewPracticeActivity_ViewBinding implements Unbinder {
  private NewPracticeActivity target;

  private View ivBackView;

  public NewPracticeActivity_ViewBinding(NewPracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPracticeActivity_ViewBinding(final NewPracticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    NewPracticeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.indicator = null;

    // The click listener is removed so the view no longer keeps a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
