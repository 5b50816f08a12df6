/*
 * Binds the item_course_tuifei_list layout to public final fields: a CardView root holding one
 * ImageView and four TextViews. Both inflate overloads end in bind, and bind resolves the five ids
 * before the private constructor runs. A returned binding therefore always carries every view, and
 * getRoot hands back the CardView that was bound.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseTuifeiListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemIvPic;

  @NonNull
  public final TextView itemTvAction;

  @NonNull
  public final TextView itemTvPrice;

  @NonNull
  public final TextView itemTvProgress;

  @NonNull
  public final TextView itemTvTitle;

  private ItemCourseTuifeiListBinding(@NonNull CardView rootView, @NonNull ImageView itemIvPic,
      @NonNull TextView itemTvAction, @NonNull TextView itemTvPrice,
      @NonNull TextView itemTvProgress, @NonNull TextView itemTvTitle) {
    this.rootView = rootView;
    this.itemIvPic = itemIvPic;
    this.itemTvAction = itemTvAction;
    this.itemTvPrice = itemTvPrice;
    this.itemTvProgress = itemTvProgress;
    this.itemTvTitle = itemTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is CardView rather than View, so card properties on the root can be set
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ItemCourseTuifeiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTuifeiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_tuifei_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTuifeiListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_iv_pic;
      ImageView itemIvPic = rootView.findViewById(id);
      if (itemIvPic == null) {
        break missingId;
      }

      id = R.id.item_tv_action;
      TextView itemTvAction = rootView.findViewById(id);
      if (itemTvAction == null) {
        break missingId;
      }

      id = R.id.item_tv_price;
      TextView itemTvPrice = rootView.findViewById(id);
      if (itemTvPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_progress;
      TextView itemTvProgress = rootView.findViewById(id);
      if (itemTvProgress == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      // The view given to bind must itself be a CardView, with the five looked-up views among its
      // descendants.
      return new ItemCourseTuifeiListBinding((CardView) rootView, itemIvPic, itemTvAction,
          itemTvPrice, itemTvProgress, itemTvTitle);
    }
    // For example, if item_tv_price alone is missing, id was last set to that value when the block
    // was left, so the thrown message names item_tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
