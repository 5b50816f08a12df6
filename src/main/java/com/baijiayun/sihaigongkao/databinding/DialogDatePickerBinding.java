/*
 * Gives typed access to the views of the dialog_date_picker layout: two DatePickerView instances,
 * a LinearLayout and three TextViews. inflate builds the view tree and passes its root to bind,
 * which resolves every child by id and fails fast with the missing id's resource name. A binding
 * object therefore only exists with all six references filled. The class keeps no state beyond
 * these references and the root returned by getRoot().
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.DatePickerView;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePickerView leftData;

  @NonNull
  public final LinearLayout rclTop;

  @NonNull
  public final DatePickerView rightData;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so bind is the only path that creates instances, and every field is set to a view
   * already checked for presence.
   */
  private DialogDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePickerView leftData, @NonNull LinearLayout rclTop,
      @NonNull DatePickerView rightData, @NonNull TextView tvCancle, @NonNull TextView tvData,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.leftData = leftData;
    this.rclTop = rclTop;
    this.rightData = rightData;
    this.tvCancle = tvCancle;
    this.tvData = tvData;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent LayoutParams can be generated, so the root's own layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the RelativeLayout root itself and bind
    // can cast it. Attaching is done by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.left_data;
      DatePickerView leftData = rootView.findViewById(R.id.left_data);
      if (leftData == null) {
        break missingId;
      }

      id = R.id.rcl_top;
      LinearLayout rclTop = rootView.findViewById(R.id.rcl_top);
      if (rclTop == null) {
        break missingId;
      }

      id = R.id.right_data;
      DatePickerView rightData = rootView.findViewById(R.id.right_data);
      if (rightData == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(R.id.tv_data);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all six
      // lookups have passed.
      return new DialogDatePickerBinding((RelativeLayout) rootView, leftData, rclTop, rightData,
          tvCancle, tvData, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
