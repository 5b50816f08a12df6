/*
 * Binds the activity_post_comment layout, a LinearLayout root plus seven descendant views that
 * bind looks up by id in a fixed order. The root appears twice, as the private rootView behind
 * getRoot and as the public activityPostComment field, and both are one object. inflate produces
 * the tree and hands it to bind, which returns an instance only when every lookup succeeds and
 * otherwise throws, naming the first missing id.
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
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView, so callers can also reach the root under this name.
   */
  @NonNull
  public final LinearLayout activityPostComment;

  @NonNull
  public final EditText commentContextEd;

  @NonNull
  public final TopBarView commentTb;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final MyRatingBar mRatingBar;

  @NonNull
  public final TextView postCommentTv;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final TextView tvPro;

  /**
   * Private, so every instance comes from bind with all nine references non-null.
   */
  private ActivityPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPostComment, @NonNull EditText commentContextEd,
      @NonNull TopBarView commentTb, @NonNull LinearLayout llTeacher,
      @NonNull MyRatingBar mRatingBar, @NonNull TextView postCommentTv,
      @NonNull RecyclerView rvTeacher, @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.activityPostComment = activityPostComment;
    this.commentContextEd = commentContextEd;
    this.commentTb = commentTb;
    this.llTeacher = llTeacher;
    this.mRatingBar = mRatingBar;
    this.postCommentTv = postCommentTv;
    this.rvTeacher = rvTeacher;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout parameters during inflation; the addView
    // below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCommentBinding bind(@NonNull View rootView) {
    // The cast is done up front, so a root that is not a LinearLayout throws ClassCastException
    // before any id lookup.
    LinearLayout activityPostComment = (LinearLayout) rootView;

    int id;
    // On a null lookup, control breaks here with id left at the missing view's id; for example, if
    // rv_teacher is absent, the five earlier views were found, tv_pro is never checked, and the
    // message names rv_teacher.
    missingId: {
      id = R.id.comment_context_ed;
      EditText commentContextEd = rootView.findViewById(id);
      if (commentContextEd == null) {
        break missingId;
      }

      id = R.id.comment_tb;
      TopBarView commentTb = rootView.findViewById(id);
      if (commentTb == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = rootView.findViewById(id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.mRatingBar;
      MyRatingBar mRatingBar = rootView.findViewById(id);
      if (mRatingBar == null) {
        break missingId;
      }

      id = R.id.post_comment_tv;
      TextView postCommentTv = rootView.findViewById(id);
      if (postCommentTv == null) {
        break missingId;
      }

      id = R.id.rv_teacher;
      RecyclerView rvTeacher = rootView.findViewById(id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      // rootView is cast again here, which yields the same object already held in
      // activityPostComment.
      return new ActivityPostCommentBinding((LinearLayout) rootView, activityPostComment,
          commentContextEd, commentTb, llTeacher, mRatingBar, postCommentTv, rvTeacher, tvPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
