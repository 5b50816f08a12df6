/*
 * Wraps the activity_exam layout, whose LinearLayout root must contain a ViewPager2 with ID
 * vp_exam; inflate produces the tree and bind resolves that one child, throwing
 * NullPointerException with the resource name when it is absent. With a single lookup, the
 * exception can only ever report vp_exam.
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

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, because bind returns no instance when the lookup fails.
   */
  @NonNull
  public final ViewPager2 vpExam;

  private ActivityExamBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpExam) {
    this.rootView = rootView;
    this.vpExam = vpExam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vp_exam;
      ViewPager2 vpExam = rootView.findViewById(id);
      if (vpExam == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityExamBinding((LinearLayout) rootView, vpExam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
