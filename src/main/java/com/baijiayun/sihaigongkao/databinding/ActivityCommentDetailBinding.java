/*
 * Binds the comment-detail layout to a RecyclerView, a SmartRefreshLayout, a comment TextView and
 * a TopBarView held under a LinearLayout root. Both inflate overloads inflate the layout and
 * delegate to bind, which checks the four ids in turn and fails fast with the first missing one. A
 * returned binding therefore has every field non-null.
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

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TopBarView updateTitle;

  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvComment, @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvComment = tvComment;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent gives the root correct layout
    // params; addView then attaches it only if asked, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // nested ifs; falling off the end of the block is impossible because the last statement in it
    // returns.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.update_title;
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast to LinearLayout throws ClassCastException
      // if bind was given a root of another type.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, recyclerview, refreshLayout,
          tvComment, updateTitle);
    }
    // id still holds the failed lookup, so if for instance tv_comment is missing the message names
    // tv_comment, not update_title, which was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
