/*
 * Binds the courseinfo_handout layout, a LinearLayout root with the handout name, two images
 * (iv_downLoad and lookHandout) and a tv_free text. Each inflate overload builds the view and
 * passes it to bind, which resolves the four children in order and throws on the first missing
 * one. The references are final and set once by the private constructor.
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

public final class CourseinfoHandoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView handoutName;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView lookHandout;

  @NonNull
  public final TextView tvFree;

  private CourseinfoHandoutBinding(@NonNull LinearLayout rootView, @NonNull TextView handoutName,
      @NonNull ImageView ivDownLoad, @NonNull ImageView lookHandout, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.handoutName = handoutName;
    this.ivDownLoad = ivDownLoad;
    this.lookHandout = lookHandout;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseinfoHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseinfoHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while the layout root is returned; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.courseinfo_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseinfoHandoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.handout_name;
      TextView handoutName = rootView.findViewById(id);
      if (handoutName == null) {
        break missingId;
      }

      // Mixed-case resource ids such as iv_downLoad and lookHandout are looked up exactly as
      // declared, so renaming them in the layout breaks binding.
      id = R.id.iv_downLoad;
      ImageView ivDownLoad = rootView.findViewById(id);
      if (ivDownLoad == null) {
        break missingId;
      }

      id = R.id.lookHandout;
      ImageView lookHandout = rootView.findViewById(id);
      if (lookHandout == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one.
      return new CourseinfoHandoutBinding((LinearLayout) rootView, handoutName, ivDownLoad,
          lookHandout, tvFree);
    }
    // id holds the failing lookup. For example, if only tv_free is absent, the first three checks
    // pass and the message names tv_free.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
