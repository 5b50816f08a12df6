/*
 * Binds the include_imagefactory_crop layout, whose root is a RelativeLayout, to a CropImageView
 * field and a ProgressBar field. The inflate overloads build the layout and pass its root to bind,
 * which looks up both children by id and throws a NullPointerException naming the first one it
 * cannot find. The instance keeps these final references, so callers can use both views without
 * repeating the search.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.imagefactory.CropImageView;

public final class IncludeImagefactoryCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView imagefactoryCropCivDisplay;

  @NonNull
  public final ProgressBar imagefactoryCropPbProgressbar;

  /**
   * Private; bind is the only caller and has null-checked both views.
   */
  private IncludeImagefactoryCropBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView imagefactoryCropCivDisplay,
      @NonNull ProgressBar imagefactoryCropPbProgressbar) {
    this.rootView = rootView;
    this.imagefactoryCropCivDisplay = imagefactoryCropCivDisplay;
    this.imagefactoryCropPbProgressbar = imagefactoryCropPbProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeImagefactoryCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeImagefactoryCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned value is the layout root itself, which
    // bind expects; the parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.include_imagefactory_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout and the view at imagefactory_crop_civ_display to
   * CropImageView; a view of another type throws ClassCastException.
   */
  @NonNull
  public static IncludeImagefactoryCropBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.imagefactory_crop_civ_display;
      CropImageView imagefactoryCropCivDisplay = (CropImageView) rootView.findViewById(id);
      if (imagefactoryCropCivDisplay == null) {
        break missingId;
      }

      id = R.id.imagefactory_crop_pb_progressbar;
      ProgressBar imagefactoryCropPbProgressbar = (ProgressBar) rootView.findViewById(id);
      if (imagefactoryCropPbProgressbar == null) {
        break missingId;
      }

      return new IncludeImagefactoryCropBinding((RelativeLayout) rootView,
          imagefactoryCropCivDisplay, imagefactoryCropPbProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
