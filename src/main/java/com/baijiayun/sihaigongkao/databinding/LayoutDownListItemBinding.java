/*
 * Wraps the layout_down_list_item layout, exposing its RoundedImageView, three TextViews and two
 * ImageViews as final fields beside a LinearLayout root. The layout can be inflated through the
 * inflate overloads, which end in bind, or bind can be called on an existing root. bind checks
 * every required view and only then builds the object through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutDownListItemBinding implements ViewBinding {
  /**
   * The root handed back by getRoot. It is private, so callers reach it only through that
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView downAllIv;

  @NonNull
  public final TextView downAllNum;

  @NonNull
  public final TextView downAllSize;

  @NonNull
  public final TextView downAllTitle;

  @NonNull
  public final ImageView itemIvDue;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Private, because bind is the only path in; every field is therefore non-null once the object
   * is constructed.
   */
  private LayoutDownListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView downAllIv, @NonNull TextView downAllNum,
      @NonNull TextView downAllSize, @NonNull TextView downAllTitle, @NonNull ImageView itemIvDue,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.downAllIv = downAllIv;
    this.downAllNum = downAllNum;
    this.downAllSize = downAllSize;
    this.downAllTitle = downAllTitle;
    this.itemIvDue = itemIvDue;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach, so the result is the root itself and parent only supplies
    // layout params. Attachment, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_down_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, with the current ID saved first; on the first null the block is
    // left and id identifies that view. Example: with down_all_title absent, three lookups succeed
    // and the fourth breaks with id equal to R.id.down_all_title.
    missingId: {
      id = R.id.down_all_iv;
      RoundedImageView downAllIv = rootView.findViewById(id);
      if (downAllIv == null) {
        break missingId;
      }

      id = R.id.down_all_num;
      TextView downAllNum = rootView.findViewById(id);
      if (downAllNum == null) {
        break missingId;
      }

      id = R.id.down_all_size;
      TextView downAllSize = rootView.findViewById(id);
      if (downAllSize == null) {
        break missingId;
      }

      id = R.id.down_all_title;
      TextView downAllTitle = rootView.findViewById(id);
      if (downAllTitle == null) {
        break missingId;
      }

      id = R.id.item_iv_due;
      ImageView itemIvDue = rootView.findViewById(id);
      if (itemIvDue == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      return new LayoutDownListItemBinding((LinearLayout) rootView, downAllIv, downAllNum,
          downAllSize, downAllTitle, itemIvDue, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
