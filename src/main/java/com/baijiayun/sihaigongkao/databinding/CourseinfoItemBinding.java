/*
 * Binds the courseinfo_item layout, a NestedScrollView root containing one MyExpandableListView.
 * inflate creates the view and passes it to bind, which finds the list by id, throws if it is
 * absent and stores both views. getRoot returns the scroll view.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyExpandableListView;

public final class CourseinfoItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the project's MyExpandableListView, so callers reach its own methods without casting.
   */
  @NonNull
  public final MyExpandableListView courseExl;

  private CourseinfoItemBinding(@NonNull NestedScrollView rootView,
      @NonNull MyExpandableListView courseExl) {
    this.rootView = rootView;
    this.courseExl = courseExl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the scroll view rather than the parent because attachToRoot is false; the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.courseinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseinfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.course_exl;
      // The generic findViewById assigns straight to MyExpandableListView, so a view of another
      // class under course_exl fails here.
      MyExpandableListView courseExl = rootView.findViewById(id);
      if (courseExl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView.
      return new CourseinfoItemBinding((NestedScrollView) rootView, courseExl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
