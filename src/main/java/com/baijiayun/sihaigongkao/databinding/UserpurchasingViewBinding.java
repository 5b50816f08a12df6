/*
 * Gives typed access to the userpurchasing_view layout, a LinearLayout root holding three
 * ImageViews and two TextViews. Both inflate methods inflate the layout unattached, add it to the
 * parent only on request, and finish in bind. bind looks up close, post_img, showImage, top_upload
 * and tv_pro in that order. It returns the binding only when all five are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class UserpurchasingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView postImg;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final ImageView topUpload;

  @NonNull
  public final TextView tvPro;

  private UserpurchasingViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView postImg, @NonNull ImageView showImage, @NonNull ImageView topUpload,
      @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.close = close;
    this.postImg = postImg;
    this.showImage = showImage;
    this.topUpload = topUpload;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpurchasingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpurchasingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.userpurchasing_view, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpurchasingViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each search, so breaking out leaves it holding the id that failed.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.post_img;
      // A TextView is expected under post_img; any other view class there throws
      // ClassCastException on assignment.
      TextView postImg = rootView.findViewById(id);
      if (postImg == null) {
        break missingId;
      }

      id = R.id.showImage;
      ImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.top_upload;
      ImageView topUpload = rootView.findViewById(id);
      if (topUpload == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserpurchasingViewBinding((LinearLayout) rootView, close, postImg, showImage,
          topUpload, tvPro);
    }
    // For example, with showImage absent, close and post_img are found, top_upload and tv_pro are
    // never searched, and the message names showImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
