/*
 * Binds the report_list_view layout, a RelativeLayout root holding a ListView and a TopBarView,
 * into one holder. The inflate overloads inflate the layout without attaching it and pass the root
 * to bind. bind finds listview, then update_title, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ReportListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TopBarView updateTitle;

  private ReportListViewBinding(@NonNull RelativeLayout rootView, @NonNull ListView listview,
      @NonNull TopBarView updateTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects, not the
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.update_title;
      // This lookup runs only after listview is found, so when both are absent the error names
      // listview.
      TopBarView updateTitle = rootView.findViewById(id);
      if (updateTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ReportListViewBinding((RelativeLayout) rootView, listview, updateTitle);
    }
    // getResourceName turns the stored int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
