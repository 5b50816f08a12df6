/*
 * Binds three views of the activity_score_record layout to final fields: a MagicIndicator, a
 * TopBarView and a ViewPager. inflate creates the layout, adds it to a parent only on request, and
 * hands the root to bind. bind checks each id in order and throws on the first one that is absent.
 * The class does not connect the indicator to the pager; callers do that with the fields.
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
import com.wangxiao.baselib.views.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityScoreRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityScoreRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull TopBarView topBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent by addView rather than by the inflater; with attachToParent
    // true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_score_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If only view_pager content is missing, the first two lookups succeed and the third sets id to
   * R.id.viewPager, which the error then names.
   */
  @NonNull
  public static ActivityScoreRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, and must match R.id.viewPager exactly for the
      // lookup to succeed.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three views are found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityScoreRecordBinding((LinearLayout) rootView, indicator, topBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
