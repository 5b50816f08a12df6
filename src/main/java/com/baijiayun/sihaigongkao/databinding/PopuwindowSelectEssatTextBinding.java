/*
 * Binds popuwindow_select_essat_text, whose LinearLayout root also serves as the linAll field and
 * contains one RecyclerView, rclList. bind needs a single lookup, so it either returns a binding
 * or throws an error naming rcl_list.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class PopuwindowSelectEssatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final RecyclerView rclList;

  private PopuwindowSelectEssatTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linAll, @NonNull RecyclerView rclList) {
    this.rootView = rootView;
    this.linAll = linAll;
    this.rclList = rclList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowSelectEssatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowSelectEssatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popuwindow_select_essat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other views, linAll is not found by id. Its cast runs before the labeled block, so
   * a root that is not a LinearLayout fails with a ClassCastException before rcl_list is searched.
   */
  @NonNull
  public static PopuwindowSelectEssatTextBinding bind(@NonNull View rootView) {
    // The root view itself is the linAll layout.
    LinearLayout linAll = (LinearLayout) rootView;

    // When the error path runs, id can only hold R.id.rcl_list.
    int id;
    missingId: {
      id = R.id.rcl_list;
      RecyclerView rclList = rootView.findViewById(id);
      if (rclList == null) {
        break missingId;
      }

      // The root and linAll arguments both come from rootView, so getRoot and linAll return the
      // same object.
      return new PopuwindowSelectEssatTextBinding((LinearLayout) rootView, linAll, rclList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
