/*
 * Binds the views of the activity_merry_detail layout to typed final fields, so callers can reach
 * each one without a lookup of their own. Both inflate overloads build the view tree and pass its
 * root to bind. bind casts the root, finds each child by id in field order, and stops with an
 * exception at the first one that is absent. Only when every lookup succeeds does it hand all
 * references to the private constructor. The root also serves as activityMain, so that field and
 * getRoot() return the same RelativeLayout.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

public final class ActivityMerryDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot(). bind sets it from the view it was
   * given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind assigns it from the cast root rather than looking it up by
   * id, so it can never be a separate child view.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout cardBottomLayout;

  @NonNull
  public final Button cardLeftBtn;

  /**
   * A separate button from cardLeftBtn, with its own id, card_left_btn1. The two fields are never
   * aliases of each other.
   */
  @NonNull
  public final Button cardLeftBtn1;

  @NonNull
  public final Button cardRightBtn;

  @NonNull
  public final TextView constellation;

  @NonNull
  public final TextView hobby;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView qqNumber;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView reporttv;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView speak;

  @NonNull
  public final ImageView speakImg;

  @NonNull
  public final TextView speakTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView weixinTv;

  /**
   * Private, so instances come only from bind, which has already checked every child reference for
   * null before this runs.
   */
  private ActivityMerryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView address, @NonNull ImageView back,
      @NonNull LinearLayout cardBottomLayout, @NonNull Button cardLeftBtn,
      @NonNull Button cardLeftBtn1, @NonNull Button cardRightBtn, @NonNull TextView constellation,
      @NonNull TextView hobby, @NonNull ViewPager mainViewpager, @NonNull TextView nameTv,
      @NonNull TextView qqNumber, @NonNull ImageView report, @NonNull TextView reporttv,
      @NonNull TextView sex, @NonNull TextView speak, @NonNull ImageView speakImg,
      @NonNull TextView speakTv, @NonNull RelativeLayout topLayout, @NonNull TextView weixinTv) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.address = address;
    this.back = back;
    this.cardBottomLayout = cardBottomLayout;
    this.cardLeftBtn = cardLeftBtn;
    this.cardLeftBtn1 = cardLeftBtn1;
    this.cardRightBtn = cardRightBtn;
    this.constellation = constellation;
    this.hobby = hobby;
    this.mainViewpager = mainViewpager;
    this.nameTv = nameTv;
    this.qqNumber = qqNumber;
    this.report = report;
    this.reporttv = reporttv;
    this.sex = sex;
    this.speak = speak;
    this.speakImg = speakImg;
    this.speakTv = speakTv;
    this.topLayout = topLayout;
    this.weixinTv = weixinTv;
  }

  /**
   * Declared with the concrete RelativeLayout type rather than View, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The inflater then has no parent to build layout params from, so the
   * root's layout_* attributes in the XML are not applied to it.
   */
  @NonNull
  public static ActivityMerryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit the parent type. The
    // false argument means inflate returns the layout root itself and never attaches it, so
    // attaching happens only through addView below.
    View root = inflater.inflate(R.layout.activity_merry_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, the exception comes only after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMerryDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.address;
      // findViewById searches the root and every descendant, so a view nested at any depth counts
      // as present.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_bottom_layout;
      LinearLayout cardBottomLayout = rootView.findViewById(id);
      if (cardBottomLayout == null) {
        break missingId;
      }

      id = R.id.card_left_btn;
      Button cardLeftBtn = rootView.findViewById(id);
      if (cardLeftBtn == null) {
        break missingId;
      }

      id = R.id.card_left_btn1;
      Button cardLeftBtn1 = rootView.findViewById(id);
      if (cardLeftBtn1 == null) {
        break missingId;
      }

      id = R.id.card_right_btn;
      Button cardRightBtn = rootView.findViewById(id);
      if (cardRightBtn == null) {
        break missingId;
      }

      id = R.id.constellation;
      TextView constellation = rootView.findViewById(id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.hobby;
      TextView hobby = rootView.findViewById(id);
      if (hobby == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.qq_number;
      TextView qqNumber = rootView.findViewById(id);
      if (qqNumber == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.reporttv;
      TextView reporttv = rootView.findViewById(id);
      if (reporttv == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.speak;
      TextView speak = rootView.findViewById(id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.speak_img;
      ImageView speakImg = rootView.findViewById(id);
      if (speakImg == null) {
        break missingId;
      }

      id = R.id.speak_tv;
      TextView speakTv = rootView.findViewById(id);
      if (speakTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.weixin_tv;
      TextView weixinTv = rootView.findViewById(id);
      if (weixinTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. rootView is passed twice, once as
      // the root and once as activityMain.
      return new ActivityMerryDetailBinding((RelativeLayout) rootView, activityMain, address, back,
          cardBottomLayout, cardLeftBtn, cardLeftBtn1, cardRightBtn, constellation, hobby,
          mainViewpager, nameTv, qqNumber, report, reporttv, sex, speak, speakImg, speakTv,
          topLayout, weixinTv);
    }
    // Runs only after a break, when id still holds the id of the first view not found. The String
    // local may share the label's name because Java keeps labels in a separate namespace. Example:
    // if address and back are found but card_bottom_layout is not, id is R.id.card_bottom_layout,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. The exception propagates out of bind and out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
