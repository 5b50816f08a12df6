/*
 * Binds the dialog_comment_more layout, a LinearLayoutCompat root with two AppCompatTextView
 * children, into typed fields. inflate hands the new tree to bind, which finds tv_cancel and then
 * tv_complain and throws, naming the first one that is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class DialogCommentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvComplain;

  private DialogCommentMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvComplain) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComplain = tvComplain;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container and the
   * caller must attach the root.
   */
  @NonNull
  public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static DialogCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentMoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      AppCompatTextView tvComplain = rootView.findViewById(id);
      if (tvComplain == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other type raises
      // ClassCastException instead of the missing-view exception.
      return new DialogCommentMoreBinding((LinearLayoutCompat) rootView, tvCancel, tvComplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
