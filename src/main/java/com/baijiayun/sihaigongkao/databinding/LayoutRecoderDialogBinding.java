/*
 * Binds the layout_recoder_dialog layout, a LinearLayout holding an ImageView and a TextView, to
 * final fields. Both view IDs come from the platform's android.R.id rather than the app's R, so
 * the layout must use those framework IDs for bind to succeed.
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

public final class LayoutRecoderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progress;

  @NonNull
  public final TextView text1;

  /**
   * Only bind calls this, after both views were found.
   */
  private LayoutRecoderDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView progress,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.progress = progress;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecoderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_recoder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecoderDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = android.R.id.progress;
      ImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      return new LayoutRecoderDialogBinding((LinearLayout) rootView, progress, text1);
    }
    // Both IDs are framework resources, so the reported name has the form android:id/progress or
    // android:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
