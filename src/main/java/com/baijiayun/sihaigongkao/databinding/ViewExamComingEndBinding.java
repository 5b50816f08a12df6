/*
 * Binds the view_exam_coming_end layout, a FrameLayout root with one TextView, tv_msg. inflate
 * builds the tree unattached, optionally adds it to the parent, and passes it to bind. bind checks
 * the single child and throws a NullPointerException naming tv_msg if it cannot be found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewExamComingEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  private ViewExamComingEndBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExamComingEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExamComingEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_exam_coming_end, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExamComingEndBinding bind(@NonNull View rootView) {
    TextView tvMsg = rootView.findViewById(R.id.tv_msg);
    if (tvMsg == null) {
      // The message uses getResourceName to show tv_msg as a readable package:type/name string.
      String missingId = rootView.getResources().getResourceName(R.id.tv_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new ViewExamComingEndBinding((FrameLayout) rootView, tvMsg);
  }
}
