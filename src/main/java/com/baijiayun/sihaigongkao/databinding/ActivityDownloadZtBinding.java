/*
 * Binds the activity_download_zt layout, whose root is a RelativeLayout rather than the
 * LinearLayout the other bindings here use. It exposes a title area (back image, back container,
 * editor TextView), a MagicIndicator, a ViewPager and two plain Views, bottomIn and view. inflate
 * creates the tree and passes it to bind. bind resolves the eight children in order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDownloadZtBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, so getRoot returns RelativeLayout and bind casts the root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  /**
   * Typed as plain View, so the layout may use any view class under bottom_in; callers get no
   * narrower type.
   */
  @NonNull
  public final View bottomIn;

  @NonNull
  public final LinearLayout leftBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A RelativeLayout child found under title_view, separate from the root.
   */
  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvEditor;

  /**
   * A plain View found under R.id.view; like bottomIn, it accepts any view type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDownloadZtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull View bottomIn, @NonNull LinearLayout leftBack,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout titleView,
      @NonNull TextView tvEditor, @NonNull View view, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomIn = bottomIn;
    this.leftBack = leftBack;
    this.magicIndicator = magicIndicator;
    this.titleView = titleView;
    this.tvEditor = tvEditor;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadZtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadZtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent alone decides whether the view is added to parent below.
    View root = inflater.inflate(R.layout.activity_download_zt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadZtBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is backImg, bottom_in, left_back, magicIndicator, title_view, tv_editor, view,
    // viewpager; for example, with both left_back and viewpager missing, only left_back is
    // reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottom_in;
      View bottomIn = rootView.findViewById(id);
      if (bottomIn == null) {
        break missingId;
      }

      id = R.id.left_back;
      LinearLayout leftBack = rootView.findViewById(id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_editor;
      TextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is an androidx.viewpager ViewPager; a ViewPager2 under this id would fail the cast
      // made on assignment.
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout has to match the layout's root; a LinearLayout root would throw
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityDownloadZtBinding((RelativeLayout) rootView, backImg, bottomIn, leftBack,
          magicIndicator, titleView, tvEditor, view, viewpager);
    }
    // id still holds the failed lookup's value, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
