/*
 * Binds the outline_child layout, a LinearLayout root with four TextViews, to final fields so
 * callers can fill them without repeated lookups. The inflate overloads build the tree and pass it
 * to bind. bind also accepts a tree inflated elsewhere, provided its root is a LinearLayout and
 * all four IDs resolve.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class OutlineChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvChildContent;

  @NonNull
  public final TextView tvProgress;

  /**
   * Reached only from bind, after each of the four lookups has returned non-null.
   */
  private OutlineChildBinding(@NonNull LinearLayout rootView, @NonNull TextView courseTime,
      @NonNull TextView time, @NonNull TextView tvChildContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.courseTime = courseTime;
    this.time = time;
    this.tvChildContent = tvChildContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutlineChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the returned binding always wraps the
    // inflated root.
    View root = inflater.inflate(R.layout.outline_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run course_time, time, tv_child_content, then tv_progress; when several are absent,
    // only the earliest in that order is named in the exception.
    missingId: {
      id = R.id.course_time;
      TextView courseTime = rootView.findViewById(id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_child_content;
      TextView tvChildContent = rootView.findViewById(id);
      if (tvChildContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new OutlineChildBinding((LinearLayout) rootView, courseTime, time, tvChildContent,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
