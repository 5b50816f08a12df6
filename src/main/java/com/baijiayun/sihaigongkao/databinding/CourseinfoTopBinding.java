/*
 * Binds the views of the courseinfo_top layout into final typed fields: a RelativeLayout root
 * holding a coordinator layout, app bar, collapsing toolbar, pager, indicator and a VIP row.
 * Callers either use one of the two inflate methods, which both end in bind, or call bind directly
 * on a view tree that already exists. bind resolves sixteen child ids in a fixed order and passes
 * them, with the root, to the private constructor, so every field of a returned binding is
 * non-null. If any id is missing, bind throws a NullPointerException naming that resource and
 * returns no partial binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class CourseinfoTopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView isbye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llVip;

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
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument; this
   * constructor only stores the references.
   */
  private CourseinfoTopBinding(@NonNull RelativeLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull MagicIndicator indicator,
      @NonNull ImageView isbye, @NonNull ImageView ivBack, @NonNull ImageView ivComment,
      @NonNull ImageView ivShare, @NonNull LinearLayout llVip, @NonNull AppBarLayout mAppBarLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout rlContainer,
      @NonNull Toolbar toolbar, @NonNull ImageView topImg, @NonNull TextView tvTitle,
      @NonNull TextView tvVipOpen, @NonNull TextView tvVipPrice, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.indicator = indicator;
    this.isbye = isbye;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.llVip = llVip;
    this.mAppBarLayout = mAppBarLayout;
    this.mainContent = mainContent;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.topImg = topImg;
    this.tvTitle = tvTitle;
    this.tvVipOpen = tvVipOpen;
    this.tvVipPrice = tvVipPrice;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout; the object returned is the same
   * one that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and the caller must attach the root itself.
   */
  @NonNull
  public static CourseinfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and parent only supplies layout params
   * that match its type. When attachToParent is true the root is then added with addView, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static CourseinfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courseinfo_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so a view may sit at any depth. id is
   * set before each lookup, so after a break it still holds the id that failed. For example, if
   * iv_back is absent, the three lookups before it succeed and the message ends with the iv_back
   * resource name.
   */
  @NonNull
  public static CourseinfoTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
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

      id = R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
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

      id = R.id.tv_vip_open;
      TextView tvVipOpen = rootView.findViewById(id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type raises
      // ClassCastException here, even after every child was found.
      return new CourseinfoTopBinding((RelativeLayout) rootView, collapsingToolbarLayout, indicator,
          isbye, ivBack, ivComment, ivShare, llVip, mAppBarLayout, mainContent, rlContainer,
          toolbar, topImg, tvTitle, tvVipOpen, tvVipPrice, viewpager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
