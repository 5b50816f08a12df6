/*
 * Binds the activity_welcom layout, whose root RelativeLayout is also exposed as activitySplan.
 * bind does no child lookups, so it succeeds for any RelativeLayout root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityWelcomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySplan;

  private ActivityWelcomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplan) {
    this.rootView = rootView;
    this.activitySplan = activitySplan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the new root instead of parent. The root is added
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_welcom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomBinding bind(@NonNull View rootView) {
    // This runtime check runs despite @NonNull: a null root throws here, with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same root object, so activitySplan and getRoot() refer to one view.
    // A root that is not a RelativeLayout throws ClassCastException.
    RelativeLayout activitySplan = (RelativeLayout) rootView;

    return new ActivityWelcomBinding((RelativeLayout) rootView, activitySplan);
  }
}
