/*
 * Holds typed references to the knows-scan-begin screen: a content RecyclerView, a TopBarView and
 * a submit text under a LinearLayout root. Both inflate overloads funnel into bind. bind resolves
 * rv_content, topBarView and tv_submit in that order and builds the holder only when none is null.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityKnowsScanBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TopBarView topBarView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private; instances exist only through bind, after each of the three lookups has succeeded.
   */
  private ActivityKnowsScanBeginBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TopBarView topBarView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.topBarView = topBarView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowsScanBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only on request.
   */
  @NonNull
  public static ActivityKnowsScanBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_knows_scan_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowsScanBeginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block with id set to the failed ID, skipping construction.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topBarView;
      TopBarView topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityKnowsScanBeginBinding((LinearLayout) rootView, rvContent, topBarView,
          tvSubmit);
    }
    // If tv_submit is missing, the first two lookups pass and this message names tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
