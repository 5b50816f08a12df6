/*
 * Wraps the views of the fragment_exam_phone_material layout, whose root is a LinearLayout, as
 * typed final fields. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or hands an already inflated root straight to bind. bind looks up each
 * required child by id, then either builds the binding or throws an exception naming the first id
 * it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

/**
 * Binds fragment_exam_phone_material: the material scrolls in nesv above the drag handle ivDrag,
 * and the question fragment goes into flContainer below it.
 */
public final class FragmentExamPhoneMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final NestedScrollView nesv;

  @NonNull
  public final TextView tvMaterial;

  private FragmentExamPhoneMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDrag, @NonNull NestedScrollView nesv,
      @NonNull TextView tvMaterial) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivDrag = ivDrag;
    this.nesv = nesv;
    this.tvMaterial = tvMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPhoneMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPhoneMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The parent only supplies layout params
    // here, and the view is added afterwards by addView when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_exam_phone_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPhoneMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. On a miss, the break leaves id holding the
    // absent view's id, so a layout without iv_drag fails with that id's resource name in the
    // message.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.nesv;
      NestedScrollView nesv = rootView.findViewById(id);
      if (nesv == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentExamPhoneMaterialBinding((LinearLayout) rootView, flContainer, ivDrag,
          nesv, tvMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
