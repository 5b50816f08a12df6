/*
 * Wraps the activity_look_pdf layout in typed fields: a LinearLayout root, a PDFView and a
 * TopBarView. Either inflate overload inflates the layout without attaching, optionally adds it to
 * the parent, and hands it to bind. bind casts the root and resolves pdfView first, then top_view,
 * returning the binding only when both are present. If either is absent, it throws a
 * NullPointerException whose message carries that id's resource name.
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
import com.github.barteksc.pdfviewer.PDFView;
import com.wangxiao.baselib.views.TopBarView;

/**
 * 预览PDF
 */
public final class ActivityLookPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, published under the root's own id name.
   */
  @NonNull
  public final LinearLayout activityLookPdf;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TopBarView topView;

  private ActivityLookPdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLookPdf, @NonNull PDFView pdfView,
      @NonNull TopBarView topView) {
    this.rootView = rootView;
    this.activityLookPdf = activityLookPdf;
    this.pdfView = pdfView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater; a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_look_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast fails with ClassCastException for any root that is not a LinearLayout.
      LinearLayout activityLookPdf = (LinearLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.top_view;
      TopBarView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityLookPdfBinding((LinearLayout) rootView, activityLookPdf, pdfView, topView);
    }
    // When both views are missing, pdfView is checked first, so its id is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
