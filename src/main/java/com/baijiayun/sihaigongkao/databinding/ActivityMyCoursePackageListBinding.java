/*
 * Binds the activity_my_course_package_list layout to three typed final fields: a back image, a
 * RecyclerView and the SmartRefreshLayout that holds it. inflate builds the tree and passes the
 * root to bind. bind looks up the three ids in order and throws with the first missing one's name,
 * then casts the root to LinearLayout and builds the binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCoursePackageListBinding implements ViewBinding {
  /**
   * The root LinearLayout, available only through getRoot(). It is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coursePackageListBack;

  @NonNull
  public final RecyclerView coursePackageListRy;

  @NonNull
  public final SmartRefreshLayout coursePackageListSmartlayout;

  private ActivityMyCoursePackageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursePackageListBack, @NonNull RecyclerView coursePackageListRy,
      @NonNull SmartRefreshLayout coursePackageListSmartlayout) {
    this.rootView = rootView;
    this.coursePackageListBack = coursePackageListBack;
    this.coursePackageListRy = coursePackageListRy;
    this.coursePackageListSmartlayout = coursePackageListSmartlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching never happens inside
    // inflate because the flag is false.
    View root = inflater.inflate(R.layout.activity_my_course_package_list, parent, false);
    // Requires a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursePackageListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    // Only three views are required. Each break leaves id naming the view that was not found.
    missingId: {
      id = R.id.course_package_list_back;
      ImageView coursePackageListBack = rootView.findViewById(id);
      if (coursePackageListBack == null) {
        break missingId;
      }

      id = R.id.course_package_list_ry;
      RecyclerView coursePackageListRy = rootView.findViewById(id);
      if (coursePackageListRy == null) {
        break missingId;
      }

      id = R.id.course_package_list_smartlayout;
      // The declared type drives the cast from findViewById. A view with this id of another class
      // throws ClassCastException rather than reaching the error path.
      SmartRefreshLayout coursePackageListSmartlayout = rootView.findViewById(id);
      if (coursePackageListSmartlayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of the wrong type fails
      // here with ClassCastException.
      return new ActivityMyCoursePackageListBinding((LinearLayout) rootView, coursePackageListBack,
          coursePackageListRy, coursePackageListSmartlayout);
    }
    // Example: if the back image and list are found but course_package_list_smartlayout is not, id
    // is R.id.course_package_list_smartlayout, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
