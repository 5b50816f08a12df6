/*
 * Binds the home_icon_item layout, whose LinearLayout root holds the image and text views found by
 * home_iconitem_img and home_iconitem_txt. inflate creates the view tree, and bind looks up the
 * two children, throwing a NullPointerException with the missing id's name if either is absent.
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

public final class HomeIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeIconitemImg;

  @NonNull
  public final TextView homeIconitemTxt;

  private HomeIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeIconitemImg,
      @NonNull TextView homeIconitemTxt) {
    this.rootView = rootView;
    this.homeIconitemImg = homeIconitemImg;
    this.homeIconitemTxt = homeIconitemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the root take layout parameters from
    // the parent, and attaching is done separately below; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.home_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIconItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // If the image is found but home_iconitem_txt is not, id is R.id.home_iconitem_txt when the
      // failure path reads it.
      id = R.id.home_iconitem_img;
      ImageView homeIconitemImg = (ImageView) rootView.findViewById(id);
      if (homeIconitemImg == null) {
        break missingId;
      }

      id = R.id.home_iconitem_txt;
      TextView homeIconitemTxt = (TextView) rootView.findViewById(id);
      if (homeIconitemTxt == null) {
        break missingId;
      }

      return new HomeIconItemBinding((LinearLayout) rootView, homeIconitemImg, homeIconitemTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
