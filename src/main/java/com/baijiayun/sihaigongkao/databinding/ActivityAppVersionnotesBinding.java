/*
 * Binds the version-notes screen's layout to typed references for its launcher image, two
 * LineControllerView rows, top bar and three text labels. inflate produces the root view and
 * passes it to bind. bind resolves all seven children by id and either returns a fully populated
 * binding or throws NullPointerException naming the first missing id. getRoot exposes the
 * LinearLayout root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.view.LineControllerView;

public final class ActivityAppVersionnotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final LineControllerView llRating;

  @NonNull
  public final LineControllerView llUpdate;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind constructs this, so every public field is set once to a view found under the root
   * and cannot change afterwards.
   */
  private ActivityAppVersionnotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLauncher, @NonNull LineControllerView llRating,
      @NonNull LineControllerView llUpdate, @NonNull TopBarView topBar,
      @NonNull TextView tvAppName, @NonNull TextView tvPrivacy, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLauncher = ivLauncher;
    this.llRating = llRating;
    this.llUpdate = llUpdate;
    this.topBar = topBar;
    this.tvAppName = tvAppName;
    this.tvPrivacy = tvPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppVersionnotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root is not attached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppVersionnotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added with
    // addView so that bind can look up views under the inflated root and not under the parent.
    View root = inflater.inflate(R.layout.activity_app_versionnotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppVersionnotesBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported when several are missing: iv_launcher
    // is checked first and tv_version last.
    missingId: {
      id = R.id.iv_launcher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LineControllerView llRating = rootView.findViewById(id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LineControllerView llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // All seven lookups succeeded to reach this point; the cast requires the bound view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAppVersionnotesBinding((LinearLayout) rootView, ivLauncher, llRating,
          llUpdate, topBar, tvAppName, tvPrivacy, tvVersion);
    }
    // Only reached through a break, when id holds the failed lookup; getResourceName turns that
    // integer into a readable "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
