/*
 * Binds views from the activity's layout into fields of PackageCourseInfoActivity and routes
 * clicks on six views to its single onClick method. The constructor looks up each view by id under
 * a root view, stores it in the matching target field, and attaches a debouncing click listener to
 * the clickable ones. Those clickable views are also kept in this object's own fields so that
 * unbind can later detach their listeners. unbind clears every target field and listener, and it
 * may run only once, because a second call throws.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PackageCourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also serves as the marker that
   * bindings were cleared.
   */
  private PackageCourseInfoActivity target;

  /**
   * Each of these six view fields holds a view with a click listener, kept only so unbind can
   * remove that listener.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewLjpay;

  private View viewDownAll;

  private View viewIvComment;

  private View viewKf;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view, or the required lookups below will fail.
   */
  public PackageCourseInfoActivity_ViewBinding(PackageCourseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws an exception whose
   * message includes the quoted field description.
   */
  public PackageCourseInfoActivity_ViewBinding(final PackageCourseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once and then cast, so the same instance fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // All six listeners forward to the same target.onClick, which therefore has to tell the views
    // apart itself, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.isBye = Utils.findRequiredViewAsType(source, R.id.isbye, "field 'isBye'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    target.layoutBottom1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom1, "field 'layoutBottom1'", LinearLayout.class);
    target.layoutBottom2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom2, "field 'layoutBottom2'", LinearLayout.class);
    target.pin_price = Utils.findRequiredViewAsType(source, R.id.pin_price, "field 'pin_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ljpay, "field 'ljpay' and method 'onClick'");
    target.ljpay = Utils.castView(view, R.id.ljpay, "field 'ljpay'", TextView.class);
    viewLjpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_all, "field 'downAll' and method 'onClick'");
    target.downAll = Utils.castView(view, R.id.down_all, "field 'downAll'", TextView.class);
    viewDownAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'iv_comment' and method 'onClick'");
    target.iv_comment = Utils.castView(view, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    viewIvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bt_ll = Utils.findRequiredViewAsType(source, R.id.bt_ll, "field 'bt_ll'", LinearLayout.class);
    // kf has no field on the target; only its click listener is bound, and viewKf keeps it for
    // removal.
    view = Utils.findRequiredView(source, R.id.kf, "method 'onClick'");
    viewKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the target's view fields so the activity no longer holds these views, then detaches each
   * listener so the views no longer reference the activity through it.
   */
  @Override
  public void unbind() {
    PackageCourseInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.toolbar = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_share = null;
    target.rl_container = null;
    target.top_img = null;
    target.isBye = null;
    target.indicator = null;
    target.mViewPager = null;
    target.layout_bottom = null;
    target.layoutBottom1 = null;
    target.layoutBottom2 = null;
    target.pin_price = null;
    target.ljpay = null;
    target.downAll = null;
    target.iv_comment = null;
    target.bt_ll = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLjpay.setOnClickListener(null);
    viewLjpay = null;
    viewDownAll.setOnClickListener(null);
    viewDownAll = null;
    viewIvComment.setOnClickListener(null);
    viewIvComment = null;
    viewKf.setOnClickListener(null);
    viewKf = null;
  }
}
