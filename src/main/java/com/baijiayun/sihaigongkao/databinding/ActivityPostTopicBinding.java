/*
 * Binds the activity_post_topic layout, a LinearLayout root with six descendant views: an
 * EditText, a RecyclerView and four TextViews. inflate builds the tree and hands it to bind, which
 * looks the views up by id in a fixed order and builds the instance only when all are found. A
 * missing view stops the scan, and the thrown exception names its id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityPostTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView postTopicAddTopTv;

  @NonNull
  public final TextView postTopicCancleTv;

  @NonNull
  public final EditText postTopicContentEd;

  @NonNull
  public final TextView postTopicContentNumTv;

  @NonNull
  public final RecyclerView postTopicPicRy;

  @NonNull
  public final TextView postTopicPostTv;

  /**
   * Private; bind is the only caller, and only after each of the six child views passed its null
   * check.
   */
  private ActivityPostTopicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView postTopicAddTopTv, @NonNull TextView postTopicCancleTv,
      @NonNull EditText postTopicContentEd, @NonNull TextView postTopicContentNumTv,
      @NonNull RecyclerView postTopicPicRy, @NonNull TextView postTopicPostTv) {
    this.rootView = rootView;
    this.postTopicAddTopTv = postTopicAddTopTv;
    this.postTopicCancleTv = postTopicCancleTv;
    this.postTopicContentEd = postTopicContentEd;
    this.postTopicContentNumTv = postTopicContentNumTv;
    this.postTopicPicRy = postTopicPicRy;
    this.postTopicPostTv = postTopicPostTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and receives no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters while the explicit addView
    // attaches; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTopicBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so that, after a break, it identifies the absent view for the
    // error message.
    int id;
    missingId: {
      id = R.id.post_topic_add_top_tv;
      TextView postTopicAddTopTv = rootView.findViewById(id);
      if (postTopicAddTopTv == null) {
        break missingId;
      }

      id = R.id.post_topic_cancle_tv;
      TextView postTopicCancleTv = rootView.findViewById(id);
      if (postTopicCancleTv == null) {
        break missingId;
      }

      id = R.id.post_topic_content_ed;
      EditText postTopicContentEd = rootView.findViewById(id);
      if (postTopicContentEd == null) {
        break missingId;
      }

      id = R.id.post_topic_content_num_tv;
      TextView postTopicContentNumTv = rootView.findViewById(id);
      if (postTopicContentNumTv == null) {
        break missingId;
      }

      id = R.id.post_topic_pic_ry;
      RecyclerView postTopicPicRy = rootView.findViewById(id);
      if (postTopicPicRy == null) {
        break missingId;
      }

      id = R.id.post_topic_post_tv;
      TextView postTopicPostTv = rootView.findViewById(id);
      if (postTopicPostTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityPostTopicBinding((LinearLayout) rootView, postTopicAddTopTv,
          postTopicCancleTv, postTopicContentEd, postTopicContentNumTv, postTopicPicRy,
          postTopicPostTv);
    }
    // Example: if post_topic_content_num_tv is missing, the first three lookups succeed, id stays
    // at that id, the last two are skipped, and getResourceName supplies the name that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
