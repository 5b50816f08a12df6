/*
 * Binds popup_expounding_sheet, a LinearLayout root that holds a RecyclerView, a TopBarView and
 * two TextViews. Both inflate overloads end in bind. bind looks up the four views in field order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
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

public final class PopupExpoundingSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sheetRv;

  /**
   * sheetTb is typed as TopBarView, so the view with id sheet_tb must be that class or a subclass.
   * A view of any other class under that id makes the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final TopBarView sheetTb;

  @NonNull
  public final TextView tvSheetDo;

  @NonNull
  public final TextView tvSheetPost;

  private PopupExpoundingSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sheetRv, @NonNull TopBarView sheetTb, @NonNull TextView tvSheetDo,
      @NonNull TextView tvSheetPost) {
    this.rootView = rootView;
    this.sheetRv = sheetRv;
    this.sheetTb = sheetTb;
    this.tvSheetDo = tvSheetDo;
    this.tvSheetPost = tvSheetPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExpoundingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExpoundingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.popup_expounding_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExpoundingSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.sheet_rv;
      RecyclerView sheetRv = rootView.findViewById(id);
      if (sheetRv == null) {
        break missingId;
      }

      id = R.id.sheet_tb;
      TopBarView sheetTb = rootView.findViewById(id);
      if (sheetTb == null) {
        break missingId;
      }

      id = R.id.tv_sheet_do;
      TextView tvSheetDo = rootView.findViewById(id);
      if (tvSheetDo == null) {
        break missingId;
      }

      id = R.id.tv_sheet_post;
      TextView tvSheetPost = rootView.findViewById(id);
      if (tvSheetPost == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all four lookups have passed, so a
      // missing child is reported before a wrongly typed root.
      return new PopupExpoundingSheetBinding((LinearLayout) rootView, sheetRv, sheetTb, tvSheetDo,
          tvSheetPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
