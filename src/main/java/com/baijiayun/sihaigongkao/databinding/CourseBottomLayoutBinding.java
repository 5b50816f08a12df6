/*
 * Exposes the course_bottom_layout views: a LinearLayout root, three nested LinearLayouts, a kf
 * LinearLayout, and the down_all, ljpay and pin_price texts. inflate builds the view and delegates
 * to bind, which resolves each child by id in a fixed order and fails on the first one missing.
 * The btLl field is not a child at all but the root itself, so btLl and getRoot return the same
 * object.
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

public final class CourseBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout btLl;

  @NonNull
  public final TextView downAll;

  @NonNull
  public final LinearLayout kf;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottom1;

  @NonNull
  public final LinearLayout layoutBottom2;

  @NonNull
  public final TextView ljpay;

  @NonNull
  public final TextView pinPrice;

  private CourseBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btLl,
      @NonNull TextView downAll, @NonNull LinearLayout kf, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBottom1, @NonNull LinearLayout layoutBottom2,
      @NonNull TextView ljpay, @NonNull TextView pinPrice) {
    this.rootView = rootView;
    this.btLl = btLl;
    this.downAll = downAll;
    this.kf = kf;
    this.layoutBottom = layoutBottom;
    this.layoutBottom1 = layoutBottom1;
    this.layoutBottom2 = layoutBottom2;
    this.ljpay = ljpay;
    this.pinPrice = pinPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, so the returned view is the layout's own
    // root, which bind then treats as btLl. A non-null parent is needed when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.course_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root rather than found by id, so this reference can never cause the
      // missing-view exception. A ClassCastException is thrown instead if the root is not a
      // LinearLayout.
      LinearLayout btLl = (LinearLayout) rootView;

      id = R.id.down_all;
      TextView downAll = rootView.findViewById(id);
      if (downAll == null) {
        break missingId;
      }

      id = R.id.kf;
      LinearLayout kf = rootView.findViewById(id);
      if (kf == null) {
        break missingId;
      }

      // The three layout_bottom ids are separate lookups, so each must exist in the layout even if
      // only one is shown at a time.
      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom1;
      LinearLayout layoutBottom1 = rootView.findViewById(id);
      if (layoutBottom1 == null) {
        break missingId;
      }

      id = R.id.layout_bottom2;
      LinearLayout layoutBottom2 = rootView.findViewById(id);
      if (layoutBottom2 == null) {
        break missingId;
      }

      id = R.id.ljpay;
      TextView ljpay = rootView.findViewById(id);
      if (ljpay == null) {
        break missingId;
      }

      id = R.id.pin_price;
      TextView pinPrice = rootView.findViewById(id);
      if (pinPrice == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as btLl, keeping both fields equal.
      return new CourseBottomLayoutBinding((LinearLayout) rootView, btLl, downAll, kf, layoutBottom,
          layoutBottom1, layoutBottom2, ljpay, pinPrice);
    }
    // id was last set to the failing lookup, so for a layout lacking only pin_price, every earlier
    // check passes and the message names pin_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
