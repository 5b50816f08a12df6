/*
 * Binds the views of a MerryDetailActivity layout to the activity's fields and sends clicks from
 * seven views to its single onViewClicked handler, using ButterKnife's lookup helpers. The
 * constructor finds each view by id in the given root and casts it to the field's type. For
 * clickable views it also installs a debouncing listener that passes on the clicked view. Each
 * clickable view is kept in a private field so unbind can detach its listener later. unbind
 * belongs after binding and may run once; it nulls the activity's view fields and the listeners,
 * and a second call throws.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;

public class MerryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MerryDetailActivity target;

  /**
   * These views are held only so unbind can remove the click listeners installed on them.
   */
  private View cardLeftBtnView;

  private View cardLeftBtn1View;

  private View cardRightBtnView;

  private View reportView;

  private View reporttvView;

  private View speakImgView;

  private View backView;

  /**
   * This convenience constructor binds against the window's decor view, so each id is searched
   * across the whole activity window.
   */
  public MerryDetailActivity_ViewBinding(MerryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view is not of the
   * expected type. A layout change that drops or retypes one of these views therefore fails here,
   * not later as a null field.
   */
  public MerryDetailActivity_ViewBinding(final MerryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.card_left_btn, "field 'cardLeftBtn' and method 'onViewClicked'");
    target.cardLeftBtn = Utils.castView(view, R.id.card_left_btn, "field 'cardLeftBtn'", Button.class);
    cardLeftBtnView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onViewClicked once. The handler tells the views apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_left_btn1, "field 'cardLeftBtn1' and method 'onViewClicked'");
    target.cardLeftBtn1 = Utils.castView(view, R.id.card_left_btn1, "field 'cardLeftBtn1'", Button.class);
    cardLeftBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_right_btn, "field 'cardRightBtn' and method 'onViewClicked'");
    target.cardRightBtn = Utils.castView(view, R.id.card_right_btn, "field 'cardRightBtn'", Button.class);
    cardRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onViewClicked'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", ImageView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.weixinTv = Utils.findRequiredViewAsType(source, R.id.weixin_tv, "field 'weixinTv'", TextView.class);
    target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reporttv, "field 'reporttv' and method 'onViewClicked'");
    target.reporttv = Utils.castView(view, R.id.reporttv, "field 'reporttv'", TextView.class);
    reporttvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speak_img, "field 'speakImg' and method 'onViewClicked'");
    target.speakImg = Utils.castView(view, R.id.speak_img, "field 'speakImg'", ImageView.class);
    speakImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", TextView.class);
    // The back view has no field on the activity; only its listener is bound, and backView keeps
    // the reference for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerryDetailActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainViewpager = null;
    target.cardLeftBtn = null;
    target.cardLeftBtn1 = null;
    target.cardRightBtn = null;
    target.nameTv = null;
    target.sex = null;
    target.constellation = null;
    target.hobby = null;
    target.report = null;
    target.address = null;
    target.weixinTv = null;
    target.qqNumber = null;
    target.reporttv = null;
    target.speakImg = null;
    target.speak = null;

    // Listeners are removed as well as fields because each anonymous listener holds the activity,
    // and a view that outlives the activity would otherwise keep it reachable.
    cardLeftBtnView.setOnClickListener(null);
    cardLeftBtnView = null;
    cardLeftBtn1View.setOnClickListener(null);
    cardLeftBtn1View = null;
    cardRightBtnView.setOnClickListener(null);
    cardRightBtnView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    reporttvView.setOnClickListener(null);
    reporttvView = null;
    speakImgView.setOnClickListener(null);
    speakImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
