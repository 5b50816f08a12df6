/*
 * Binds the activity_courser_play_history layout to final references for its LinearLayout root, a
 * RecyclerView and a TopBarView. inflate inflates the layout without attaching it, attaches it
 * when asked, then calls bind. bind finds both views by ID and constructs the binding, or throws
 * with the name of the ID it could not resolve.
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
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityCourserPlayHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Private; bind supplies both views only after checking each one is non-null.
   */
  private ActivityCourserPlayHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.rv = rv;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourserPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Using attachToRoot false keeps the returned view as the layout root, so bind searches and
   * casts the right view even when a parent is given.
   */
  @NonNull
  public static ActivityCourserPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courser_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourserPlayHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // rv is checked before topBarView, so if both are absent the exception names rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(R.id.topBarView);
      if (topBarView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed.
      return new ActivityCourserPlayHistoryBinding((LinearLayout) rootView, rv, topBarView);
    }
    // Turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
