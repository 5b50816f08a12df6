/*
 * Holds typed references to the fragment_home_new layout: a LinearLayout root with a
 * MagicIndicator, a plain View and a ViewPager. inflate creates and optionally attaches the tree,
 * then calls bind. bind resolves the three children in order and returns the holder only if none
 * is missing.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miHome;

  /**
   * Declared as a plain View, so any view class carrying the v_stauts id passes the lookup.
   */
  @NonNull
  public final View vStauts;

  @NonNull
  public final ViewPager vpHome;

  private FragmentHomeNewBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator miHome,
      @NonNull View vStauts, @NonNull ViewPager vpHome) {
    this.rootView = rootView;
    this.miHome = miHome;
    this.vStauts = vStauts;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is mi_home, v_stauts, vp_home; the first absent one stops the block with
      // its id left in id.
      id = R.id.mi_home;
      MagicIndicator miHome = rootView.findViewById(id);
      if (miHome == null) {
        break missingId;
      }

      id = R.id.v_stauts;
      View vStauts = rootView.findViewById(id);
      if (vStauts == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ViewPager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast, and only after all three lookups
      // succeed.
      return new FragmentHomeNewBinding((LinearLayout) rootView, miHome, vStauts, vpHome);
    }
    // The numeric id is mapped back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
