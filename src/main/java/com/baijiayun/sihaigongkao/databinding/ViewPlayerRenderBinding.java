/*
 * Binds view_player_render, a ConstraintLayout root that holds a TextureView. inflate builds the
 * tree and calls bind. bind needs only one lookup, for mTextureView, because the other field is
 * the root itself.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewPlayerRenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoRender;

  /**
   * This is a descendant found by the ID mTextureView; bind throws rather than storing null when
   * it is missing.
   */
  @NonNull
  public final TextureView mTextureView;

  private ViewPlayerRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoRender, @NonNull TextureView mTextureView) {
    this.rootView = rootView;
    this.clVideoRender = clVideoRender;
    this.mTextureView = mTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. The root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_player_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerRenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clVideoRender is the root, so it and getRoot() are one object. This cast runs before any
      // lookup and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clVideoRender = (ConstraintLayout) rootView;

      id = R.id.mTextureView;
      TextureView mTextureView = (TextureView) rootView.findViewById(id);
      if (mTextureView == null) {
        break missingId;
      }

      return new ViewPlayerRenderBinding((ConstraintLayout) rootView, clVideoRender, mTextureView);
    }
    // The only lookup that can fail is mTextureView, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
