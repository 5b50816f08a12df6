/*
 * Binds view_scratch, a FrameLayout root with two ScratchChildView instances and one
 * ScratchParentView, all found by ID. inflate builds the tree and calls bind. bind returns a
 * binding only when v_bottom, v_scr and v_top all exist, so no field is ever null.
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
import com.baijiayun.sihaigongkao.view.scratch.ScratchChildView;
import com.baijiayun.sihaigongkao.view.scratch.ScratchParentView;

public final class ViewScratchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * vBottom and vTop share the ScratchChildView type and differ only by their IDs, v_bottom and
   * v_top.
   */
  @NonNull
  public final ScratchChildView vBottom;

  @NonNull
  public final ScratchParentView vScr;

  @NonNull
  public final ScratchChildView vTop;

  private ViewScratchBinding(@NonNull FrameLayout rootView, @NonNull ScratchChildView vBottom,
      @NonNull ScratchParentView vScr, @NonNull ScratchChildView vTop) {
    this.rootView = rootView;
    this.vBottom = vBottom;
    this.vScr = vScr;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. parent only shapes layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.view_scratch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScratchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_bottom;
      // The cast means a view with ID v_bottom of another class throws ClassCastException instead
      // of being reported as missing.
      ScratchChildView vBottom = (ScratchChildView) rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_scr;
      ScratchParentView vScr = (ScratchParentView) rootView.findViewById(id);
      if (vScr == null) {
        break missingId;
      }

      id = R.id.v_top;
      ScratchChildView vTop = (ScratchChildView) rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      return new ViewScratchBinding((FrameLayout) rootView, vBottom, vScr, vTop);
    }
    // Here id names the first of v_bottom, v_scr and v_top, in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
