/*
 * Binds the download_couse_new layout: a LinearLayout root holding an ImageView, a FrameLayout and
 * a RecyclerView, found by the ids close_pop, fl_top and rv_course_download. The inflate overloads
 * feed bind, which checks those ids in order. It throws NullPointerException with the first
 * missing id's name instead of returning a partial binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DownloadCouseNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closePop;

  @NonNull
  public final FrameLayout flTop;

  /**
   * An androidx RecyclerView; bind only finds the view, so adapter and layout manager are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvCourseDownload;

  private DownloadCouseNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closePop,
      @NonNull FrameLayout flTop, @NonNull RecyclerView rvCourseDownload) {
    this.rootView = rootView;
    this.closePop = closePop;
    this.flTop = flTop;
    this.rvCourseDownload = rvCourseDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCouseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCouseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.download_couse_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCouseNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.rv_course_download;
      RecyclerView rvCourseDownload = rootView.findViewById(id);
      if (rvCourseDownload == null) {
        break missingId;
      }

      // All three views are non-null here. The root is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new DownloadCouseNewBinding((LinearLayout) rootView, closePop, flTop,
          rvCourseDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
