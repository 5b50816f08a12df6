/*
 * Binds the courselist_item layout, a ConstraintLayout root with a rounded image and five text
 * views, into typed fields. inflate builds the view tree and passes it to bind. bind finds six
 * children in order and either throws, naming the first id not found, or builds the binding. The
 * root itself is also exposed as rclItem, so that field and getRoot return the same object.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CourselistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final TextView coursePrice;

  @NonNull
  public final RoundedImageView courseSrc;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView pinPrice;

  @NonNull
  public final ConstraintLayout rclItem;

  /**
   * Private; when called from bind, rootView and rclItem receive the same object.
   */
  private CourselistItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView courseNum,
      @NonNull TextView coursePrice, @NonNull RoundedImageView courseSrc,
      @NonNull TextView courseTitle, @NonNull TextView detail, @NonNull TextView pinPrice,
      @NonNull ConstraintLayout rclItem) {
    this.rootView = rootView;
    this.courseNum = courseNum;
    this.coursePrice = coursePrice;
    this.courseSrc = courseSrc;
    this.courseTitle = courseTitle;
    this.detail = detail;
    this.pinPrice = pinPrice;
    this.rclItem = rclItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourselistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false, so the inflater uses parent only for layout params; addView
   * attaches the view afterwards when asked, and that needs a non-null parent.
   */
  @NonNull
  public static CourselistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courselist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourselistItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.course_num;
      TextView courseNum = rootView.findViewById(id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.course_src;
      RoundedImageView courseSrc = rootView.findViewById(id);
      if (courseSrc == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.pin_price;
      TextView pinPrice = rootView.findViewById(id);
      if (pinPrice == null) {
        break missingId;
      }

      // rclItem needs no lookup because the root is the view it names. The cast requires the root
      // to be a ConstraintLayout; any other type raises ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout rclItem = (ConstraintLayout) rootView;

      return new CourselistItemBinding((ConstraintLayout) rootView, courseNum, coursePrice,
          courseSrc, courseTitle, detail, pinPrice, rclItem);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
