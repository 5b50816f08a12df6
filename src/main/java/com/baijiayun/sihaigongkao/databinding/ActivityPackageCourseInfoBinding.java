/*
 * Turns the activity_package_course_info layout into an object holding direct references to
 * thirteen of its views, so callers reach them through final fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind, which finds each
 * view by id in a fixed order and passes them all to the private constructor. An instance is built
 * only when every one of those views is present; the first absent id stops the scan and raises an
 * exception naming it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPackageCourseInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, which must be a RelativeLayout because bind casts it; getRoot
   * returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Bound from R.id.isbye; like every public field here it is set once in the constructor and is
   * non-null once bind succeeds.
   */
  @NonNull
  public final ImageView isbye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its id check.
   */
  private ActivityPackageCourseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull MagicIndicator indicator, @NonNull ImageView isbye, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivShare, @NonNull AppBarLayout mAppBarLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout rlContainer,
      @NonNull Toolbar toolbar, @NonNull ImageView topImg, @NonNull TextView tvTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.indicator = indicator;
    this.isbye = isbye;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.mAppBarLayout = mAppBarLayout;
    this.mainContent = mainContent;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.topImg = topImg;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackageCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout parameters that fit
    // that parent, while the addView below does the attaching; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_package_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackageCourseInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it still names the missing view,
    // which the error message relies on.
    int id;
    // Each null check breaks out of this labelled block and skips the return, so leaving the block
    // is the only path to the exception.
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.isbye;
      ImageView isbye = rootView.findViewById(id);
      if (isbye == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = rootView.findViewById(id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view; the cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityPackageCourseInfoBinding((RelativeLayout) rootView,
          collapsingToolbarLayout, indicator, isbye, ivBack, ivComment, ivShare, mAppBarLayout,
          mainContent, rlContainer, toolbar, topImg, tvTitle, viewpager);
    }
    // Example: if tv_title is absent, id still equals R.id.tv_title, so getResourceName yields
    // that entry's full name and the message ends with it; the views before it were found and
    // viewpager was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
