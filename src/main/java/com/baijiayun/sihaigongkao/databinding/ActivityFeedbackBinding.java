/*
 * Gives typed access to the views of the activity_feedback layout. The inflate overloads create
 * the layout and pass its root to bind. bind casts the root, finds four required children by ID
 * and stores them through the private constructor. If any child is absent, bind throws and names
 * the first missing ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by cast rather than
   * by lookup.
   */
  @NonNull
  public final LinearLayout activityFeedback;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final Button feedbackPost;

  @NonNull
  public final TopBarView feedbackTop;

  @NonNull
  public final RecyclerView rvUpload;

  /**
   * Called only from bind once every view has been found, so no stored field is null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFeedback, @NonNull EditText feedbackContent,
      @NonNull Button feedbackPost, @NonNull TopBarView feedbackTop,
      @NonNull RecyclerView rvUpload) {
    this.rootView = rootView;
    this.activityFeedback = activityFeedback;
    this.feedbackContent = feedbackContent;
    this.feedbackPost = feedbackPost;
    this.feedbackTop = feedbackTop;
    this.rvUpload = rvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still supplies layout
    // parameters. With attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name it after a break.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout activityFeedback = (LinearLayout) rootView;

      id = R.id.feedback_content;
      // A null result here skips the remaining lookups and jumps to the exception.
      EditText feedbackContent = rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_post;
      Button feedbackPost = rootView.findViewById(id);
      if (feedbackPost == null) {
        break missingId;
      }

      id = R.id.feedback_top;
      TopBarView feedbackTop = rootView.findViewById(id);
      if (feedbackTop == null) {
        break missingId;
      }

      id = R.id.rv_upload;
      RecyclerView rvUpload = rootView.findViewById(id);
      if (rvUpload == null) {
        break missingId;
      }

      // The root appears twice: as rootView and as activityFeedback.
      return new ActivityFeedbackBinding((LinearLayout) rootView, activityFeedback, feedbackContent,
          feedbackPost, feedbackTop, rvUpload);
    }
    // Turns the numeric ID into its resource name so the message points at the view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
