/*
 * Binds the five TextViews of the layout_course_popupwindow layout, which has a LinearLayout root,
 * to final fields. Both inflate overloads funnel into bind. bind resolves each view by ID and
 * either returns a fully populated binding or throws, naming the first absent view.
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

public final class LayoutCoursePopupwindowBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root to it, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTypeAll;

  @NonNull
  public final TextView courseTypeFace;

  @NonNull
  public final TextView courseTypeLive;

  @NonNull
  public final TextView courseTypePackage;

  @NonNull
  public final TextView courseTypePlay;

  private LayoutCoursePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseTypeAll, @NonNull TextView courseTypeFace,
      @NonNull TextView courseTypeLive, @NonNull TextView courseTypePackage,
      @NonNull TextView courseTypePlay) {
    this.rootView = rootView;
    this.courseTypeAll = courseTypeAll;
    this.courseTypeFace = courseTypeFace;
    this.courseTypeLive = courseTypeLive;
    this.courseTypePackage = courseTypePackage;
    this.courseTypePlay = courseTypePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. Attaching happens separately below, and a true flag with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.layout_course_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block can name whichever view was
    // not found.
    missingId: {
      id = R.id.course_type_all;
      TextView courseTypeAll = rootView.findViewById(id);
      if (courseTypeAll == null) {
        break missingId;
      }

      id = R.id.course_type_face;
      TextView courseTypeFace = rootView.findViewById(id);
      if (courseTypeFace == null) {
        break missingId;
      }

      id = R.id.course_type_live;
      TextView courseTypeLive = rootView.findViewById(id);
      if (courseTypeLive == null) {
        break missingId;
      }

      id = R.id.course_type_package;
      TextView courseTypePackage = rootView.findViewById(id);
      if (courseTypePackage == null) {
        break missingId;
      }

      id = R.id.course_type_play;
      TextView courseTypePlay = rootView.findViewById(id);
      if (courseTypePlay == null) {
        break missingId;
      }

      return new LayoutCoursePopupwindowBinding((LinearLayout) rootView, courseTypeAll,
          courseTypeFace, courseTypeLive, courseTypePackage, courseTypePlay);
    }
    // Turns the numeric ID into a readable resource name, for example package:id/course_type_live
    // when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
