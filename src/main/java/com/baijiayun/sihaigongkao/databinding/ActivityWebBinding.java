/*
 * Binds the activity_web layout, whose root is a RelativeLayout. bind casts that root first, then
 * requires two children, a TopBarView and a WebView. inflate builds the tree and always goes
 * through bind. Either both children are found and a binding is returned, or a
 * NullPointerException names the missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TopBarView topTittlebar;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TopBarView topTittlebar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.root = root;
    this.topTittlebar = topTittlebar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true flag with a null parent cannot work, since addView is called on that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    RelativeLayout root = (RelativeLayout) rootView;

    // The root was cast before this point, so a non-RelativeLayout root fails with
    // ClassCastException before either id is checked.
    int id;
    missingId: {
      id = R.id.top_tittlebar;
      TopBarView topTittlebar = rootView.findViewById(id);
      if (topTittlebar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // root and rootView are the same object, passed once for the private field and once for the
      // public one.
      return new ActivityWebBinding((RelativeLayout) rootView, root, topTittlebar, webView);
    }
    // If top_tittlebar is found but webView is not, id holds R.id.webView and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
