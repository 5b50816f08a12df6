/*
 * Holds typed references for the fragment_test_data layout: a LinearLayout root plus eight child
 * views, covering a button, three image views, a MagicIndicator, a ViewPager, a nested
 * LinearLayout and a plain View. The inflate overloads build the tree unattached, add it to the
 * parent only on request, and call bind. bind takes the root itself as one field and looks up the
 * other eight by id in a fixed order. The first missing one aborts with a NullPointerException
 * naming it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTestDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root here rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout activityTestData;

  @NonNull
  public final Button addTopToppicBtn;

  @NonNull
  public final LinearLayout flFrag;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager orderPage;

  /**
   * Typed as a plain View, so any view class with this id satisfies the binding.
   */
  @NonNull
  public final View vStauts;

  /**
   * Private: only bind calls this, and by then every argument has passed a null check or is the
   * root itself.
   */
  private FragmentTestDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityTestData, @NonNull Button addTopToppicBtn,
      @NonNull LinearLayout flFrag, @NonNull ImageView ivHot, @NonNull ImageView ivSearch,
      @NonNull ImageView ivUser, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager orderPage, @NonNull View vStauts) {
    this.rootView = rootView;
    this.activityTestData = activityTestData;
    this.addTopToppicBtn = addTopToppicBtn;
    this.flFrag = flFrag;
    this.ivHot = ivHot;
    this.ivSearch = ivSearch;
    this.ivUser = ivUser;
    this.magicIndicator = magicIndicator;
    this.orderPage = orderPage;
    this.vStauts = vStauts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, so the cast
    // in bind applies to the right view.
    View root = inflater.inflate(R.layout.fragment_test_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and is reported by its id below.
    int id;
    missingId: {
      // No lookup is needed here, so this step cannot break out of the block. If the root is not a
      // LinearLayout, the cast throws ClassCastException before any child is checked.
      LinearLayout activityTestData = (LinearLayout) rootView;

      // From here the checks run in field order, from add_top_toppic_btn to v_stauts. Only the
      // first missing id is ever reported.
      id = R.id.add_top_toppic_btn;
      Button addTopToppicBtn = (Button) rootView.findViewById(id);
      if (addTopToppicBtn == null) {
        break missingId;
      }

      id = R.id.fl_frag;
      LinearLayout flFrag = (LinearLayout) rootView.findViewById(id);
      if (flFrag == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = (ImageView) rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = (ImageView) rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.order_page;
      ViewPager orderPage = (ViewPager) rootView.findViewById(id);
      if (orderPage == null) {
        break missingId;
      }

      id = R.id.v_stauts;
      // No cast is applied, so the only failure this lookup can have is a missing id.
      View vStauts = rootView.findViewById(id);
      if (vStauts == null) {
        break missingId;
      }

      return new FragmentTestDataBinding((LinearLayout) rootView, activityTestData, addTopToppicBtn,
          flFrag, ivHot, ivSearch, ivUser, magicIndicator, orderPage, vStauts);
    }
    // The id that failed is resolved to its resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
