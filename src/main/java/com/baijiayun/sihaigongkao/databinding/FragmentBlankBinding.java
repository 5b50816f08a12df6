/*
 * Gives typed access to the fragment_blank layout, rooted at a RelativeLayout, and to its four
 * views: two text views, a LinearLayout and a RecyclerView. Each inflate overload ends in bind,
 * which looks the four up by ID. Bind builds the binding only if all of them are found, and
 * otherwise throws NullPointerException naming the first ID that failed.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAllSelect;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout rlEditor;

  @NonNull
  public final RecyclerView rvDownload;

  private FragmentBlankBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAllSelect,
      @NonNull TextView btnDelete, @NonNull LinearLayout rlEditor,
      @NonNull RecyclerView rvDownload) {
    this.rootView = rootView;
    this.btnAllSelect = btnAllSelect;
    this.btnDelete = btnDelete;
    this.rlEditor = rlEditor;
    this.rvDownload = rvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root remains the inflated layout rather than the parent; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and a break keeps the failing ID in id. For example, if
    // btn_all_select and btn_delete are found but rl_editor is missing, the message names
    // rl_editor and rv_download is never searched.
    missingId: {
      id = R.id.btn_all_select;
      TextView btnAllSelect = (TextView) rootView.findViewById(id);
      if (btnAllSelect == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.rl_editor;
      LinearLayout rlEditor = (LinearLayout) rootView.findViewById(id);
      if (rlEditor == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = (RecyclerView) rootView.findViewById(id);
      if (rvDownload == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other class throws
      // ClassCastException.
      return new FragmentBlankBinding((RelativeLayout) rootView, btnAllSelect, btnDelete, rlEditor,
          rvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
