/*
 * Binds the download_couse layout, whose RelativeLayout root contains an ImageView, a ListView and
 * a FrameLayout. Callers inflate through either overload or bind an existing tree. bind resolves
 * close_pop, course_exl and fl_top in that order and builds the binding only if all three are
 * present.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DownloadCouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePop;

  /**
   * Declared as ListView, so the view at R.id.course_exl must be a ListView or a subclass, else
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ListView courseExl;

  @NonNull
  public final FrameLayout flTop;

  private DownloadCouseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closePop,
      @NonNull ListView courseExl, @NonNull FrameLayout flTop) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.courseExl = courseExl;
    this.flTop = flTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the parent's layout
    // parameters, while the flag alone decides whether the view is attached.
    View root = inflater.inflate(R.layout.download_couse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCouseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.course_exl;
      ListView courseExl = rootView.findViewById(id);
      if (courseExl == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; the cast requires a RelativeLayout
      // root.
      return new DownloadCouseBinding((RelativeLayout) rootView, closePop, courseExl, flTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
