/*
 * Wraps the item_wb_topic_collect layout and exposes only its LinearLayout root. The inflate
 * overloads load the layout and pass its root to bind. bind looks up no children; it rejects a
 * null view and casts the root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemWbTopicCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWbTopicCollectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWbTopicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWbTopicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own top view; when attachToParent is
    // true, it is added to parent here, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_wb_topic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWbTopicCollectBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; a non-null root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWbTopicCollectBinding((LinearLayout) rootView);
  }
}
