/*
 * Binds the activity_play_video layout, a ConstraintLayout root holding a single CCPlayerView
 * found by the id ccPlayer. inflate builds the tree and passes it to bind, which throws with the
 * id's resource name if the player view is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CCPlayerView ccPlayer;

  private ActivityPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CCPlayerView ccPlayer) {
    this.rootView = rootView;
    this.ccPlayer = ccPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching goes through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ccPlayer;
      CCPlayerView ccPlayer = rootView.findViewById(id);
      if (ccPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPlayVideoBinding((ConstraintLayout) rootView, ccPlayer);
    }
    // Reached only when ccPlayer was missing, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
