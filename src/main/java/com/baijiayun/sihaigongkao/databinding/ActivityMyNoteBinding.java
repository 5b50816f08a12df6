/*
 * Binds the activity_my_note layout to typed final fields. These are a top bar, a RecyclerView
 * inside a SmartRefreshLayout, a FrameLayout, and three text views labelled for select-all, export
 * and a selection count. inflate builds the tree and hands the root to bind. bind requires seven
 * ids in order, throws with the name of the first one absent, and then casts the root to
 * LinearLayout for the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityMyNoteBinding implements ViewBinding {
  /**
   * The root LinearLayout, exposed only through getRoot() and never looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOut;

  @NonNull
  public final TopBarView multiTb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private ActivityMyNoteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOut,
      @NonNull TopBarView multiTb, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvAll, @NonNull TextView tvExport, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.flOut = flOut;
    this.multiTb = multiTb;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvAll = tvAll;
    this.tvExport = tvExport;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes from the XML produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build root layout params. Attaching is left to addView because the
    // flag passed here is false.
    View root = inflater.inflate(R.layout.activity_my_note, parent, false);
    // The caller must pass a non-null parent with attachToParent true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNoteBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The first lookup, fl_out, sets id before searching, so a break at any step reports the id
      // that was just tried.
      id = R.id.fl_out;
      FrameLayout flOut = rootView.findViewById(id);
      if (flOut == null) {
        break missingId;
      }

      id = R.id.multi_tb;
      TopBarView multiTb = rootView.findViewById(id);
      if (multiTb == null) {
        break missingId;
      }

      id = R.id.rv;
      // Declared as a plain RecyclerView here, so any RecyclerView subclass with id rv passes the
      // implicit cast.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast to LinearLayout can still
      // throw ClassCastException at this point.
      return new ActivityMyNoteBinding((LinearLayout) rootView, flOut, multiTb, rv, smartRefresh,
          tvAll, tvExport, tvSelectCount);
    }
    // Example: if the first six views are found but tv_select_count is not, id is
    // R.id.tv_select_count, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
