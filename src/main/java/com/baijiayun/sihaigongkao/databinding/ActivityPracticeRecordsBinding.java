/*
 * Turns the layout R.layout.activity_practice_records into a holder with typed references to a
 * RecyclerView, a TopBarView, a SmartRefreshLayout and the LinearLayout root. inflate builds the
 * tree and delegates to bind. bind checks three child ids in order and throws on the first one
 * absent. Otherwise it returns a holder whose fields stay fixed for its lifetime.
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

public final class ActivityPracticeRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityEssayTest;

  @NonNull
  public final RecyclerView essayLv;

  @NonNull
  public final TopBarView praviceTb;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityPracticeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEssayTest, @NonNull RecyclerView essayLv,
      @NonNull TopBarView praviceTb, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.activityEssayTest = activityEssayTest;
    this.essayLv = essayLv;
    this.praviceTb = praviceTb;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      // activityEssayTest is the root view itself, not a looked-up child. It can never be the
      // reported missing view, and it is the same object getRoot returns.
      LinearLayout activityEssayTest = (LinearLayout) rootView;

      id = R.id.essay_lv;
      RecyclerView essayLv = rootView.findViewById(id);
      if (essayLv == null) {
        break missingId;
      }

      id = R.id.pravice_tb;
      // Assigning the lookup to TopBarView casts the result. A view with this id but of another
      // class throws ClassCastException instead of reaching the null check.
      TopBarView praviceTb = rootView.findViewById(id);
      if (praviceTb == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      return new ActivityPracticeRecordsBinding((LinearLayout) rootView, activityEssayTest,
          essayLv, praviceTb, refresh);
    }
    // Reached only after a break; id still holds the lookup that returned null, for example
    // R.id.pravice_tb when essay_lv exists but the top bar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
