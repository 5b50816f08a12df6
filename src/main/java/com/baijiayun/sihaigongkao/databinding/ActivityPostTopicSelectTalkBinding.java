/*
 * Turns the layout R.layout.activity_post_topic_select_talk into one object holding typed
 * references to its LinearLayout root, an ImageView, an EditText, a SmartRefreshLayout and a
 * RecyclerView. Both inflate overloads build the view tree and pass it to bind. bind looks up the
 * four children by id in a fixed order. It either returns a holder with all of them or throws,
 * naming the first id it could not find. Callers reach the children through the public fields and
 * the root through getRoot; the holder keeps no other state.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPostTopicSelectTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView postTopicSelectTalkBack;

  @NonNull
  public final EditText postTopicSelectTalkContent;

  @NonNull
  public final SmartRefreshLayout postTopicSelectTalkRefresh;

  @NonNull
  public final RecyclerView postTopicSelectTalkRy;

  private ActivityPostTopicSelectTalkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView postTopicSelectTalkBack, @NonNull EditText postTopicSelectTalkContent,
      @NonNull SmartRefreshLayout postTopicSelectTalkRefresh,
      @NonNull RecyclerView postTopicSelectTalkRy) {
    this.rootView = rootView;
    this.postTopicSelectTalkBack = postTopicSelectTalkBack;
    this.postTopicSelectTalkContent = postTopicSelectTalkContent;
    this.postTopicSelectTalkRefresh = postTopicSelectTalkRefresh;
    this.postTopicSelectTalkRy = postTopicSelectTalkRy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTopicSelectTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTopicSelectTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater derive the root's layout params from
    // parent without attaching it. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_topic_select_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTopicSelectTalkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.post_topic_select_talk_back;
      // Assigning the lookup to ImageView casts the result. A view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
      ImageView postTopicSelectTalkBack = rootView.findViewById(id);
      if (postTopicSelectTalkBack == null) {
        break missingId;
      }

      id = R.id.post_topic_select_talk_content;
      EditText postTopicSelectTalkContent = rootView.findViewById(id);
      if (postTopicSelectTalkContent == null) {
        break missingId;
      }

      id = R.id.post_topic_select_talk_refresh;
      SmartRefreshLayout postTopicSelectTalkRefresh = rootView.findViewById(id);
      if (postTopicSelectTalkRefresh == null) {
        break missingId;
      }

      id = R.id.post_topic_select_talk_ry;
      RecyclerView postTopicSelectTalkRy = rootView.findViewById(id);
      if (postTopicSelectTalkRy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPostTopicSelectTalkBinding((LinearLayout) rootView,
          postTopicSelectTalkBack, postTopicSelectTalkContent, postTopicSelectTalkRefresh,
          postTopicSelectTalkRy);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the failing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
