/*
 * Binds the activity_topic_analysis_evaluation layout to typed fields. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up four required children by id and,
 * only when all are present, casts the root to LinearLayout and calls the private constructor.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityTopicAnalysisEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rclTopic;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvPostComment;

  @NonNull
  public final TopBarView updateTitle;

  /**
   * Private, so every instance comes from bind and holds four children that were all found.
   */
  private ActivityTopicAnalysisEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rclTopic, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvPostComment, @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.rclTopic = rclTopic;
    this.refresh = refresh;
    this.tvPostComment = tvPostComment;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicAnalysisEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicAnalysisEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than the parent; a non-null
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_topic_analysis_evaluation, parent, false);
    // A true flag needs a non-null parent, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order rcl_topic, refresh, tv_post_comment, update_title, so when
   * several ids are missing only the first of them in this order is reported.
   */
  @NonNull
  public static ActivityTopicAnalysisEvaluationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    int id;
    missingId: {
      id = R.id.rcl_topic;
      RecyclerView rclTopic = rootView.findViewById(id);
      if (rclTopic == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_post_comment;
      TextView tvPostComment = rootView.findViewById(id);
      if (tvPostComment == null) {
        break missingId;
      }

      id = R.id.update_title;
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-LinearLayout root that holds all four
      // children fails with ClassCastException, not with a missing-id message.
      return new ActivityTopicAnalysisEvaluationBinding((LinearLayout) rootView, rclTopic, refresh,
          tvPostComment, updateTitle);
    }
    // Example: if rcl_topic and refresh are found but tv_post_comment is not, the block is left
    // with id equal to R.id.tv_post_comment, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
