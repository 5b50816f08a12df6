/*
 * Binds the newmessage_item layout: a LinearLayout root with four TextViews resolved into public
 * fields. Each inflate overload creates the view tree and passes it to bind. bind looks up the
 * four IDs in field order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. A returned binding always has all four references non-null.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class NewmessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageInfo;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageYq;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check succeeds.
   */
  private NewmessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView messageInfo,
      @NonNull TextView messageTime, @NonNull TextView messageTitle, @NonNull TextView messageYq) {
    this.rootView = rootView;
    this.messageInfo = messageInfo;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
    this.messageYq = messageYq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewmessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which suits callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewmessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout and not parent; attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.newmessage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewmessageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // If message_info is absent, the block exits right away with id set to R.id.message_info,
      // and the other three IDs are never looked up.
      id = R.id.message_info;
      TextView messageInfo = rootView.findViewById(id);
      if (messageInfo == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_yq;
      TextView messageYq = rootView.findViewById(id);
      if (messageYq == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new NewmessageItemBinding((LinearLayout) rootView, messageInfo, messageTime,
          messageTitle, messageYq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
