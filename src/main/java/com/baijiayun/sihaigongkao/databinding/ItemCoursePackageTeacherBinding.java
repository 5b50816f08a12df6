/*
 * Inflates item_course_package_teacher and binds a RoundedImageView and a TextView under its
 * LinearLayout root. The image view type comes from the roundedimageview library rather than the
 * platform, so the view at item_course_package_teacher_ig must be of that class for the typed
 * field to hold it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCoursePackageTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so the assignment in bind throws ClassCastException if the view at
   * this ID is of another ImageView class.
   */
  @NonNull
  public final RoundedImageView itemCoursePackageTeacherIg;

  @NonNull
  public final TextView itemCoursePackageTeacherName;

  private ItemCoursePackageTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemCoursePackageTeacherIg,
      @NonNull TextView itemCoursePackageTeacherName) {
    this.rootView = rootView;
    this.itemCoursePackageTeacherIg = itemCoursePackageTeacherIg;
    this.itemCoursePackageTeacherName = itemCoursePackageTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackageTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent only shapes the layout params. The returned root is what bind searches,
    // whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.item_course_package_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageTeacherBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_course_package_teacher_ig;
      RoundedImageView itemCoursePackageTeacherIg = rootView.findViewById(id);
      if (itemCoursePackageTeacherIg == null) {
        break missingId;
      }

      id = R.id.item_course_package_teacher_name;
      TextView itemCoursePackageTeacherName = rootView.findViewById(id);
      if (itemCoursePackageTeacherName == null) {
        break missingId;
      }

      // Both children have been found by this point, so the LinearLayout cast is the last check
      // that can fail.
      return new ItemCoursePackageTeacherBinding((LinearLayout) rootView,
          itemCoursePackageTeacherIg, itemCoursePackageTeacherName);
    }
    // getResourceName turns the failed int ID back into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
