/*
 * Holds typed references to the fragment_hot_audio_list layout: a FrameLayout root with a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes its root to bind.
 * bind finds both children by id, or throws naming the first one missing.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHotAudioListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView courseListLvf;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentHotAudioListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView courseListLvf, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.courseListLvf = courseListLvf;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as this layout's root; attaching, if
    // asked, is done next.
    View root = inflater.inflate(R.layout.fragment_hot_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotAudioListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // course_list_lvf is checked before refresh, so it is the one reported when both are
      // missing.
      id = R.id.course_list_lvf;
      RecyclerView courseListLvf = rootView.findViewById(id);
      if (courseListLvf == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Uses the same refresh id as another layout; the search is limited to this root, so the two
      // do not clash.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentHotAudioListBinding((FrameLayout) rootView, courseListLvf, refresh);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
