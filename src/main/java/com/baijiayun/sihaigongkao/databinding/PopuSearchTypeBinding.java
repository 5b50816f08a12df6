/*
 * Binds the popu_search_type layout, a LinearLayout root that holds two TextViews, tvRedian and
 * tvXiti. Both inflate overloads inflate the layout and call bind, which looks up both views by id
 * and builds the binding only if both exist.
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

public final class PopuSearchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedian;

  @NonNull
  public final TextView tvXiti;

  /**
   * The constructor is private, so an instance only comes from bind after both views are found.
   */
  private PopuSearchTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRedian,
      @NonNull TextView tvXiti) {
    this.rootView = rootView;
    this.tvRedian = tvRedian;
    this.tvXiti = tvXiti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. When attaching
    // is requested, it is done by hand on the next line.
    View root = inflater.inflate(R.layout.popu_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSearchTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // tv_redian is checked first, so if both views are absent the error names tv_redian.
    missingId: {
      id = R.id.tv_redian;
      TextView tvRedian = rootView.findViewById(id);
      if (tvRedian == null) {
        break missingId;
      }

      id = R.id.tv_xiti;
      TextView tvXiti = rootView.findViewById(id);
      if (tvXiti == null) {
        break missingId;
      }

      return new PopuSearchTypeBinding((LinearLayout) rootView, tvRedian, tvXiti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
