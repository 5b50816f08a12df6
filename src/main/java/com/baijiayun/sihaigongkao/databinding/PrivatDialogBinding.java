/*
 * Binds privat_dialog, a LinearLayout root with a WebView and three TextViews: tvAgree, tvDisagree
 * and tvPrivat. The inflate overloads inflate the layout, attach it only on request, and pass the
 * root to bind. bind resolves the four views in order and throws on the first missing one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class PrivatDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The WebView is handed out as found. Nothing in this binding loads content into it or
   * configures it, so that is left to the caller.
   */
  @NonNull
  public final WebView privateDialogWebview;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvPrivat;

  /**
   * The constructor is private. tvAgree, tvDisagree and tvPrivat share a type, so only the
   * argument order in bind's constructor call puts each view into its own field.
   */
  private PrivatDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WebView privateDialogWebview, @NonNull TextView tvAgree,
      @NonNull TextView tvDisagree, @NonNull TextView tvPrivat) {
    this.rootView = rootView;
    this.privateDialogWebview = privateDialogWebview;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivat = tvPrivat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // If private_dialog_webview is missing, the later TextViews are never searched and the message
    // names private_dialog_webview.
    missingId: {
      id = R.id.private_dialog_webview;
      WebView privateDialogWebview = rootView.findViewById(id);
      if (privateDialogWebview == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_privat;
      TextView tvPrivat = rootView.findViewById(id);
      if (tvPrivat == null) {
        break missingId;
      }

      return new PrivatDialogBinding((LinearLayout) rootView, privateDialogWebview, tvAgree,
          tvDisagree, tvPrivat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
