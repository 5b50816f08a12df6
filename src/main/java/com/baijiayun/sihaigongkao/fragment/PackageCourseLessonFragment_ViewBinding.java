/*
 * ButterKnife binding for PackageCourseLessonFragment. It looks up the lesson RecyclerView by id,
 * assigns it to lessonRry, and clears that field on unbind.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;

public class PackageCourseLessonFragment_ViewBinding implements Unbinder {
  private PackageCourseLessonFragment target;

  public PackageCourseLessonFragment_ViewBinding(PackageCourseLessonFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView.
    target.lessonRry = Utils.findRequiredViewAsType(source, R.id.package_course_lesson_ry, "field 'lessonRry'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PackageCourseLessonFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonRry = null;
  }
}
