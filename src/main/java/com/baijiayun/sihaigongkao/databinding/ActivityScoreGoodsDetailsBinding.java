/*
 * Turns the layout R.layout.activity_score_goods_details, rooted at a ConstraintLayout, into a
 * holder with typed references. These are an ImageView, a TopBarView, five TextViews, a plain View
 * and a WebView. inflate builds the tree and hands it to bind. bind looks up nine ids in a fixed
 * order and throws NullPointerException naming the first one absent. Otherwise the holder keeps
 * all nine children and the root in final fields, and getRoot returns the ConstraintLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityScoreGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvSold;

  @NonNull
  public final View v1;

  @NonNull
  public final WebView webViewDetail;

  private ActivityScoreGoodsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull TopBarView topBar, @NonNull TextView tvAction,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum, @NonNull TextView tvRights,
      @NonNull TextView tvSold, @NonNull View v1, @NonNull WebView webViewDetail) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.topBar = topBar;
    this.tvAction = tvAction;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvRights = tvRights;
    this.tvSold = tvSold;
    this.v1 = v1;
    this.webViewDetail = webViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root. Attachment is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_score_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // If several ids are absent, only the first checked is reported. With both iv_pic and
      // tv_sold missing, the message names iv_pic.
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = rootView.findViewById(id);
      if (tvSold == null) {
        break missingId;
      }

      id = R.id.v1;
      // Typed as plain View, so any widget class under this id is accepted; the lookup only checks
      // that it exists.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.webView_detail;
      // Assigning the lookup to WebView casts the result. A view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      WebView webViewDetail = rootView.findViewById(id);
      if (webViewDetail == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityScoreGoodsDetailsBinding((ConstraintLayout) rootView, ivPic, topBar,
          tvAction, tvGoodsName, tvGoodsNum, tvRights, tvSold, v1, webViewDetail);
    }
    // id still holds the lookup that returned null; getResourceName converts it to the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
