/*
 * Wraps the dialog_exam_pause_timer layout, whose FrameLayout root is the only view exposed;
 * inflate creates it and bind casts it into the binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DialogExamPauseTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogExamPauseTimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamPauseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamPauseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exam_pause_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamPauseTimerBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind only checks that rootView is non-null, throwing
    // NullPointerException with the message rootView. The cast below fails with ClassCastException
    // if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogExamPauseTimerBinding((FrameLayout) rootView);
  }
}
