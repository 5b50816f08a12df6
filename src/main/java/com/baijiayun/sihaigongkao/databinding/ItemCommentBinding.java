/*
 * Binds the item_comment layout, whose root is a ConstraintLayout, to eleven typed fields: six
 * TextViews, four ImageViews and one LinearLayout. inflate produces the view tree and hands its
 * root to bind, which searches for each child by id in a fixed order. The first lookup that
 * returns null stops binding with a NullPointerException naming that id. If all lookups succeed,
 * the private constructor stores every reference in a final field, and callers then use the fields
 * directly, with getRoot returning the ConstraintLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvCommend;

  @NonNull
  public final ImageView itemIvHeader;

  @NonNull
  public final ImageView itemIvMore;

  @NonNull
  public final TextView itemTvCommend;

  @NonNull
  public final TextView itemTvContent;

  @NonNull
  public final TextView itemTvDelete;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final TextView itemTvReplyCount;

  @NonNull
  public final TextView itemTvTime;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llZan;

  /**
   * Private, so the only way to build one is bind, which has ensured that none of the eleven views
   * is null.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIvCommend,
      @NonNull ImageView itemIvHeader, @NonNull ImageView itemIvMore,
      @NonNull TextView itemTvCommend, @NonNull TextView itemTvContent,
      @NonNull TextView itemTvDelete, @NonNull TextView itemTvName,
      @NonNull TextView itemTvReplyCount, @NonNull TextView itemTvTime, @NonNull ImageView ivVip,
      @NonNull LinearLayout llZan) {
    this.rootView = rootView;
    this.itemIvCommend = itemIvCommend;
    this.itemIvHeader = itemIvHeader;
    this.itemIvMore = itemIvMore;
    this.itemTvCommend = itemTvCommend;
    this.itemTvContent = itemTvContent;
    this.itemTvDelete = itemTvDelete;
    this.itemTvName = itemTvName;
    this.itemTvReplyCount = itemTvReplyCount;
    this.itemTvTime = itemTvTime;
    this.ivVip = ivVip;
    this.llZan = llZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result is a detached root with no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the ConstraintLayout root that bind needs; any
    // attaching is done afterwards, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item_comment root: the ConstraintLayout cast throws ClassCastException
   * for any other type, and each child cast does the same if the view under that id has a
   * different class.
   */
  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.item_iv_commend;
      ImageView itemIvCommend = (ImageView) rootView.findViewById(id);
      if (itemIvCommend == null) {
        break missingId;
      }

      id = R.id.item_iv_header;
      ImageView itemIvHeader = (ImageView) rootView.findViewById(id);
      if (itemIvHeader == null) {
        break missingId;
      }

      id = R.id.item_iv_more;
      ImageView itemIvMore = (ImageView) rootView.findViewById(id);
      if (itemIvMore == null) {
        break missingId;
      }

      id = R.id.item_tv_commend;
      TextView itemTvCommend = (TextView) rootView.findViewById(id);
      if (itemTvCommend == null) {
        break missingId;
      }

      id = R.id.item_tv_content;
      TextView itemTvContent = (TextView) rootView.findViewById(id);
      if (itemTvContent == null) {
        break missingId;
      }

      id = R.id.item_tv_delete;
      TextView itemTvDelete = (TextView) rootView.findViewById(id);
      if (itemTvDelete == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = (TextView) rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      // The id name keeps its mixed case, so the error for a lookup failing here ends in
      // id/item_tv_replyCount.
      id = R.id.item_tv_replyCount;
      TextView itemTvReplyCount = (TextView) rootView.findViewById(id);
      if (itemTvReplyCount == null) {
        break missingId;
      }

      id = R.id.item_tv_time;
      TextView itemTvTime = (TextView) rootView.findViewById(id);
      if (itemTvTime == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // Last in the chain: if everything else is found and ll_zan is not, id is R.id.ll_zan and
      // the message names it.
      id = R.id.ll_zan;
      LinearLayout llZan = (LinearLayout) rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      return new ItemCommentBinding((ConstraintLayout) rootView, itemIvCommend, itemIvHeader,
          itemIvMore, itemTvCommend, itemTvContent, itemTvDelete, itemTvName, itemTvReplyCount,
          itemTvTime, ivVip, llZan);
    }
    // Only reached by a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
