/*
 * Wraps the item_user_topic_list layout and exposes only its RelativeLayout root. The inflate
 * overloads load the layout and hand the root to bind. bind does no child lookups; it rejects a
 * null view and casts the root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemUserTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemUserTopicListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the item itself; attaching to parent happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserTopicListBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView when given null, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserTopicListBinding((RelativeLayout) rootView);
  }
}
