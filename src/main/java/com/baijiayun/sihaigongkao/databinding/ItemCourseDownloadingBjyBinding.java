/*
 * Inflates item_course_downloading_bjy, whose root is a RelativeLayout, and exposes seven child
 * views: a ProgressBar, four TextViews, an ImageView and a LinearLayout. Callers get an instance
 * only through inflate or bind. bind checks the seven IDs in a fixed order and hands them to the
 * private constructor, so the public fields are never null. The two inflate overloads differ only
 * in whether a parent supplies layout params and receives the view.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseDownloadingBjyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView downloadSpeed;

  @NonNull
  public final TextView downloadStatus;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final ImageView itemIvSeleted;

  @NonNull
  public final LinearLayout lin;

  private ItemCourseDownloadingBjyBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadSize,
      @NonNull TextView downloadSpeed, @NonNull TextView downloadStatus,
      @NonNull TextView downloadTitle, @NonNull ImageView itemIvSeleted,
      @NonNull LinearLayout lin) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadSize = downloadSize;
    this.downloadSpeed = downloadSpeed;
    this.downloadStatus = downloadStatus;
    this.downloadTitle = downloadTitle;
    this.itemIvSeleted = itemIvSeleted;
    this.lin = lin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDownloadingBjyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadingBjyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_downloading_bjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadingBjyBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id naming
    // that view. Reaching the return means all seven were found.
    missingId: {
      id = R.id.download_progressBar;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.download_speed;
      TextView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.download_status;
      TextView downloadStatus = rootView.findViewById(id);
      if (downloadStatus == null) {
        break missingId;
      }

      id = R.id.download_title;
      TextView downloadTitle = rootView.findViewById(id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.item_iv_seleted;
      ImageView itemIvSeleted = rootView.findViewById(id);
      if (itemIvSeleted == null) {
        break missingId;
      }

      // lin is checked last, so if both lin and download_size were absent, the message names
      // download_size, the earlier of the two.
      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the RelativeLayout root of this layout. Any
      // other root type fails here with ClassCastException after all child lookups succeed.
      return new ItemCourseDownloadingBjyBinding((RelativeLayout) rootView, downloadProgressBar,
          downloadSize, downloadSpeed, downloadStatus, downloadTitle, itemIvSeleted, lin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
