/*
 * Maps the fragment_search_exam layout onto final fields: the LinearLayout root, another
 * LinearLayout, a SmartRefreshLayout, a RecyclerView and a TextView. The inflate overloads inflate
 * the layout and hand its root to bind, which finds each child by id. bind casts the root to
 * LinearLayout, so a layout whose root is another view type fails with ClassCastException instead
 * of producing a binding.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TextView tvSearchNum;

  /**
   * Reached only through bind, after all four child lookups have returned non-null.
   */
  private FragmentSearchExamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTop,
      @NonNull SmartRefreshLayout searchRefresh, @NonNull RecyclerView searchRv,
      @NonNull TextView tvSearchNum) {
    this.rootView = rootView;
    this.linTop = linTop;
    this.searchRefresh = searchRefresh;
    this.searchRv = searchRv;
    this.tvSearchNum = tvSearchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root, which is the view bind must
    // search. When the parent is non-null it is still used to build layout params. Attaching
    // happens in the next step, and only when it is requested.
    View root = inflater.inflate(R.layout.fragment_search_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchExamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    // Lookups run in a fixed order: lin_top, search_refresh, search_rv, tv_search_num. The first
    // null stops the block with id still set to that entry. For example, if search_rv and
    // tv_search_num are both absent, only search_rv is reported.
    missingId: {
      id = R.id.lin_top;
      LinearLayout linTop = (LinearLayout) rootView.findViewById(id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.search_refresh;
      SmartRefreshLayout searchRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = (RecyclerView) rootView.findViewById(id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tv_search_num;
      TextView tvSearchNum = (TextView) rootView.findViewById(id);
      if (tvSearchNum == null) {
        break missingId;
      }

      return new FragmentSearchExamBinding((LinearLayout) rootView, linTop, searchRefresh, searchRv,
          tvSearchNum);
    }
    // The id left over from the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
