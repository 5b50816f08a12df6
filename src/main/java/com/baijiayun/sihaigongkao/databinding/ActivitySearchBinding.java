/*
 * Binds the activity_search layout to final fields: a FrameLayout, a LinearLayout, a TextView and
 * the root itself. inflate creates the layout, attaches it only when asked, and passes the root to
 * bind. bind checks three ids and throws a NullPointerException naming the first one missing. For
 * the root field it reuses the root instead of searching for it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout linTop;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView tvSearchNum;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout linTop, @NonNull LinearLayout rootLl, @NonNull TextView tvSearchNum) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.linTop = linTop;
    this.rootLl = rootLl;
    this.tvSearchNum = tvSearchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the attach happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      // The root itself is taken as rootLl, so this step cannot fail and leaves id unchanged; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLl_ = (LinearLayout) rootView;

      // If tv_search_num is the only missing view, id becomes R.id.tv_search_num and the error
      // names it, after fl_container and lin_top have passed.
      id = R.id.tv_search_num;
      TextView tvSearchNum = rootView.findViewById(id);
      if (tvSearchNum == null) {
        break missingId;
      }

      // rootView and rootLl_ are the same reference, so the root fills two constructor slots.
      return new ActivitySearchBinding((LinearLayout) rootView, flContainer, linTop, rootLl_,
          tvSearchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
