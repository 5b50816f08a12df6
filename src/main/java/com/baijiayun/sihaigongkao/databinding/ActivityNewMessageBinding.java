/*
 * Gives typed access to the views of the activity_new_message layout: a RecyclerView, a
 * SmartRefreshLayout and a TopBarView under a LinearLayout root. inflate builds the tree and hands
 * its root to bind. bind fills the final fields, checking three IDs and throwing if any of those
 * views is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root cast rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout activityNewMessage;

  @NonNull
  public final RecyclerView courseListLvf;

  @NonNull
  public final TopBarView newmessageTb;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityNewMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNewMessage, @NonNull RecyclerView courseListLvf,
      @NonNull TopBarView newmessageTb, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.activityNewMessage = activityNewMessage;
    this.courseListLvf = courseListLvf;
    this.newmessageTb = newmessageTb;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the new root, not the parent. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any ID lookup.
      LinearLayout activityNewMessage = (LinearLayout) rootView;

      id = R.id.course_list_lvf;
      RecyclerView courseListLvf = rootView.findViewById(id);
      if (courseListLvf == null) {
        break missingId;
      }

      id = R.id.newmessage_tb;
      TopBarView newmessageTb = rootView.findViewById(id);
      if (newmessageTb == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Two arguments are the same object: the root is passed both as rootView and as
      // activityNewMessage.
      return new ActivityNewMessageBinding((LinearLayout) rootView, activityNewMessage,
          courseListLvf, newmessageTb, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
