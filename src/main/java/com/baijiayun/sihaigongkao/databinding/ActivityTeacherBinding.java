/*
 * Gives typed access to the teacher screen's layout. The inflate methods build the tree from
 * R.layout.activity_teacher and hand its root to bind. bind finds thirteen required views by id
 * under that root and passes them, with the root, to the private constructor. Callers get either a
 * binding whose public fields are all non-null or a NullPointerException naming the first id that
 * could not be found. Every reference is final, so a binding stays tied to the one view tree it
 * was made from.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.baijiayun.sihaigongkao.view.SquareImageView;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTeacherBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot with its concrete CoordinatorLayout type; bind
   * casts the passed view to this type only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as plain View, so any view class carrying the guideline1 id satisfies the lookup.
   */
  @NonNull
  public final View guideline1;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final SquareImageView ivTeacher;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final ViewPager teacherVp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTeacherInfo;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * thirteen lookups returned non-null.
   */
  private ActivityTeacherBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View guideline1, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull SquareImageView ivTeacher,
      @NonNull MyRatingBar ratingBar, @NonNull ViewPager teacherVp, @NonNull Toolbar toolbar,
      @NonNull TextView tvPoint, @NonNull TextView tvTeacherInfo, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.guideline1 = guideline1;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivTeacher = ivTeacher;
    this.ratingBar = ratingBar;
    this.teacherVp = teacherVp;
    this.toolbar = toolbar;
    this.tvPoint = tvPoint;
    this.tvTeacherInfo = tvTeacherInfo;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that was passed to bind, so for an inflated binding it is the layout's
   * own root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes produce no LayoutParams and
   * the caller places the returned root itself.
   */
  @NonNull
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root instead of the parent, and
    // that root is the view bind must receive; a non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_teacher, parent, false);
    // attachToParent true requires a non-null parent, because the root is then added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a CoordinatorLayout holding all thirteen ids;
   * findViewById searches the whole subtree, so each view may sit at any depth.
   */
  @NonNull
  public static ActivityTeacherBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block
    // with its id, which is reported in the exception.

    int id;
    // Each failed check breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.guideline1;
      View guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      SquareImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.teacher_vp;
      ViewPager teacherVp = rootView.findViewById(id);
      if (teacherVp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_teacher_info;
      TextView tvTeacherInfo = rootView.findViewById(id);
      if (tvTeacherInfo == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root of any other type fails here with
      // ClassCastException even though every child was found.
      return new ActivityTeacherBinding((CoordinatorLayout) rootView, appBar, guideline1, indicator,
          ivBack, ivComment, ivTeacher, ratingBar, teacherVp, toolbar, tvPoint, tvTeacherInfo,
          tvTeacherName, tvTitle);
    }
    // For example, if everything up to iv_back is found but iv_comment is not, id holds
    // R.id.iv_comment and the message ends with its full resource name in package:id/iv_comment
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
