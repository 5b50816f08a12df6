/*
 * Stand-in for the maker's UI SDK: the view binding of layout bjy_pb_dialog_message_send (generated code in the SDK).
 * Ids are looked up by name, so it builds before the layout's ids exist; bind throws when one is
 * missing, as a generated binding does.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class BjyPbDialogMessageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogMessageSendEmoji;

  @NonNull
  public final ImageView chatIcEmoji;

  @NonNull
  public final EditText etMsgSend;

  @NonNull
  public final TextView tvSend;

  private BjyPbDialogMessageSendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dialogMessageSendEmoji, @NonNull ImageView chatIcEmoji, @NonNull EditText etMsgSend, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.dialogMessageSendEmoji = dialogMessageSendEmoji;
    this.chatIcEmoji = chatIcEmoji;
    this.etMsgSend = etMsgSend;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbDialogMessageSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is looked up by name too: if none exists, getIdentifier gives 0 and inflate
    // throws Resources.NotFoundException, unlike a generated binding, which names its layout at
    // compile time.
    int layout = inflater.getContext().getResources().getIdentifier("bjy_pb_dialog_message_send", "layout", inflater.getContext().getPackageName());
    View root = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbDialogMessageSendBinding bind(@NonNull View rootView) {
    FrameLayout dialogMessageSendEmoji = find(rootView, "dialog_message_send_emoji");
    if (dialogMessageSendEmoji == null) {
      throw missing(rootView, "dialog_message_send_emoji");
    }
    ImageView chatIcEmoji = find(rootView, "chat_ic_emoji");
    if (chatIcEmoji == null) {
      throw missing(rootView, "chat_ic_emoji");
    }
    EditText etMsgSend = find(rootView, "et_msg_send");
    if (etMsgSend == null) {
      throw missing(rootView, "et_msg_send");
    }
    TextView tvSend = find(rootView, "tv_send");
    if (tvSend == null) {
      throw missing(rootView, "tv_send");
    }
    return new BjyPbDialogMessageSendBinding((LinearLayout) rootView, dialogMessageSendEmoji, chatIcEmoji, etMsgSend, tvSend);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T find(View root, String name) {
    int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
    return id == 0 ? null : (T) root.findViewById(id);
  }

  private static NullPointerException missing(View root, String name) {
    // The message holds only the short id name, where a generated binding gives the full resource
    // name.
    return new NullPointerException("Missing required view with ID: " + name);
  }
}
