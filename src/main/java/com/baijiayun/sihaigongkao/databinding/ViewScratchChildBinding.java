/*
 * Binds view_scratch_child, a FrameLayout root whose one required descendant is a ScratchDrawView
 * with ID v_scratch. inflate builds the tree and calls bind. bind returns a binding only if that
 * view is found, so vScratch is never null.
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
import com.baijiayun.sihaigongkao.view.scratch.ScratchDrawView;

public final class ViewScratchChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScratchDrawView vScratch;

  private ViewScratchChildBinding(@NonNull FrameLayout rootView,
      @NonNull ScratchDrawView vScratch) {
    this.rootView = rootView;
    this.vScratch = vScratch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScratchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScratchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. The root is attached afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_scratch_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScratchChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.v_scratch;
      ScratchDrawView vScratch = (ScratchDrawView) rootView.findViewById(id);
      if (vScratch == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of another type throws
      // ClassCastException even when v_scratch is present.
      return new ViewScratchChildBinding((FrameLayout) rootView, vScratch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
