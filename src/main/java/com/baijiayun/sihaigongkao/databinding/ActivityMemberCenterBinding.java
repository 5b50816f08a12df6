/*
 * Wraps the activity_member_center layout in typed fields: a ConstraintLayout root and twenty-one
 * child views, among them ImageViews, a LinearLayout, a NestedScrollView, three RecyclerViews, a
 * Toolbar, eleven TextViews and three plain Views. The inflate overloads produce an unattached
 * root, add it to the parent only on request, and pass it to bind. bind looks up every child by id
 * in the same order as the constructor parameters. It builds the binding only when all twenty-one
 * lookups succeed, so callers never receive a partial set of references, and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * The root has no public field of its own and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvVipCourse;

  @NonNull
  public final RecyclerView rvVipPro;

  @NonNull
  public final RecyclerView rvVipRights;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNicename;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipState;

  /**
   * vBgTop, vLine and vUser are bound as plain View, so only methods of View can be used on them
   * without a cast.
   */
  @NonNull
  public final View vBgTop;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ActivityMemberCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivUserHeader, @NonNull LinearLayout llPay,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvVipCourse,
      @NonNull RecyclerView rvVipPro, @NonNull RecyclerView rvVipRights, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourse, @NonNull TextView tvCourseMore, @NonNull TextView tvFaq,
      @NonNull TextView tvPay, @NonNull TextView tvPro, @NonNull TextView tvRights,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNicename, @NonNull TextView tvVipPay,
      @NonNull TextView tvVipState, @NonNull View vBgTop, @NonNull View vLine,
      @NonNull View vUser) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserHeader = ivUserHeader;
    this.llPay = llPay;
    this.nsv = nsv;
    this.rvVipCourse = rvVipCourse;
    this.rvVipPro = rvVipPro;
    this.rvVipRights = rvVipRights;
    this.toolbar = toolbar;
    this.tvCourse = tvCourse;
    this.tvCourseMore = tvCourseMore;
    this.tvFaq = tvFaq;
    this.tvPay = tvPay;
    this.tvPro = tvPro;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
    this.tvUserNicename = tvUserNicename;
    this.tvVipPay = tvVipPay;
    this.tvVipState = tvVipState;
    this.vBgTop = vBgTop;
    this.vLine = vLine;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that, and it throws when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike bind methods that cast the root first, this one starts straight with the child
    // lookups, so the root's type is not checked until construction.
    missingId: {
      // Each step stores the id before the lookup, so that a break leaves id pointing at the view
      // that failed.
      id = R.id.iv_back;
      // findViewById searches rootView and its descendants; if two views share an id, whichever
      // the search reaches first is bound.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = rootView.findViewById(id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_vip_course;
      RecyclerView rvVipCourse = rootView.findViewById(id);
      if (rvVipCourse == null) {
        break missingId;
      }

      id = R.id.rv_vip_pro;
      RecyclerView rvVipPro = rootView.findViewById(id);
      if (rvVipPro == null) {
        break missingId;
      }

      id = R.id.rv_vip_rights;
      RecyclerView rvVipRights = rootView.findViewById(id);
      if (rvVipRights == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_more;
      TextView tvCourseMore = rootView.findViewById(id);
      if (tvCourseMore == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both tv_faq and v_line are missing, tv_faq
      // fails first and v_line is never checked.
      id = R.id.tv_faq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_nicename;
      TextView tvUserNicename = rootView.findViewById(id);
      if (tvUserNicename == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = rootView.findViewById(id);
      if (tvVipPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_state;
      TextView tvVipState = rootView.findViewById(id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.v_bg_top;
      View vBgTop = rootView.findViewById(id);
      if (vBgTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_user;
      View vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a root of another type
      // with all children present throws ClassCastException here, while a missing child produces
      // the NullPointerException first.
      return new ActivityMemberCenterBinding((ConstraintLayout) rootView, ivBack, ivUserHeader,
          llPay, nsv, rvVipCourse, rvVipPro, rvVipRights, toolbar, tvCourse, tvCourseMore, tvFaq,
          tvPay, tvPro, tvRights, tvTitle, tvUserNicename, tvVipPay, tvVipState, vBgTop, vLine,
          vUser);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view,
    // for example tv_faq in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
