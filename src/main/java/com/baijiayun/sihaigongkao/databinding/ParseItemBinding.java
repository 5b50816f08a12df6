/*
 * Binds the parse_item layout, whose root is a ConstraintLayout, to final fields for six TextViews
 * and two references typed only as View. Callers inflate through either overload or call bind on
 * an existing tree. bind resolves all eight children and builds the binding only when every one is
 * present. getRoot returns the ConstraintLayout type directly, so callers need no cast.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ParseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView correct;

  @NonNull
  public final TextView easyWrongItem;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView wddaTv;

  @NonNull
  public final TextView ycxTv;

  @NonNull
  public final TextView zdsc;

  @NonNull
  public final TextView zqscTv;

  /**
   * Private; bind is the only caller and has already checked all eight children for null.
   */
  private ParseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView correct,
      @NonNull TextView easyWrongItem, @NonNull View v1, @NonNull View v2,
      @NonNull TextView wddaTv, @NonNull TextView ycxTv, @NonNull TextView zdsc,
      @NonNull TextView zqscTv) {
    this.rootView = rootView;
    this.correct = correct;
    this.easyWrongItem = easyWrongItem;
    this.v1 = v1;
    this.v2 = v2;
    this.wddaTv = wddaTv;
    this.ycxTv = ycxTv;
    this.zdsc = zdsc;
    this.zqscTv = zqscTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's LayoutParams fit it, while attaching is done separately
    // below to keep the inflated view as the return value.
    View root = inflater.inflate(R.layout.parse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The eight lookups run in a fixed order, correct first and zqsc_tv last; if both
    // easy_wrong_item and zdsc are absent, easy_wrong_item is reported since it is tried earlier.
    missingId: {
      id = R.id.correct;
      TextView correct = rootView.findViewById(id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.easy_wrong_item;
      TextView easyWrongItem = rootView.findViewById(id);
      if (easyWrongItem == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.wdda_tv;
      TextView wddaTv = rootView.findViewById(id);
      if (wddaTv == null) {
        break missingId;
      }

      id = R.id.ycx_tv;
      TextView ycxTv = rootView.findViewById(id);
      if (ycxTv == null) {
        break missingId;
      }

      id = R.id.zdsc;
      TextView zdsc = rootView.findViewById(id);
      if (zdsc == null) {
        break missingId;
      }

      id = R.id.zqsc_tv;
      TextView zqscTv = rootView.findViewById(id);
      if (zqscTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ParseItemBinding((ConstraintLayout) rootView, correct, easyWrongItem, v1, v2,
          wddaTv, ycxTv, zdsc, zqscTv);
    }
    // Reached only through a break, so id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
