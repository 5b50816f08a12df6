/*
 * Holds typed references to the interview-question list screen: a RecyclerView, a
 * SmartRefreshLayout and a TopBarView under a LinearLayout root. inflate builds the layout and
 * returns bind's result. bind requires all three IDs and otherwise throws with the first missing
 * ID's name.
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

/**
 * <p>
 * 面试题
 */
public final class ActivityInterviewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Private constructor; bind is the only path in, so the public fields are non-null once a
   * binding exists.
   */
  private ActivityInterviewQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TopBarView topBarView) {
    this.rootView = rootView;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.topBarView = topBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only provides layout params, then attaches with addView if asked.
   * attachToParent true with a null parent throws.
   */
  @NonNull
  public static ActivityInterviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interview_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this labeled block, and id still holds the ID that failed.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      return new ActivityInterviewQuestionBinding((LinearLayout) rootView, rv, smartRefresh,
          topBarView);
    }
    // Builds the error text from the resource name; e.g. a layout lacking smart_refresh yields a
    // message ending in its id/smart_refresh name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
