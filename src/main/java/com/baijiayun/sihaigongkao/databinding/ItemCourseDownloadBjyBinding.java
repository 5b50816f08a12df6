/*
 * Inflates the item_course_download_bjy layout and keeps typed references to its root
 * LinearLayout, one ImageView and one TextView. Both inflate overloads end in bind, which looks up
 * each child by ID and only then calls the private constructor, so every instance holds non-null
 * views. A binding never queries the tree again; its fields are final and stay fixed for its
 * lifetime.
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

public final class ItemCourseDownloadBjyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvSeleted;

  @NonNull
  public final TextView itemTvName;

  private ItemCourseDownloadBjyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvSeleted, @NonNull TextView itemTvName) {
    this.rootView = rootView;
    this.itemIvSeleted = itemIvSeleted;
    this.itemTvName = itemTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDownloadBjyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDownloadBjyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_download_bjy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDownloadBjyBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_iv_seleted;
      ImageView itemIvSeleted = rootView.findViewById(id);
      if (itemIvSeleted == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      return new ItemCourseDownloadBjyBinding((LinearLayout) rootView, itemIvSeleted, itemTvName);
    }
    // id still holds the lookup that failed, so getResourceName reports that view's full resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
