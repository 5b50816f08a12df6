/*
 * Holds references to the dialog_wb_menu layout's LinearLayout root, four TextViews and the plain
 * Views v1, v2 and v3. Inflation goes through the two inflate overloads into bind, which checks
 * seven ids in the order the fields are declared and only then builds the binding. A failed check
 * raises NullPointerException with that id's name.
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

/**
 * A view binding class for the layout `dialog_wb_menu.xml`.
 */
public final class DialogWbMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotRead;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTop;

  /**
   * v1 to v3 are typed as plain View, so bind accepts any view class for these ids.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  private DialogWbMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNotRead, @NonNull TextView tvReport, @NonNull TextView tvTop,
      @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNotRead = tvNotRead;
    this.tvReport = tvReport;
    this.tvTop = tvTop;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWbMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is detached from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWbMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wb_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWbMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here fixes which id is reported when several are missing. tv_cancel is checked
      // first, so a layout lacking both tv_cancel and v3 reports tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_read;
      TextView tvNotRead = rootView.findViewById(id);
      if (tvNotRead == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // Views found earlier are kept only if every lookup succeeds; the root must be a
      // LinearLayout for this cast.
      return new DialogWbMenuBinding((LinearLayout) rootView, tvCancel, tvNotRead, tvReport, tvTop,
          v1, v2, v3);
    }
    // getResourceName resolves the id that caused the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
