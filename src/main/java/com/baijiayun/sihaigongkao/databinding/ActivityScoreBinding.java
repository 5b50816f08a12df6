/*
 * Turns the layout R.layout.activity_score into a holder with fourteen typed references. These are
 * a TopBarView, an ImageView, two LinearLayouts, a RecyclerView, seven TextViews and two plain
 * Views, plus the LinearLayout root. inflate builds the tree and hands it to bind. bind walks the
 * fourteen ids in a fixed order and stops at the first that is not found, throwing
 * NullPointerException with its resource name. When every lookup succeeds, the holder is built
 * once and its final fields never change. Callers can then reach the children through it instead
 * of repeating lookups.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActivityScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBroadcast;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vScoreTop;

  private ActivityScoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIp,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llBroadcast, @NonNull RecyclerView rvPoints,
      @NonNull TopBarView topBar, @NonNull TextView tvAdv, @NonNull TextView tvGoods,
      @NonNull TextView tvPoints, @NonNull TextView tvPro, @NonNull TextView tvRecords,
      @NonNull TextView tvRights, @NonNull TextView tvTopTitle, @NonNull View vBg,
      @NonNull View vScoreTop) {
    // The private constructor only stores references. All presence and type checking happens in
    // bind, which is the only place a holder is created.
    this.rootView = rootView;
    this.ivIp = ivIp;
    this.ll1 = ll1;
    this.llBroadcast = llBroadcast;
    this.rvPoints = rvPoints;
    this.topBar = topBar;
    this.tvAdv = tvAdv;
    this.tvGoods = tvGoods;
    this.tvPoints = tvPoints;
    this.tvPro = tvPro;
    this.tvRecords = tvRecords;
    this.tvRights = tvRights;
    this.tvTopTitle = tvTopTitle;
    this.vBg = vBg;
    this.vScoreTop = vScoreTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater compute layout params for the root
    // without adding it. The addView below does the attaching, and it requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_ip;
      // Lookup order decides the error message. If both iv_ip and tv_goods are absent, the
      // exception names iv_ip, because it is checked first and the block is left at once.
      ImageView ivIp = rootView.findViewById(id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_broadcast;
      LinearLayout llBroadcast = rootView.findViewById(id);
      if (llBroadcast == null) {
        break missingId;
      }

      id = R.id.rv_points;
      RecyclerView rvPoints = rootView.findViewById(id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Assigning the lookup to TopBarView casts the result. A view with this id of another class
      // throws ClassCastException rather than taking the null branch.
      TopBarView topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = rootView.findViewById(id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_records;
      TextView tvRecords = rootView.findViewById(id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Declared as plain View, so any widget class under this id passes; only its presence is
      // checked, as with v_score_top below.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_score_top;
      View vScoreTop = rootView.findViewById(id);
      if (vScoreTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them share the TextView
      // type, so swapping two would still compile yet bind the wrong views to the fields.
      return new ActivityScoreBinding((LinearLayout) rootView, ivIp, ll1, llBroadcast, rvPoints,
          topBar, tvAdv, tvGoods, tvPoints, tvPro, tvRecords, tvRights, tvTopTitle, vBg,
          vScoreTop);
    }
    // id still holds the failed lookup, so the message names that view's resource; the cast of
    // rootView above is never reached on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
