/*
 * Binds the activity_cuoti layout to final references for its LinearLayout root and three child
 * views: a MagicIndicator, a TopBarView and a ViewPager. The one-argument inflate delegates to the
 * three-argument form, which inflates, optionally attaches to a parent, and calls bind. bind
 * resolves each ID in order and builds the binding only when all three are found; otherwise it
 * throws naming the first absent ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCuotiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miCuo;

  @NonNull
  public final TopBarView multiTb;

  @NonNull
  public final ViewPager vpCuo;

  /**
   * Private constructor, reached only from bind once all three views are non-null.
   */
  private ActivityCuotiBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator miCuo,
      @NonNull TopBarView multiTb, @NonNull ViewPager vpCuo) {
    this.rootView = rootView;
    this.miCuo = miCuo;
    this.multiTb = multiTb;
    this.vpCuo = vpCuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView runs only when attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static ActivityCuotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cuoti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuotiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run mi_cuo, multi_tb, vp_cuo; for example, if mi_cuo is found but multi_tb is not,
    // id holds R.id.multi_tb when the block is left and the ViewPager is never looked up.
    missingId: {
      id = R.id.mi_cuo;
      MagicIndicator miCuo = rootView.findViewById(R.id.mi_cuo);
      if (miCuo == null) {
        break missingId;
      }

      id = R.id.multi_tb;
      TopBarView multiTb = rootView.findViewById(R.id.multi_tb);
      if (multiTb == null) {
        break missingId;
      }

      id = R.id.vp_cuo;
      ViewPager vpCuo = rootView.findViewById(R.id.vp_cuo);
      if (vpCuo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after every view has been found.
      return new ActivityCuotiBinding((LinearLayout) rootView, miCuo, multiTb, vpCuo);
    }
    // Resolves the remaining id to its package:type/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
