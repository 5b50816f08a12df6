/*
 * Binds the dialog_exam_question_sheet layout, exposing a close ImageView, a RecyclerView, three
 * TextViews and a RelativeLayout as typed fields. inflate builds the tree and passes the root to
 * bind. bind resolves each child by id and returns the binding only when all six are found;
 * getRoot() hands back the LinearLayout root. The object keeps these references for its lifetime
 * and looks nothing up again.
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

public final class DialogExamQuestionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This binding only finds the RecyclerView; it sets no adapter or layout manager on it.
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

  private DialogExamQuestionSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView lnztsheetLv, @NonNull TextView postLnzt, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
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
  public static DialogExamQuestionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamQuestionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attachment is left to addView below, so bind still gets the root and not the parent.
    View root = inflater.inflate(R.layout.dialog_exam_question_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamQuestionSheetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // ivClose is resolved through com.baijiayun.live.ui.R.id.iv_close, so the view must carry
      // the id matching that constant from that package's R class.
      id = com.baijiayun.live.ui.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.baijiayun.live.ui.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lnztsheet_lv;
      RecyclerView lnztsheetLv = rootView.findViewById(R.id.lnztsheet_lv);
      if (lnztsheetLv == null) {
        break missingId;
      }

      id = R.id.post_lnzt;
      TextView postLnzt = rootView.findViewById(R.id.post_lnzt);
      if (postLnzt == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExamQuestionSheetBinding((LinearLayout) rootView, ivClose, lnztsheetLv,
          postLnzt, rlTop, tvTimer, tvTitle);
    }
    // When no check breaks out, the return inside the block skips these lines. They run only after
    // a break, with id holding the first absent view. For example, id is R.id.rl_top if the close
    // icon, list and post_lnzt views were found but rl_top was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
