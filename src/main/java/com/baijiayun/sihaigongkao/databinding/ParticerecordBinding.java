/*
 * Binds the particerecord layout: a LinearLayout root, also exposed as activityDownLoadAll,
 * containing a FrameLayout and a TopBarView. inflate creates the tree and passes it to bind, which
 * casts the root, looks up the two children and throws on the first absent one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ParticerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final LinearLayout activityDownLoadAll;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * The view under this ID must be a TopBarView or a subclass, because findViewById's result is
   * cast on assignment in bind.
   */
  @NonNull
  public final TopBarView toopbar;

  private ParticerecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDownLoadAll, @NonNull FrameLayout flContainer,
      @NonNull TopBarView toopbar) {
    this.rootView = rootView;
    this.activityDownLoadAll = activityDownLoadAll;
    this.flContainer = flContainer;
    this.toopbar = toopbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.particerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticerecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // No lookup is needed for this field, but a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout activityDownLoadAll = (LinearLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.toopbar;
      TopBarView toopbar = rootView.findViewById(id);
      if (toopbar == null) {
        break missingId;
      }

      return new ParticerecordBinding((LinearLayout) rootView, activityDownLoadAll, flContainer,
          toopbar);
    }
    // id still holds fl_container or toopbar, whichever lookup broke out of the block first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
