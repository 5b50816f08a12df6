/*
 * Copies seven views from a view tree into DownloadZTActivity's fields by resource id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set when binding happens. unbind may run once only; it
 * drops the target and nulls every field it filled.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DownloadZTActivity_ViewBinding implements Unbinder {
  private DownloadZTActivity target;

  /**
   * Searches the whole window, so this only finds the views once setContentView has already run.
   */
  public DownloadZTActivity_ViewBinding(DownloadZTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadZTActivity_ViewBinding(DownloadZTActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.leftBack = Utils.findRequiredViewAsType(source, R.id.left_back, "field 'leftBack'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.fullParse = Utils.findRequiredViewAsType(source, R.id.full_parse, "field 'fullParse'", TextView.class);
    target.errorParse = Utils.findRequiredViewAsType(source, R.id.error_parse, "field 'errorParse'", TextView.class);
    // The field bottom_rel takes the view whose id is bottom_in, so the field name and the id
    // differ here.
    target.bottom_rel = Utils.findRequiredViewAsType(source, R.id.bottom_in, "field 'bottom_rel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownloadZTActivity target = this.target;
    // A second call throws, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.magicIndicator = null;
    target.tvEditor = null;
    target.viewpager = null;
    target.fullParse = null;
    target.errorParse = null;
    target.bottom_rel = null;
  }
}
