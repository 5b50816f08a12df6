/*
 * Binds the activity_down_load_all layout, whose LinearLayout root is exposed both through getRoot
 * and as the activityDownLoadAll field, plus a ViewPager found under course_vb. inflate creates
 * the tree and hands it to bind; bind casts the root first and then requires course_vb to exist,
 * throwing a NullPointerException with the resource name if it is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

public final class ActivityDownLoadAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout activityDownLoadAll;

  @NonNull
  public final ViewPager courseVb;

  private ActivityDownLoadAllBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDownLoadAll, @NonNull ViewPager courseVb) {
    this.rootView = rootView;
    this.activityDownLoadAll = activityDownLoadAll;
    this.courseVb = courseVb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down_load_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadAllBinding bind(@NonNull View rootView) {
    // The root view doubles as the activityDownLoadAll layout.
    LinearLayout activityDownLoadAll = (LinearLayout) rootView;

    int id;
    missingId: {
      // The same id name is looked up as a ViewPager2 in ActivityDownloadHandoutBinding, so each
      // layout must declare course_vb with the type its binding expects.
      id = R.id.course_vb;
      ViewPager courseVb = rootView.findViewById(id);
      if (courseVb == null) {
        break missingId;
      }

      // The first two arguments are the same view, cast twice.
      return new ActivityDownLoadAllBinding((LinearLayout) rootView, activityDownLoadAll, courseVb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when course_vb was not found; the message carries its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
