/*
 * Binds the activity_download_center layout: a LinearLayout root that is also exposed as
 * activityUserInfo, seven LineControllerView rows and a TopBarView. inflate builds the tree from
 * the layout and delegates to bind, which can also take a tree built elsewhere. bind resolves the
 * eight children one after another and constructs the binding only when every lookup succeeds. The
 * first id that cannot be found stops the process, and its resource name goes into a
 * NullPointerException, so a layout missing several views reports only the earliest in lookup
 * order.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.view.LineControllerView;

public final class ActivityDownloadCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout activityUserInfo;

  @NonNull
  public final LineControllerView course;

  @NonNull
  public final LineControllerView cuoti;

  @NonNull
  public final LineControllerView favorite;

  @NonNull
  public final LineControllerView jiangyi;

  @NonNull
  public final LineControllerView mk;

  @NonNull
  public final LineControllerView note;

  @NonNull
  public final LineControllerView paper;

  @NonNull
  public final TopBarView topBarView;

  private ActivityDownloadCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityUserInfo, @NonNull LineControllerView course,
      @NonNull LineControllerView cuoti, @NonNull LineControllerView favorite,
      @NonNull LineControllerView jiangyi, @NonNull LineControllerView mk,
      @NonNull LineControllerView note, @NonNull LineControllerView paper,
      @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.activityUserInfo = activityUserInfo;
    this.course = course;
    this.cuoti = cuoti;
    this.favorite = favorite;
    this.jiangyi = jiangyi;
    this.mk = mk;
    this.note = note;
    this.paper = paper;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachToParent alone decides whether it is added to
    // parent.
    View root = inflater.inflate(R.layout.activity_download_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCenterBinding bind(@NonNull View rootView) {
    // The root view doubles as the activityUserInfo layout.
    LinearLayout activityUserInfo = (LinearLayout) rootView;

    int id;
    // Lookup order is course, cuoti, favorite, jiangyi, mk, note, paper, topBarView; for example,
    // if mk and paper are both absent, only mk is named in the exception.
    missingId: {
      id = R.id.course;
      LineControllerView course = rootView.findViewById(id);
      if (course == null) {
        break missingId;
      }

      id = R.id.cuoti;
      LineControllerView cuoti = rootView.findViewById(id);
      if (cuoti == null) {
        break missingId;
      }

      id = R.id.favorite;
      LineControllerView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.jiangyi;
      LineControllerView jiangyi = rootView.findViewById(id);
      if (jiangyi == null) {
        break missingId;
      }

      id = R.id.mk;
      LineControllerView mk = rootView.findViewById(id);
      if (mk == null) {
        break missingId;
      }

      id = R.id.note;
      LineControllerView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.paper;
      LineControllerView paper = rootView.findViewById(id);
      if (paper == null) {
        break missingId;
      }

      // This id uses the camel-case name topBarView, while some other layouts name their bar
      // top_bar, so each binding must use the id its own layout declares.
      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      // Every view passed here has passed its null check, which is what makes the NonNull
      // annotations on the fields hold.
      return new ActivityDownloadCenterBinding((LinearLayout) rootView, activityUserInfo, course,
          cuoti, favorite, jiangyi, mk, note, paper, topBarView);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
