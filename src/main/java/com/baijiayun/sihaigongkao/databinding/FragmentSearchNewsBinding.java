/*
 * Binds the fragment_search_news layout: its LinearLayout root, one MagicIndicator and one
 * ViewPager. Callers inflate through either inflate overload, which attaches to a parent only on
 * request and then calls bind, or they pass an existing root to bind. A missing child ends bind
 * with a NullPointerException that names that child's id, so a returned binding never holds a null
 * view.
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

public final class FragmentSearchNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager searchVp;

  /**
   * Private, leaving bind as the one place that checks views before an instance is built.
   */
  private FragmentSearchNewsBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager searchVp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.searchVp = searchVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed to the inflater as false, the inflater returns the layout root
    // and never the parent. That keeps bind's cast to LinearLayout and its search working on the
    // right view.
    View root = inflater.inflate(R.layout.fragment_search_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // The indicator is looked up first. If both views are absent, the message names indicator and
    // the search_vp lookup is never tried.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.search_vp;
      ViewPager searchVp = (ViewPager) rootView.findViewById(id);
      if (searchVp == null) {
        break missingId;
      }

      return new FragmentSearchNewsBinding((LinearLayout) rootView, indicator, searchVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
