/*
 * Binds the view_player_controller layout, whose FrameLayout root holds sixteen required
 * descendants: three containers, five images, a seek bar, a RecyclerView and six text views.
 * inflate creates the tree and passes it to bind. bind finds each view by ID under the root in
 * declaration order, and only when all sixteen are found does it call the private constructor, so
 * a returned binding never holds a null field. A missing view stops the search at once and throws,
 * naming that view's resource.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ViewPlayerControllerBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot(); each of the sixteen public fields is one of its
   * descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLockOrUnlock;

  @NonNull
  public final ImageView ivMoreSettings;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivVideoFullScreen;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This field is the AndroidX RecyclerView type, so a view with this ID of any other class fails
   * the cast in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvSpeedDefinition;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPlayDefinition;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvVideoPortTime;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null. The arguments are stored as given, in field order.
   */
  private ViewPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRight, @NonNull ImageView ivBack, @NonNull ImageView ivLockOrUnlock,
      @NonNull ImageView ivMoreSettings, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivVideoFullScreen, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvSpeedDefinition,
      @NonNull SeekBar sbProgress, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvPlayDefinition, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvVideoPortTime, @NonNull TextView tvVideoTime,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivBack = ivBack;
    this.ivLockOrUnlock = ivLockOrUnlock;
    this.ivMoreSettings = ivMoreSettings;
    this.ivPlayPause = ivPlayPause;
    this.ivVideoFullScreen = ivVideoFullScreen;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rvSpeedDefinition = rvSpeedDefinition;
    this.sbProgress = sbProgress;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlayDefinition = tvPlayDefinition;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvVideoPortTime = tvVideoPortTime;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params on the root in the XML are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself, which bind casts.
    // parent, if given, only supplies layout params, and the root is attached afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the ID that failed. Only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.fl_right;
      FrameLayout flRight = (FrameLayout) rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lock_or_unlock;
      ImageView ivLockOrUnlock = (ImageView) rootView.findViewById(id);
      if (ivLockOrUnlock == null) {
        break missingId;
      }

      id = R.id.iv_more_settings;
      ImageView ivMoreSettings = (ImageView) rootView.findViewById(id);
      if (ivMoreSettings == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = (ImageView) rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_video_full_screen;
      ImageView ivVideoFullScreen = (ImageView) rootView.findViewById(id);
      if (ivVideoFullScreen == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_speed_definition;
      RecyclerView rvSpeedDefinition = (RecyclerView) rootView.findViewById(id);
      if (rvSpeedDefinition == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = (SeekBar) rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_play_definition;
      TextView tvPlayDefinition = (TextView) rootView.findViewById(id);
      if (tvPlayDefinition == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = (TextView) rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_port_time;
      TextView tvVideoPortTime = (TextView) rootView.findViewById(id);
      if (tvVideoPortTime == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = (TextView) rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = (TextView) rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup, so a layout with another
      // root type passes all sixteen lookups and then throws ClassCastException.
      return new ViewPlayerControllerBinding((FrameLayout) rootView, flRight, ivBack, ivLockOrUnlock,
          ivMoreSettings, ivPlayPause, ivVideoFullScreen, llBottom, llTop, rvSpeedDefinition,
          sbProgress, tvCurrentTime, tvPlayDefinition, tvPlaySpeed, tvVideoPortTime, tvVideoTime,
          tvVideoTitle);
    }
    // For example, a layout without sb_progress leaves id at R.id.sb_progress and throws "Missing
    // required view with ID: " followed by a package-qualified name ending in ":id/sb_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
