/*
 * Gives typed access to the views of the activity_new_practice layout: a FrameLayout, a
 * MagicIndicator, an ImageView and a TextView under a LinearLayout root. inflate builds the view
 * tree and hands its root to bind. bind finds the four views by ID and stores them in final
 * fields, throwing if any is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityNewPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  private ActivityNewPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view instead of the parent.
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_new_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run fragment, indicator, iv_back, tv_right. The first null breaks out with id
    // pointing at that view, so later views are not checked.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException.
      return new ActivityNewPracticeBinding((LinearLayout) rootView, fragment, indicator, ivBack,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
