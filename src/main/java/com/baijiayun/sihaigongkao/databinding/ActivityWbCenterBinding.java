/*
 * Binds the activity_wb_center layout, whose root is a CoordinatorLayout. inflate builds the tree
 * and hands its root to bind. bind looks up ten required children by id, including a ViewPager, a
 * MagicIndicator and a Guideline, and passes them with the root to the private constructor. The
 * result is either a binding with every public field non-null or a NullPointerException naming the
 * first id that was absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWbCenterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete type; bind casts the passed view to it
   * only after every lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with the v_b id satisfies the lookup.
   */
  @NonNull
  public final View vB;

  /**
   * Typed as Guideline, so the view found under v_guide must be of that class.
   */
  @NonNull
  public final Guideline vGuide;

  @NonNull
  public final ViewPager vpZs;

  /**
   * Private; bind calls it only once all ten lookups returned non-null.
   */
  private ActivityWbCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeader, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View vB, @NonNull Guideline vGuide,
      @NonNull ViewPager vpZs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vB = vB;
    this.vGuide = vGuide;
    this.vpZs = vpZs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWbCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no LayoutParams until a caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWbCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root, which is what bind needs; a given
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_wb_center, parent, false);
    // A true flag requires a non-null parent, because the root is then added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order from appBar to vp_zs, so with several ids missing only the
   * earliest is reported.
   */
  @NonNull
  public static ActivityWbCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_b;
      View vB = rootView.findViewById(id);
      if (vB == null) {
        break missingId;
      }

      id = R.id.v_guide;
      // The assignment casts the found view to Guideline, so a view of another class under v_guide
      // throws ClassCastException instead of being reported as missing.
      Guideline vGuide = rootView.findViewById(id);
      if (vGuide == null) {
        break missingId;
      }

      id = R.id.vp_zs;
      ViewPager vpZs = rootView.findViewById(id);
      if (vpZs == null) {
        break missingId;
      }

      // Reached only when all ten children were found; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      return new ActivityWbCenterBinding((CoordinatorLayout) rootView, appBar, indicator, ivBack,
          ivHeader, toolbar, tvName, tvTitle, vB, vGuide, vpZs);
    }
    // For example, if views up to tv_title are found but v_b is not, id holds R.id.v_b and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
