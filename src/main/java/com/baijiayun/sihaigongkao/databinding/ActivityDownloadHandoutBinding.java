/*
 * Binds the activity_download_handout layout: a LinearLayout root with one ViewPager2 found under
 * course_vb. inflate builds the tree and delegates to bind, and bind either returns a binding
 * holding both views or throws a NullPointerException naming course_vb.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.sihaigongkao.R;

public final class ActivityDownloadHandoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewPager2 from androidx.viewpager2, not the older ViewPager that ActivityDownLoadAllBinding
   * finds under the same id name.
   */
  @NonNull
  public final ViewPager2 courseVb;

  private ActivityDownloadHandoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 courseVb) {
    this.rootView = rootView;
    this.courseVb = courseVb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that adding it to parent happens only on request.
    View root = inflater.inflate(R.layout.activity_download_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadHandoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_vb;
      // findViewById is generic, so if the view under this id is not a ViewPager2, this assignment
      // throws ClassCastException instead of returning null.
      ViewPager2 courseVb = rootView.findViewById(id);
      if (courseVb == null) {
        break missingId;
      }

      return new ActivityDownloadHandoutBinding((LinearLayout) rootView, courseVb);
    }
    // Reached only when course_vb is absent, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
