/*
 * Inflates or wraps the activity_delete_account layout and exposes its LinearLayout root, a
 * TopBarView and a confirm TextView as final fields. Callers either use inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree they already hold. bind looks
 * up each child by id and only then calls the private constructor, so a returned instance holds
 * non-null views for every field.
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
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvConfirm;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView topBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so parent only supplies layout parameters; the view is added
    // below, and only when attachToParent is set, so it is never added twice.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // This id is read from the com.baijiayun.live.ui R class rather than this app's own R,
      // unlike top_bar above.
      id = com.baijiayun.live.ui.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, topBar, tvConfirm);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the missing view, for example top_bar when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
