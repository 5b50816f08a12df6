/*
 * Inflates item_course_list_teacher and binds its LinearLayout root together with one ImageView
 * and one TextView, giving callers direct typed access instead of repeated lookups. bind checks
 * the image first and the text second; inflate only supplies the root it checks.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseListTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvTeacher;

  @NonNull
  public final TextView itemTvTeacher;

  private ItemCourseListTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvTeacher, @NonNull TextView itemTvTeacher) {
    this.rootView = rootView;
    this.itemIvTeacher = itemIvTeacher;
    this.itemTvTeacher = itemTvTeacher;
  }

  /**
   * Returns the same LinearLayout captured at bind time. The narrowed return type saves callers a
   * cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_list_teacher, parent, false);
    // Because addView runs before bind, a missing child still leaves the new view added to parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListTeacherBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_iv_teacher;
      ImageView itemIvTeacher = rootView.findViewById(id);
      if (itemIvTeacher == null) {
        break missingId;
      }

      // This lookup is reached only after item_iv_teacher was found, so a message naming
      // item_tv_teacher means the image lookup succeeded.
      id = R.id.item_tv_teacher;
      TextView itemTvTeacher = rootView.findViewById(id);
      if (itemTvTeacher == null) {
        break missingId;
      }

      return new ItemCourseListTeacherBinding((LinearLayout) rootView, itemIvTeacher, itemTvTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
