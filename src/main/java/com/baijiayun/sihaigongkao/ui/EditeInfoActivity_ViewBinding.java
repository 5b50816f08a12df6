/*
 * Binds EditeInfoActivity's fields to views found by id in a view tree, and sends clicks on
 * fifteen of them to the one method target.onViewClicked. Those fifteen are img1 to img6, addimg1
 * to addimg6, the birthday and address layouts, and speakStart. onViewClicked receives the clicked
 * view, so it can tell them apart by id. Each clickable view is also kept in a field of this
 * class, so that unbind can remove its listener after nulling all twenty-nine target fields. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public class EditeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which also marks the bindings as cleared.
   */
  private EditeInfoActivity target;

  /**
   * The clickable views are held here, apart from the target's fields, so their listeners can
   * still be removed after unbind has nulled those fields.
   */
  private View img1ClickView;
  private View img2ClickView;
  private View img3ClickView;
  private View img4ClickView;
  private View img5ClickView;
  private View img6ClickView;
  private View birthdayLayoutClickView;
  private View addressLayoutClickView;
  private View addimg1ClickView;
  private View addimg2ClickView;
  private View addimg3ClickView;
  private View addimg4ClickView;
  private View addimg5ClickView;
  private View addimg6ClickView;
  private View speakStartClickView;

  /**
   * Uses the whole window as the search root, so it works only after the activity has set its
   * content view.
   */
  public EditeInfoActivity_ViewBinding(EditeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call it directly.
   */
  public EditeInfoActivity_ViewBinding(final EditeInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the field, keep it in its click field,
    // then attach the listener.
    View view;
    // Throws if the id is absent; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView.
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1ClickView = view;
    // This listener ignores clicks that follow one another too quickly, and forwards the rest to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All fifteen clickable views share this handler, so it must branch on the id of the
        // clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    img6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here to weixinLayout are only bound: they get no listener and no click field,
    // so unbind only nulls them.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.rbN = Utils.findRequiredViewAsType(source, R.id.rb_n, "field 'rbN'", RadioButton.class);
    target.rbV = Utils.findRequiredViewAsType(source, R.id.rb_v, "field 'rbV'", RadioButton.class);
    target.shrSex = Utils.findRequiredViewAsType(source, R.id.shrSex, "field 'shrSex'", RadioGroup.class);
    // Unlike birthdayLayout and addressLayout below, the qq and weixin layouts get no click
    // handler.
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qqLayout'", RelativeLayout.class);
    target.weixinLayout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'weixinLayout'", RelativeLayout.class);
    // Same pattern as the images: the birthday layout is bound and clicks on it go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthdayLayout' and method 'onViewClicked'");
    target.birthdayLayout = Utils.castView(view, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    birthdayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The address layout gets the same field, click-field and listener treatment as the birthday
    // layout.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are only bound, so clicks go to their layouts above rather than to them.
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // addimg1 to addimg6 repeat the img pattern and share the same handler, so each needs its own
    // id check in onViewClicked.
    view = Utils.findRequiredView(source, R.id.addimg1, "field 'addimg1' and method 'onViewClicked'");
    target.addimg1 = Utils.castView(view, R.id.addimg1, "field 'addimg1'", ImageView.class);
    addimg1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addimg2, "field 'addimg2' and method 'onViewClicked'");
    target.addimg2 = Utils.castView(view, R.id.addimg2, "field 'addimg2'", ImageView.class);
    addimg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addimg3, "field 'addimg3' and method 'onViewClicked'");
    target.addimg3 = Utils.castView(view, R.id.addimg3, "field 'addimg3'", ImageView.class);
    addimg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addimg4, "field 'addimg4' and method 'onViewClicked'");
    target.addimg4 = Utils.castView(view, R.id.addimg4, "field 'addimg4'", ImageView.class);
    addimg4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addimg5, "field 'addimg5' and method 'onViewClicked'");
    target.addimg5 = Utils.castView(view, R.id.addimg5, "field 'addimg5'", ImageView.class);
    addimg5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addimg6, "field 'addimg6' and method 'onViewClicked'");
    target.addimg6 = Utils.castView(view, R.id.addimg6, "field 'addimg6'", ImageView.class);
    addimg6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // birthday (id birthday) and birthdayTv (id birthday_tv) are separate views bound to separate
    // fields.
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.qqNumber = Utils.findRequiredViewAsType(source, R.id.qq_number, "field 'qqNumber'", EditText.class);
    target.weixinTv = Utils.findRequiredViewAsType(source, R.id.weixin_tv, "field 'weixinTv'", EditText.class);
    target.hobbyTv = Utils.findRequiredViewAsType(source, R.id.hobby_tv, "field 'hobbyTv'", EditText.class);
    // speakBt is only bound, while speakStart below gets a click listener.
    target.speakBt = Utils.findRequiredViewAsType(source, R.id.speak_bt, "field 'speakBt'", Button.class);
    view = Utils.findRequiredView(source, R.id.speak_start, "field 'speakStart' and method 'onViewClicked'");
    target.speakStart = Utils.castView(view, R.id.speak_start, "field 'speakStart'", ImageView.class);
    speakStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The top bar is found under the id top_tittle1.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.top_tittle1, "field 'topBarView'", TopBarView.class);
  }

  @Override
  public void unbind() {
    EditeInfoActivity target = this.target;
    // A second unbind throws, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind fails at the check above.
    this.target = null;

    // All twenty-nine views the constructor set on the target are nulled here.
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.nameTv = null;
    target.rbN = null;
    target.rbV = null;
    target.shrSex = null;
    target.qqLayout = null;
    target.weixinLayout = null;
    target.birthdayLayout = null;
    target.addressLayout = null;
    target.birthdayTv = null;
    target.addressTv = null;
    target.addimg1 = null;
    target.addimg2 = null;
    target.addimg3 = null;
    target.addimg4 = null;
    target.addimg5 = null;
    target.addimg6 = null;
    target.birthday = null;
    target.qqNumber = null;
    target.weixinTv = null;
    target.hobbyTv = null;
    target.speakBt = null;
    target.speakStart = null;
    target.topBarView = null;

    // Listeners are removed through the saved click fields, since the target's fields were nulled
    // above; this also frees the listeners that capture target.
    img1ClickView.setOnClickListener(null);
    img1ClickView = null;
    img2ClickView.setOnClickListener(null);
    img2ClickView = null;
    img3ClickView.setOnClickListener(null);
    img3ClickView = null;
    img4ClickView.setOnClickListener(null);
    img4ClickView = null;
    img5ClickView.setOnClickListener(null);
    img5ClickView = null;
    img6ClickView.setOnClickListener(null);
    img6ClickView = null;
    birthdayLayoutClickView.setOnClickListener(null);
    birthdayLayoutClickView = null;
    addressLayoutClickView.setOnClickListener(null);
    addressLayoutClickView = null;
    addimg1ClickView.setOnClickListener(null);
    addimg1ClickView = null;
    addimg2ClickView.setOnClickListener(null);
    addimg2ClickView = null;
    addimg3ClickView.setOnClickListener(null);
    addimg3ClickView = null;
    addimg4ClickView.setOnClickListener(null);
    addimg4ClickView = null;
    addimg5ClickView.setOnClickListener(null);
    addimg5ClickView = null;
    addimg6ClickView.setOnClickListener(null);
    addimg6ClickView = null;
    // speakStart is the last of the fifteen clickable views whose listener is detached.
    speakStartClickView.setOnClickListener(null);
    speakStartClickView = null;
  }
}
