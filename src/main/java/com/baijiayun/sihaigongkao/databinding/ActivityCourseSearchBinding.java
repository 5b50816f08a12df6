/*
 * Binds the activity_course_search layout to final references for its LinearLayout root and seven
 * child views, among them an EditText, a SwipeMenuRecyclerView and a SmartRefreshLayout. inflate
 * produces the view tree and passes its root to bind. bind resolves each child by ID and passes
 * them to the private constructor, so a binding never holds a null view. A child that cannot be
 * found ends bind with a NullPointerException naming that ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityCourseSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the LinearLayout found under ll_empty.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SwipeMenuRecyclerView rvCourse;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityCourseSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView img, @NonNull ImageView ivBack, @NonNull LinearLayout llEmpty,
      @NonNull SwipeMenuRecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.img = img;
    this.ivBack = ivBack;
    this.llEmpty = llEmpty;
    this.rvCourse = rvCourse;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout root; when attachToParent
   * is true the root is then added to the parent, which must not be null.
   */
  @NonNull
  public static ActivityCourseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run from et_search through tv_search; if et_search, img and iv_back are found but
    // ll_empty is not, id equals R.id.ll_empty at the break and the message names it.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_course;
      SwipeMenuRecyclerView rvCourse = rootView.findViewById(R.id.rv_course);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; requires the root to be a LinearLayout.
      return new ActivityCourseSearchBinding((LinearLayout) rootView, etSearch, img, ivBack,
          llEmpty, rvCourse, smartRefresh, tvSearch);
    }
    // Converts the failing int ID into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
