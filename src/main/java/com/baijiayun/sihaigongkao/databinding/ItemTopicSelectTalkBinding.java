/*
 * Binds the two TextViews of the item_topic_select_talk layout under a RelativeLayout root. Either
 * inflate overload loads that layout and defers to bind. bind looks up the title view first and
 * the views TextView second, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the ID it failed on.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemTopicSelectTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTopicSelectTalkTitle;

  @NonNull
  public final TextView itemTopicSelectTalkViews;

  private ItemTopicSelectTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTopicSelectTalkTitle, @NonNull TextView itemTopicSelectTalkViews) {
    this.rootView = rootView;
    this.itemTopicSelectTalkTitle = itemTopicSelectTalkTitle;
    this.itemTopicSelectTalkViews = itemTopicSelectTalkViews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicSelectTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSelectTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_select_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; a view of another type that holds
   * both IDs passes the lookups but fails the cast in the return statement.
   */
  @NonNull
  public static ItemTopicSelectTalkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_topic_select_talk_title;
      TextView itemTopicSelectTalkTitle = rootView.findViewById(id);
      if (itemTopicSelectTalkTitle == null) {
        break missingId;
      }

      id = R.id.item_topic_select_talk_views;
      TextView itemTopicSelectTalkViews = rootView.findViewById(id);
      if (itemTopicSelectTalkViews == null) {
        break missingId;
      }

      return new ItemTopicSelectTalkBinding((RelativeLayout) rootView, itemTopicSelectTalkTitle,
          itemTopicSelectTalkViews);
    }
    // id still holds whichever of the two IDs was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
