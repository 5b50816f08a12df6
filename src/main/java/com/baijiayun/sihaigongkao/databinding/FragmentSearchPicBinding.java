/*
 * Wraps the fragment_search_pic layout, exposing its LinearLayout root and a single FrameLayout
 * child. inflate builds the view tree without attaching it, optionally adds it to the parent, and
 * calls bind. bind finds the FrameLayout by id and throws if it is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentSearchPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  private FragmentSearchPicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPic) {
    this.rootView = rootView;
    this.flPic = flPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, the view that
    // bind expects. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_search_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // Only one lookup can fail here, so whenever the throw below is reached, id always holds
    // fl_pic.
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = (FrameLayout) rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      return new FragmentSearchPicBinding((LinearLayout) rootView, flPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
