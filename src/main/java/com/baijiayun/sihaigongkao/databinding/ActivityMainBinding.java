/*
 * Wraps the activity_main layout in typed fields: a LinearLayout root, the app's
 * BottomNavigationView and a MyViewPager. The inflate overloads produce an unattached root, add it
 * to the parent only on request, and pass it to bind. bind casts the root, then finds main_bnv and
 * main_viewpager in that order. It returns a binding holding all three only if both lookups
 * succeed, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.BottomNavigationView;
import com.bralabex.wheateandtest.view.MyViewPager;

/**
 * 主页
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final BottomNavigationView mainBnv;

  @NonNull
  public final MyViewPager mainViewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull BottomNavigationView mainBnv, @NonNull MyViewPager mainViewpager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.mainBnv = mainBnv;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout params without
    // attaching twice; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root of any other type ends bind with ClassCastException.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.main_bnv;
      // findViewById searches rootView and its descendants, so the view found is whichever
      // matching view the search reaches first.
      BottomNavigationView mainBnv = rootView.findViewById(id);
      if (mainBnv == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      MyViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, activityMain, mainBnv, mainViewpager);
    }
    // The message uses the resource name of whichever id was assigned last, for example
    // main_viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
