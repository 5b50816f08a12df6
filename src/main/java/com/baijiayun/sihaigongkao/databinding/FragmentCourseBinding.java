/*
 * Binds the fragment_course layout, whose root is a LinearLayout, to a ViewPager, a FrameLayout, a
 * MagicIndicator, a TextView and a plain View held in vStauts. inflate builds the tree detached,
 * adds it to parent when attachToParent is true, and hands it to bind. bind checks the five ids in
 * field order and builds the binding only when all of them are found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager courseVb;

  @NonNull
  public final FrameLayout flFrag;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvFragMycourse;

  /**
   * Typed only as View, so the v_stauts lookup succeeds whatever widget class the layout uses for
   * it.
   */
  @NonNull
  public final View vStauts;

  private FragmentCourseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager courseVb,
      @NonNull FrameLayout flFrag, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tvFragMycourse, @NonNull View vStauts) {
    this.rootView = rootView;
    this.courseVb = courseVb;
    this.flFrag = flFrag;
    this.tabLayout = tabLayout;
    this.tvFragMycourse = tvFragMycourse;
    this.vStauts = vStauts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    // A true flag with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the id currently being checked, so after a break it names the missing view.
    // With tabLayout and v_stauts both absent, the message names tabLayout.
    missingId: {
      id = R.id.course_vb;
      ViewPager courseVb = rootView.findViewById(id);
      if (courseVb == null) {
        break missingId;
      }

      id = R.id.fl_frag;
      FrameLayout flFrag = rootView.findViewById(id);
      if (flFrag == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_frag_mycourse;
      TextView tvFragMycourse = rootView.findViewById(id);
      if (tvFragMycourse == null) {
        break missingId;
      }

      id = R.id.v_stauts;
      View vStauts = rootView.findViewById(id);
      if (vStauts == null) {
        break missingId;
      }

      return new FragmentCourseBinding((LinearLayout) rootView, courseVb, flFrag, tabLayout,
          tvFragMycourse, vStauts);
    }
    // The message carries the id's full resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
