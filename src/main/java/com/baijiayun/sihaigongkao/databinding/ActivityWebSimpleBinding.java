/*
 * Binds the activity_web_simple layout. Both inflate overloads build the view tree and pass it to
 * bind, which finds the FrameLayout container and the TopBarView by id. If either is absent, bind
 * throws before construction, so each public field is non-null on any instance.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityWebSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView topBarView;

  private ActivityWebSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, not parent, while parent still
    // supplies layout params. Attaching happens next, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so breaking out leaves it naming the first missing view.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      return new ActivityWebSimpleBinding((LinearLayout) rootView, flContainer, topBarView);
    }
    // getResourceName expands the failed id into package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
