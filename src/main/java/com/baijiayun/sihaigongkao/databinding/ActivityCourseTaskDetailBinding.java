/*
 * Binds the activity_course_task_detail layout to its LinearLayout root and a single WebView.
 * inflate inflates the layout, optionally attaches it to a parent, and calls bind. bind looks up
 * the WebView and throws with its resource name if the lookup fails.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityCourseTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView courseTaskDetailWeb;

  private ActivityCourseTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView courseTaskDetailWeb) {
    this.rootView = rootView;
    this.courseTaskDetailWeb = courseTaskDetailWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityCourseTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find there is no labeled block or id variable; a failed lookup resolves
   * the name straight from the constant and throws at once.
   */
  @NonNull
  public static ActivityCourseTaskDetailBinding bind(@NonNull View rootView) {
    WebView courseTaskDetailWeb = rootView.findViewById(R.id.course_task_detail_web);
    if (courseTaskDetailWeb == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.course_task_detail_web);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout.
    return new ActivityCourseTaskDetailBinding((LinearLayout) rootView, courseTaskDetailWeb);
  }
}
