/*
 * Holds typed references to the views of the home_content_header layout, whose root is a
 * LinearLayout. Both inflate overloads build that layout from a LayoutInflater and pass its root
 * to bind, which looks up seven child views by id in a fixed order. A lookup that returns null
 * stops binding with a NullPointerException naming that id; otherwise the private constructor
 * stores every view in a final field. After that, callers reach the views through the public
 * fields and getRoot with no further searching.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.home.HomeGridIndicator;
import com.youth.banner.Banner;

public final class HomeContentHeaderBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot with its LinearLayout type rather than as a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final HomeGridIndicator gridIndicator;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView homeItemIvExamMenu;

  @NonNull
  public final TextView homeItemTvExamYear;

  @NonNull
  public final RecyclerView homeModuleRv;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null
   * before calling it.
   */
  private HomeContentHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView cardBanner,
      @NonNull ConstraintLayout clBanner, @NonNull HomeGridIndicator gridIndicator,
      @NonNull Banner homeBanner, @NonNull ImageView homeItemIvExamMenu,
      @NonNull TextView homeItemTvExamYear, @NonNull RecyclerView homeModuleRv) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.clBanner = clBanner;
    this.gridIndicator = gridIndicator;
    this.homeBanner = homeBanner;
    this.homeItemIvExamMenu = homeItemIvExamMenu;
    this.homeItemTvExamYear = homeItemTvExamYear;
    this.homeModuleRv = homeModuleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
   * is left detached.
   */
  @NonNull
  public static HomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters for
    // the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.home_content_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root: it is cast to LinearLayout, so another root type throws
   * ClassCastException, and findViewById searches it and its descendants.
   */
  @NonNull
  public static HomeContentHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // id always holds the last id tried, which the failure path reads; if card_banner is found
      // and cl_banner is not, id is R.id.cl_banner at the break.
      id = R.id.card_banner;
      CardView cardBanner = (CardView) rootView.findViewById(id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = (ConstraintLayout) rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.gridIndicator;
      HomeGridIndicator gridIndicator = (HomeGridIndicator) rootView.findViewById(id);
      if (gridIndicator == null) {
        break missingId;
      }

      id = R.id.home_banner;
      Banner homeBanner = (Banner) rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.home_item_iv_exam_menu;
      ImageView homeItemIvExamMenu = (ImageView) rootView.findViewById(id);
      if (homeItemIvExamMenu == null) {
        break missingId;
      }

      id = R.id.home_item_tv_exam_year;
      TextView homeItemTvExamYear = (TextView) rootView.findViewById(id);
      if (homeItemTvExamYear == null) {
        break missingId;
      }

      id = R.id.home_module_rv;
      RecyclerView homeModuleRv = (RecyclerView) rootView.findViewById(id);
      if (homeModuleRv == null) {
        break missingId;
      }

      return new HomeContentHeaderBinding((LinearLayout) rootView, cardBanner, clBanner,
          gridIndicator, homeBanner, homeItemIvExamMenu, homeItemTvExamYear, homeModuleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
