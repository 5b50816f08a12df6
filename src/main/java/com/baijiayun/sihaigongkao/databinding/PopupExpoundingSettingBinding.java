/*
 * Binds popup_expounding_setting, a LinearLayout root with three TextViews, tvSizeB, tvSizeD and
 * tvSizeS, which callers reach through the public fields. inflate inflates the layout, optionally
 * attaches it and delegates to bind. bind returns a binding only when all three ids are found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class PopupExpoundingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSizeB;

  @NonNull
  public final TextView tvSizeD;

  @NonNull
  public final TextView tvSizeS;

  /**
   * The constructor is private. The three text views share a type, so the call in bind must list
   * them in the order b, d, s for each to land in its own field.
   */
  private PopupExpoundingSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSizeB,
      @NonNull TextView tvSizeD, @NonNull TextView tvSizeS) {
    this.rootView = rootView;
    this.tvSizeB = tvSizeB;
    this.tvSizeD = tvSizeD;
    this.tvSizeS = tvSizeS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExpoundingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExpoundingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_expounding_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExpoundingSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups go b, d, s. If tv_size_b is present and tv_size_d is missing, control leaves the
    // block with id equal to R.id.tv_size_d, and the message ends in id/tv_size_d; tv_size_s is
    // never searched.
    missingId: {
      id = R.id.tv_size_b;
      TextView tvSizeB = rootView.findViewById(id);
      if (tvSizeB == null) {
        break missingId;
      }

      id = R.id.tv_size_d;
      TextView tvSizeD = rootView.findViewById(id);
      if (tvSizeD == null) {
        break missingId;
      }

      id = R.id.tv_size_s;
      TextView tvSizeS = rootView.findViewById(id);
      if (tvSizeS == null) {
        break missingId;
      }

      return new PopupExpoundingSettingBinding((LinearLayout) rootView, tvSizeB, tvSizeD, tvSizeS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
