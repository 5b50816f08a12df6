/*
 * Binds the views of the activity_expounding_report layout to typed final fields along an
 * inflate-then-bind path. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up each of eleven required children by ID and throws on the first one that is absent.
 * Apart from rootView, every field comes from a findViewById lookup; the root is only cast, never
 * given a field of its own.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityExpoundingReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView essayTb1;

  @NonNull
  public final TextView jjsj;

  @NonNull
  public final TextView kjmc;

  /**
   * Typed as plain View, so any kind of view under this ID satisfies the lookup.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView testData;

  @NonNull
  public final RecyclerView testDataList;

  @NonNull
  public final TextView testScore;

  @NonNull
  public final TextView topicAnalysis;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvTime;

  private ActivityExpoundingReportBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView essayTb1, @NonNull TextView jjsj, @NonNull TextView kjmc,
      @NonNull View line2, @NonNull LinearLayout llScore, @NonNull TextView testData,
      @NonNull RecyclerView testDataList, @NonNull TextView testScore,
      @NonNull TextView topicAnalysis, @NonNull TextView tvAchievement, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.essayTb1 = essayTb1;
    this.jjsj = jjsj;
    this.kjmc = kjmc;
    this.line2 = line2;
    this.llScore = llScore;
    this.testData = testData;
    this.testDataList = testDataList;
    this.testScore = testScore;
    this.topicAnalysis = topicAnalysis;
    this.tvAchievement = tvAchievement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpoundingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpoundingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. The root is added to
    // the parent by hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expounding_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpoundingReportBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so that after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.essay_tb1;
      // Each lookup searches the whole tree under the root; the order of these checks decides
      // which ID is reported when several are missing.
      TopBarView essayTb1 = rootView.findViewById(id);
      if (essayTb1 == null) {
        break missingId;
      }

      id = R.id.jjsj;
      TextView jjsj = rootView.findViewById(id);
      if (jjsj == null) {
        break missingId;
      }

      id = R.id.kjmc;
      TextView kjmc = rootView.findViewById(id);
      if (kjmc == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = rootView.findViewById(id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.test_data;
      TextView testData = rootView.findViewById(id);
      if (testData == null) {
        break missingId;
      }

      id = R.id.test_data_list;
      RecyclerView testDataList = rootView.findViewById(id);
      if (testDataList == null) {
        break missingId;
      }

      id = R.id.test_score;
      TextView testScore = rootView.findViewById(id);
      if (testScore == null) {
        break missingId;
      }

      id = R.id.topic_analysis;
      TextView topicAnalysis = rootView.findViewById(id);
      if (topicAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_achievement;
      TextView tvAchievement = rootView.findViewById(id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all eleven lookups succeed. A root of another type
      // therefore passes every lookup and fails with ClassCastException here, not at the start.
      return new ActivityExpoundingReportBinding((LinearLayout) rootView, essayTb1, jjsj, kjmc,
          line2, llScore, testData, testDataList, testScore, topicAnalysis, tvAchievement, tvTime);
    }
    // Reached only through a break; the message names the one ID that failed first, and later
    // checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
