/*
 * Wraps the activity_member_rights layout in typed fields: a ConstraintLayout root, a back
 * ImageView, a MagicIndicator, a Toolbar, a title TextView and a ViewPager. The two inflate
 * overloads inflate without attaching, add the root to the parent only on request, and both end in
 * bind. bind looks up the five children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException with the first missing id's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMemberRightsBinding implements ViewBinding {
  /**
   * The root has no separate public field and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The indicator and vpRights are separate fields; nothing in this class links one to the other.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpRights;

  private ActivityMemberRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull ViewPager vpRights) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpRights = vpRights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; the addView below attaches
    // instead and throws when the flag is true but parent is null.
    View root = inflater.inflate(R.layout.activity_member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberRightsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // No cast runs before the lookups, so a wrong root type is found only when the binding is
    // constructed.
    missingId: {
      // Ids such as iv_back, toolbar and tv_title are app-wide resource constants, but
      // findViewById searches only rootView and its descendants.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_rights;
      ViewPager vpRights = rootView.findViewById(id);
      if (vpRights == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException here only when all five children were
      // found in a root of another type.
      return new ActivityMemberRightsBinding((ConstraintLayout) rootView, ivBack, magicIndicator,
          toolbar, tvTitle, vpRights);
    }
    // With magicIndicator and vp_rights both missing, magicIndicator is checked first and is the
    // id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
