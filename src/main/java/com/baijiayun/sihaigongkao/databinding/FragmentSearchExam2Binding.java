/*
 * Gives typed access to the fragment_search_exam2 layout: its LinearLayout root plus one
 * MagicIndicator and one ViewPager, each held in a final field. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * each child by id and throws as soon as one is absent, so any instance that exists holds two
 * non-null child views.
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

public final class FragmentSearchExam2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miSearch;

  @NonNull
  public final ViewPager vpSearch;

  /**
   * Private, so every instance comes from bind, which has already null-checked both views.
   */
  private FragmentSearchExam2Binding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miSearch, @NonNull ViewPager vpSearch) {
    this.rootView = rootView;
    this.miSearch = miSearch;
    this.vpSearch = vpSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchExam2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchExam2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and that root is what bind needs. Attaching is done by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_exam2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchExam2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.mi_search;
      MagicIndicator miSearch = (MagicIndicator) rootView.findViewById(id);
      if (miSearch == null) {
        break missingId;
      }

      id = R.id.vp_search;
      ViewPager vpSearch = (ViewPager) rootView.findViewById(id);
      if (vpSearch == null) {
        break missingId;
      }

      return new FragmentSearchExam2Binding((LinearLayout) rootView, miSearch, vpSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
