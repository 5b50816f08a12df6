/*
 * Binds the views of the activity_grading_records layout. The views include a ViewPager and a
 * MagicIndicator, so a caller can connect them after binding. The inflate overloads create the
 * layout and pass its root to bind. bind looks up six required children by ID and returns an
 * instance only when all are found. Otherwise it throws with the first missing resource name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGradingRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The field keeps the spelling of its ID, toopbar, so renaming it means changing the layout ID
   * as well.
   */
  @NonNull
  public final TopBarView toopbar;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ActivityGradingRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull MagicIndicator magicIndicator,
      @NonNull TopBarView toopbar, @NonNull TextView tvQx, @NonNull TextView tvSc,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.magicIndicator = magicIndicator;
    this.toopbar = toopbar;
    this.tvQx = tvQx;
    this.tvSc = tvSc;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout parameters here; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_grading_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingRecordsBinding bind(@NonNull View rootView) {
    // Records the ID under lookup; after a break it identifies which required view is absent.
    int id;
    missingId: {
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toopbar;
      TopBarView toopbar = rootView.findViewById(id);
      if (toopbar == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = rootView.findViewById(id);
      if (tvSc == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after the six lookups, so a root of another type
      // fails at this point with ClassCastException.
      return new ActivityGradingRecordsBinding((LinearLayout) rootView, llButton, magicIndicator,
          toopbar, tvQx, tvSc, viewpager);
    }
    // Names only the first missing view: with both ll_button and viewpager absent, the message
    // reports ll_button, since its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
