/*
 * Binds the views of the activity_merry_main layout to typed final fields. The layout mixes
 * platform widgets with a RecyclerView, a TopBarView and a WaveView. inflate builds the tree and
 * passes its root to bind. bind requires nine ids in field order, throws with the name of the
 * first one that is absent, and casts the root only when all are present. Unlike a layout whose
 * root doubles as a field, every public field here comes from an id lookup.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.WaveView;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityMerryMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final LinearLayout cardBottomLayout;

  @NonNull
  public final LinearLayout cardBottomLayout1;

  @NonNull
  public final Button cardLeftBtn1;

  @NonNull
  public final Button cardRightBtn1;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final TopBarView topTittle;

  @NonNull
  public final WaveView waveView;

  private ActivityMerryMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animationLayout, @NonNull LinearLayout cardBottomLayout,
      @NonNull LinearLayout cardBottomLayout1, @NonNull Button cardLeftBtn1,
      @NonNull Button cardRightBtn1, @NonNull Button homeButton, @NonNull RecyclerView rvFriends,
      @NonNull TopBarView topTittle, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.cardBottomLayout = cardBottomLayout;
    this.cardBottomLayout1 = cardBottomLayout1;
    this.cardLeftBtn1 = cardLeftBtn1;
    this.cardRightBtn1 = cardRightBtn1;
    this.homeButton = homeButton;
    this.rvFriends = rvFriends;
    this.topTittle = topTittle;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_* attributes from the XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent is only used to build root layout params, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_merry_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerryMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // No cast runs before the lookups. A root of the wrong type is noticed only after all nine
      // views have been found.
      id = R.id.animationLayout;
      RelativeLayout animationLayout = rootView.findViewById(id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.card_bottom_layout;
      LinearLayout cardBottomLayout = rootView.findViewById(id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.card_bottom_layout1;
      LinearLayout cardBottomLayout1 = rootView.findViewById(id);
      if (cardBottomLayout1 == null) {
        break missingId;
      }

      id = R.id.card_left_btn1;
      Button cardLeftBtn1 = rootView.findViewById(id);
      if (cardLeftBtn1 == null) {
        break missingId;
      }

      id = R.id.card_right_btn1;
      Button cardRightBtn1 = rootView.findViewById(id);
      if (cardRightBtn1 == null) {
        break missingId;
      }

      id = R.id.home_button;
      Button homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = rootView.findViewById(id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.top_tittle;
      // The generic return of findViewById takes the declared type. A view with this id that is
      // not a TopBarView throws ClassCastException on assignment instead of taking the
      // missing-view path.
      TopBarView topTittle = rootView.findViewById(id);
      if (topTittle == null) {
        break missingId;
      }

      id = R.id.wave_view;
      // The same type check applies to WaveView: a view of another class with this id fails on
      // assignment, not through the break.
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now. A different root type throws
      // ClassCastException after every child lookup has already succeeded.
      return new ActivityMerryMainBinding((RelativeLayout) rootView, animationLayout,
          cardBottomLayout, cardBottomLayout1, cardLeftBtn1, cardRightBtn1, homeButton, rvFriends,
          topTittle, waveView);
    }
    // id holds the last id tried. Example: if the first eight views are found and wave_view is
    // not, id is R.id.wave_view, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
