/*
 * Holds typed references to the PDF list screen, whose root is a RelativeLayout: a TopBarView, a
 * RecyclerView and a plain View called bottomIn. inflate delegates to bind, which resolves the
 * three IDs in order and throws with the first missing ID's name. As a result, a holder always
 * carries non-null views.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityListPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers must cast it themselves if they need a specific type.
   */
  @NonNull
  public final View bottomIn;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TopBarView titleView;

  private ActivityListPdfBinding(@NonNull RelativeLayout rootView, @NonNull View bottomIn,
      @NonNull RecyclerView lv, @NonNull TopBarView titleView) {
    this.rootView = rootView;
    this.bottomIn = bottomIn;
    this.lv = lv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent provides layout params during detached inflation. attachToParent true then adds the
   * root, which requires a non-null parent.
   */
  @NonNull
  public static ActivityListPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_in;
      View bottomIn = rootView.findViewById(id);
      if (bottomIn == null) {
        break missingId;
      }

      id = R.id.lv;
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.title_view;
      TopBarView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new ActivityListPdfBinding((RelativeLayout) rootView, bottomIn, lv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
