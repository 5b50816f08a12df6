/*
 * Binds the image-factory screen, whose LinearLayout root contains one included layout. bind finds
 * the include's root by ID and wraps it in IncludeImagefactoryCropBinding. Callers then reach the
 * crop views through the nested cropImagefactoryCrop binding instead of through this class.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityImagefactoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeImagefactoryCropBinding cropImagefactoryCrop;

  private ActivityImagefactoryBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeImagefactoryCropBinding cropImagefactoryCrop) {
    this.rootView = rootView;
    this.cropImagefactoryCrop = cropImagefactoryCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagefactoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagefactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then applies attachToParent by calling addView on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_imagefactory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagefactoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is looked up as a plain View because its contents are bound by the nested
      // binding class, not here.
      id = R.id.crop_imagefactory_crop;
      View cropImagefactoryCrop = rootView.findViewById(id);
      if (cropImagefactoryCrop == null) {
        break missingId;
      }
      IncludeImagefactoryCropBinding binding_cropImagefactoryCrop = IncludeImagefactoryCropBinding.bind(cropImagefactoryCrop);

      return new ActivityImagefactoryBinding((LinearLayout) rootView, binding_cropImagefactoryCrop);
    }
    // Reached only when the include's own ID is not found; this method checks no other ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
