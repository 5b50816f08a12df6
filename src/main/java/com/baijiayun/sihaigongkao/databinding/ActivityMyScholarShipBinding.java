/*
 * Gives typed access to the views of the activity_my_scholar_ship layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds three TextViews and one TopBarView by
 * ID and keeps them, with the LinearLayout root, in final fields. Callers read those fields
 * directly and show getRoot, and no view is looked up again after bind returns.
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

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityMyScholarShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myScholarShipCashout;

  @NonNull
  public final TextView myScholarShipHis;

  @NonNull
  public final TopBarView myScholarShipTop;

  @NonNull
  public final TextView myScholarShipTotal;

  /**
   * Private, so every instance comes from bind, which has already checked each view argument for
   * null.
   */
  private ActivityMyScholarShipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myScholarShipCashout, @NonNull TextView myScholarShipHis,
      @NonNull TopBarView myScholarShipTop, @NonNull TextView myScholarShipTotal) {
    this.rootView = rootView;
    this.myScholarShipCashout = myScholarShipCashout;
    this.myScholarShipHis = myScholarShipHis;
    this.myScholarShipTop = myScholarShipTop;
    this.myScholarShipTotal = myScholarShipTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScholarShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScholarShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the new view. The parent, if any, still supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_scholar_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScholarShipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw. id still holds the ID just tried,
    // so the message names the first missing view in the order checked here.
    missingId: {
      id = R.id.my_scholar_ship_cashout;
      TextView myScholarShipCashout = rootView.findViewById(id);
      if (myScholarShipCashout == null) {
        break missingId;
      }

      id = R.id.my_scholar_ship_his;
      TextView myScholarShipHis = rootView.findViewById(id);
      if (myScholarShipHis == null) {
        break missingId;
      }

      id = R.id.my_scholar_ship_top;
      TopBarView myScholarShipTop = rootView.findViewById(id);
      if (myScholarShipTop == null) {
        break missingId;
      }

      id = R.id.my_scholar_ship_total;
      TextView myScholarShipTotal = rootView.findViewById(id);
      if (myScholarShipTotal == null) {
        break missingId;
      }

      return new ActivityMyScholarShipBinding((LinearLayout) rootView, myScholarShipCashout,
          myScholarShipHis, myScholarShipTop, myScholarShipTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
