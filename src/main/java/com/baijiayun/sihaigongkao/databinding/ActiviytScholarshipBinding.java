/*
 * Binds the activiyt_scholarship layout under a RelativeLayout root, exposing a TopBarView, three
 * LinearLayout sections and four TextViews. Callers either inflate, which builds the tree and
 * passes it to bind, or call bind on an existing tree. bind resolves the eight ids in declaration
 * order and throws on the first one that is missing, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public final class ActiviytScholarshipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TopBarView aboutTb;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout llGainRecording;

  @NonNull
  public final LinearLayout llWithdrawalRecord;

  @NonNull
  public final TextView tvAllEarnings;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvImmediateWithdrawal;

  @NonNull
  public final TextView tvStayEarnings;

  /**
   * The constructor is reached only from bind, after all eight views have been found, and the
   * fields are final.
   */
  private ActiviytScholarshipBinding(@NonNull RelativeLayout rootView, @NonNull TopBarView aboutTb,
      @NonNull LinearLayout cardView, @NonNull LinearLayout llGainRecording,
      @NonNull LinearLayout llWithdrawalRecord, @NonNull TextView tvAllEarnings,
      @NonNull TextView tvBalance, @NonNull TextView tvImmediateWithdrawal,
      @NonNull TextView tvStayEarnings) {
    this.rootView = rootView;
    this.aboutTb = aboutTb;
    this.cardView = cardView;
    this.llGainRecording = llGainRecording;
    this.llWithdrawalRecord = llWithdrawalRecord;
    this.tvAllEarnings = tvAllEarnings;
    this.tvBalance = tvBalance;
    this.tvImmediateWithdrawal = tvImmediateWithdrawal;
    this.tvStayEarnings = tvStayEarnings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviytScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviytScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attaching it afterwards by
    // hand needs a non-null parent.
    View root = inflater.inflate(R.layout.activiyt_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviytScholarshipBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. Each step sets id before its lookup, so
    // a break leaves id naming the failed view; a missing tv_balance, for example, stops after
    // five successful lookups.
    missingId: {
      id = R.id.about_tb;
      TopBarView aboutTb = rootView.findViewById(id);
      if (aboutTb == null) {
        break missingId;
      }

      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_gain_recording;
      LinearLayout llGainRecording = rootView.findViewById(id);
      if (llGainRecording == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_record;
      LinearLayout llWithdrawalRecord = rootView.findViewById(id);
      if (llWithdrawalRecord == null) {
        break missingId;
      }

      id = R.id.tv_all_earnings;
      TextView tvAllEarnings = rootView.findViewById(id);
      if (tvAllEarnings == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_immediate_withdrawal;
      TextView tvImmediateWithdrawal = rootView.findViewById(id);
      if (tvImmediateWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_stay_earnings;
      TextView tvStayEarnings = rootView.findViewById(id);
      if (tvStayEarnings == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActiviytScholarshipBinding((RelativeLayout) rootView, aboutTb, cardView,
          llGainRecording, llWithdrawalRecord, tvAllEarnings, tvBalance, tvImmediateWithdrawal,
          tvStayEarnings);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
