/*
 * Wraps the inflated dialog_course_wechat_group layout so callers reach its ShapeableImageView and
 * three AppCompatTextViews through typed fields instead of repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. A caller can also call bind directly on
 * a view inflated elsewhere. bind finds each child by id and builds the instance through the
 * private constructor. Once built, the object holds fixed references and does no further lookups.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogCourseWechatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivWechat;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWechat;

  private DialogCourseWechatGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivWechat, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.ivWechat = ivWechat;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseWechatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseWechatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs. The parent
    // is still passed so layout parameters are built for the root, and attaching happens
    // afterwards only on request. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_course_wechat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseWechatGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_wechat;
      ShapeableImageView ivWechat = rootView.findViewById(R.id.iv_wechat);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AppCompatTextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogCourseWechatGroupBinding((LinearLayout) rootView, ivWechat, tvCopy, tvTitle,
          tvWechat);
    }
    // The lookups run in the order iv_wechat, tv_copy, tv_title, tv_wechat. If tv_copy and
    // tv_title are both absent, id still holds R.id.tv_copy, and getResourceName turns it into a
    // package:id/tv_copy style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
