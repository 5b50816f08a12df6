/*
 * Holds typed references to the views of the fragment_expounding_speech layout, whose root is a
 * RelativeLayout. The fields are a FrameLayout, an ImageView, two TextViews and the app's own
 * WaveLineView. inflate builds the view tree and passes it to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind returns a holder only when all five children are
 * present under that root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.speechrecog.WaveLineView;

public final class FragmentExpoundingSpeechBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flStart;

  @NonNull
  public final ImageView ivYuyin;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WaveLineView waveLineView;

  private FragmentExpoundingSpeechBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flStart, @NonNull ImageView ivYuyin, @NonNull TextView tvComplete,
      @NonNull TextView tvTip, @NonNull WaveLineView waveLineView) {
    this.rootView = rootView;
    this.flStart = flStart;
    this.ivYuyin = ivYuyin;
    this.tvComplete = tvComplete;
    this.tvTip = tvTip;
    this.waveLineView = waveLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpoundingSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpoundingSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is this layout's root, which
    // bind expects, and not the parent.
    View root = inflater.inflate(R.layout.fragment_expounding_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpoundingSpeechBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break leaves the id of the first absent view here.
    // Checks follow field order, from fl_start to wave_line_view.
    int id;
    missingId: {
      id = R.id.fl_start;
      FrameLayout flStart = rootView.findViewById(id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_yuyin;
      ImageView ivYuyin = rootView.findViewById(id);
      if (ivYuyin == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wave_line_view;
      // The view found under wave_line_view is assigned to a WaveLineView variable, so a view of
      // another class with that id fails here with a ClassCastException rather than a missing-view
      // error.
      WaveLineView waveLineView = rootView.findViewById(id);
      if (waveLineView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // RelativeLayout fails only when every child was found.
      return new FragmentExpoundingSpeechBinding((RelativeLayout) rootView, flStart, ivYuyin,
          tvComplete, tvTip, waveLineView);
    }
    // Reached only through a break; the message carries the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
