/*
 * Binds the comment_dialog_layout layout, exposing an EditText for content and a TextView for
 * sending under a LinearLayout root. Both inflate overloads end in bind, which requires both ids
 * to resolve before it builds a binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dialogCommentContent;

  @NonNull
  public final TextView dialogCommentSend;

  private CommentDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dialogCommentContent, @NonNull TextView dialogCommentSend) {
    this.rootView = rootView;
    this.dialogCommentContent = dialogCommentContent;
    this.dialogCommentSend = dialogCommentSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the new root is returned instead of parent. The manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id of the first view not found; dialog_comment_content is checked
    // before dialog_comment_send.
    missingId: {
      id = R.id.dialog_comment_content;
      EditText dialogCommentContent = rootView.findViewById(id);
      if (dialogCommentContent == null) {
        break missingId;
      }

      id = R.id.dialog_comment_send;
      TextView dialogCommentSend = rootView.findViewById(id);
      if (dialogCommentSend == null) {
        break missingId;
      }

      return new CommentDialogLayoutBinding((LinearLayout) rootView, dialogCommentContent,
          dialogCommentSend);
    }
    // Turns the numeric id into its resource name, so the thrown message identifies the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
