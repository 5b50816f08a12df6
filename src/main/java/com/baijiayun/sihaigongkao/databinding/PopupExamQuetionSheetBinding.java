/*
 * Binds popup_exam_quetion_sheet, a LinearLayout root that holds a close ImageView, a
 * RecyclerView, a top RelativeLayout and three TextViews. inflate always inflates without
 * attaching, optionally adds the root to parent, and then calls bind. bind resolves the six views
 * in field order and throws, naming the first absent one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class PopupExamQuetionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing in this binding sets an adapter or layout manager on this RecyclerView; it is only
   * handed out as found.
   */
  @NonNull
  public final RecyclerView lnztsheetLv;

  @NonNull
  public final TextView postLnzt;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  private PopupExamQuetionSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView lnztsheetLv, @NonNull TextView postLnzt,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lnztsheetLv = lnztsheetLv;
    this.postLnzt = postLnzt;
    this.rlTop = rlTop;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExamQuetionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExamQuetionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_exam_quetion_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExamQuetionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The close button's id comes from a different module's R class rather than this app's. The
      // lookup finds the view only when the close view in this layout carries that same integer
      // id; otherwise the error path reports that id's resource name.
      id = com.baijiayun.live.ui.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnztsheet_lv;
      RecyclerView lnztsheetLv = rootView.findViewById(id);
      if (lnztsheetLv == null) {
        break missingId;
      }

      id = R.id.post_lnzt;
      TextView postLnzt = rootView.findViewById(id);
      if (postLnzt == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The six references are passed to the private constructor in declaration order. Only at
      // this point is rootView cast to LinearLayout, after every lookup has passed.
      return new PopupExamQuetionSheetBinding((LinearLayout) rootView, ivClose, lnztsheetLv,
          postLnzt, rlTop, tvTimer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
