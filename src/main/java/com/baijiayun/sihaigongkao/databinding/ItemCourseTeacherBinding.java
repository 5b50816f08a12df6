/*
 * Gives typed access to the item_course_teacher layout: a RelativeLayout root with two ImageViews
 * and two TextViews. Inflation always routes through bind, which checks each id in turn and only
 * then constructs the object, so callers can use the four public fields without null checks.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvTeacher;

  @NonNull
  public final TextView itemTvTeacherInfo;

  @NonNull
  public final TextView itemTvTeacherName;

  @NonNull
  public final ImageView iv1;

  private ItemCourseTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvTeacher, @NonNull TextView itemTvTeacherInfo,
      @NonNull TextView itemTvTeacherName, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.itemIvTeacher = itemIvTeacher;
    this.itemTvTeacherInfo = itemTvTeacherInfo;
    this.itemTvTeacherName = itemTvTeacherName;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_iv_teacher;
      ImageView itemIvTeacher = rootView.findViewById(id);
      if (itemIvTeacher == null) {
        break missingId;
      }

      id = R.id.item_tv_teacher_info;
      TextView itemTvTeacherInfo = rootView.findViewById(id);
      if (itemTvTeacherInfo == null) {
        break missingId;
      }

      id = R.id.item_tv_teacher_name;
      TextView itemTvTeacherName = rootView.findViewById(id);
      if (itemTvTeacherName == null) {
        break missingId;
      }

      // This is the last of the four lookups. If the layout lacks iv_1, the three earlier views
      // are found and discarded before the exception.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type. Any other root type
      // makes bind throw ClassCastException.
      return new ItemCourseTeacherBinding((RelativeLayout) rootView, itemIvTeacher,
          itemTvTeacherInfo, itemTvTeacherName, iv1);
    }
    // getResourceName turns the failed numeric id back into its name, so the message reads like
    // ...id/item_tv_teacher_name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
