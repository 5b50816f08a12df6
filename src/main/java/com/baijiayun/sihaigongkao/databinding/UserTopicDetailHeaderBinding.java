/*
 * Binds the user_topic_detail_header layout, a LinearLayout root whose only bound child is wrapped
 * in its own NormalTopicItemBinding. inflate builds the tree unattached and hands the root to
 * bind. bind finds that child by id and throws a NullPointerException naming the id if it is
 * absent. Otherwise it lets NormalTopicItemBinding.bind resolve the views inside it.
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

public final class UserTopicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding object rather than a View.
   */
  @NonNull
  public final NormalTopicItemBinding userTopicDetailContentView;

  private UserTopicDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTopicItemBinding userTopicDetailContentView) {
    this.rootView = rootView;
    this.userTopicDetailContentView = userTopicDetailContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root, not the parent;
    // attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_topic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTopicDetailHeaderBinding bind(@NonNull View rootView) {
    // Found as a plain View, because only its subtree is needed for the nested bind.
    View userTopicDetailContentView = rootView.findViewById(R.id.user_topic_detail_content_view);
    if (userTopicDetailContentView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.user_topic_detail_content_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any exception from the nested bind propagates out of this method unchanged.
    NormalTopicItemBinding binding_userTopicDetailContentView = NormalTopicItemBinding.bind(userTopicDetailContentView);

    // Throws ClassCastException if the root is not a LinearLayout.
    return new UserTopicDetailHeaderBinding((LinearLayout) rootView, binding_userTopicDetailContentView
        );
  }
}
