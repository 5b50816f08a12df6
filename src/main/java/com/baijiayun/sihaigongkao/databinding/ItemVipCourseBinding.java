/*
 * Binds the six child views of the item_vip_course layout: a RecyclerView and five TextViews under
 * a ConstraintLayout root. Callers get a binding through inflate, which loads the layout and hands
 * its root to bind, or through bind on a view already inflated from it. bind finds the children in
 * field order, starting with the RecyclerView, and returns a binding only when all six are
 * present. The first absent view ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemVipCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested list inside each item; the binding only holds the reference and sets neither an adapter
   * nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView itemRvCourseTeacher;

  @NonNull
  public final TextView itemTvCourseInfo;

  @NonNull
  public final TextView itemTvCourseName;

  @NonNull
  public final TextView itemTvOldPrice;

  @NonNull
  public final TextView itemTvPrice;

  @NonNull
  public final TextView itemTvSaleNum;

  /**
   * Stores the references found by bind; because this is private, there is no public way to build
   * a binding from other views.
   */
  private ItemVipCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRvCourseTeacher, @NonNull TextView itemTvCourseInfo,
      @NonNull TextView itemTvCourseName, @NonNull TextView itemTvOldPrice,
      @NonNull TextView itemTvPrice, @NonNull TextView itemTvSaleNum) {
    this.rootView = rootView;
    this.itemRvCourseTeacher = itemRvCourseTeacher;
    this.itemTvCourseInfo = itemTvCourseInfo;
    this.itemTvCourseName = itemTvCourseName;
    this.itemTvOldPrice = itemTvOldPrice;
    this.itemTvPrice = itemTvPrice;
    this.itemTvSaleNum = itemTvSaleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and always attaches by hand, so the
   * binding wraps the item root rather than parent.
   */
  @NonNull
  public static ItemVipCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: in a layout where item_tv_price is missing, four lookups succeed, the fifth breaks
   * out with id set to R.id.item_tv_price, item_tv_sale_num is never searched, and the exception
   * text ends with that ID's resource name.
   */
  @NonNull
  public static ItemVipCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.item_rv_course_teacher;
      RecyclerView itemRvCourseTeacher = rootView.findViewById(id);
      if (itemRvCourseTeacher == null) {
        break missingId;
      }

      id = R.id.item_tv_course_info;
      TextView itemTvCourseInfo = rootView.findViewById(id);
      if (itemTvCourseInfo == null) {
        break missingId;
      }

      id = R.id.item_tv_course_name;
      TextView itemTvCourseName = rootView.findViewById(id);
      if (itemTvCourseName == null) {
        break missingId;
      }

      id = R.id.item_tv_old_price;
      TextView itemTvOldPrice = rootView.findViewById(id);
      if (itemTvOldPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_price;
      TextView itemTvPrice = rootView.findViewById(id);
      if (itemTvPrice == null) {
        break missingId;
      }

      id = R.id.item_tv_sale_num;
      TextView itemTvSaleNum = rootView.findViewById(id);
      if (itemTvSaleNum == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new ItemVipCourseBinding((ConstraintLayout) rootView, itemRvCourseTeacher,
          itemTvCourseInfo, itemTvCourseName, itemTvOldPrice, itemTvPrice, itemTvSaleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
