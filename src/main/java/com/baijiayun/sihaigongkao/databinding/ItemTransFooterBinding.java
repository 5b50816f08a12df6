/*
 * Wraps the item_trans_footer layout, whose root FrameLayout is the only view this binding
 * exposes. Both inflate overloads load the layout and pass its root to bind. bind only checks that
 * the root is non-null and casts it, with no child lookups.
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

public final class ItemTransFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTransFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the footer itself; it is added to parent
    // afterwards only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trans_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransFooterBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null argument fails here with the message
    // rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTransFooterBinding((FrameLayout) rootView);
  }
}
