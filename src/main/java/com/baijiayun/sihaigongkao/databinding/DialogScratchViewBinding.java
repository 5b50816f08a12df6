/*
 * Wraps the view tree of the dialog_scratch_view layout and keeps typed references to its root
 * LinearLayout and six child views. Both inflate overloads build the tree and pass it to bind.
 * bind looks up each child by id and stops at the first one that is missing. Otherwise it hands
 * them all to the private constructor, and getRoot returns the stored root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.scratch.ScratchView;

public final class DialogScratchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flP;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  /**
   * Typed as the app's ScratchView, so the view at R.id.scratch must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScratchView scratch;

  private DialogScratchViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flP,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull ScratchView scratch) {
    this.rootView = rootView;
    this.flP = flP;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.scratch = scratch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScratchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScratchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. The addView below does
    // the attaching, so parent must not be null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scratch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScratchViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block while id still holds the id being sought, so if,
    // say, ivNext is absent, the exception below names ivNext.
    missingId: {
      id = R.id.fl_p;
      FrameLayout flP = rootView.findViewById(id);
      if (flP == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = rootView.findViewById(id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.scratch;
      ScratchView scratch = rootView.findViewById(id);
      if (scratch == null) {
        break missingId;
      }

      return new DialogScratchViewBinding((LinearLayout) rootView, flP, ivClear, ivClose, ivNext,
          ivPrev, scratch);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
