/*
 * Inflates item_course_package under a RelativeLayout root and binds seven children: five
 * TextViews, a plain View and a RecyclerView. inflate always hands the inflated root to bind,
 * which resolves every ID in one pass and throws at the first one that is absent, so a caller
 * holding an instance can use every field without null checks. The class keeps no state beyond
 * these final references and does not fill or configure any of the views.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCoursePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCoursePackageTitle;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salePriceType;

  @NonNull
  public final TextView soldNumberFront;

  /**
   * Held as a plain View, so only base View members are available on it without a cast.
   */
  @NonNull
  public final View teacherLine;

  /**
   * This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView teacherRy;

  /**
   * Four consecutive TextView parameters mean an argument swap in bind would compile and silently
   * exchange two fields.
   */
  private ItemCoursePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCoursePackageTitle, @NonNull TextView originalPrice,
      @NonNull TextView salePrice, @NonNull TextView salePriceType,
      @NonNull TextView soldNumberFront, @NonNull View teacherLine,
      @NonNull RecyclerView teacherRy) {
    this.rootView = rootView;
    this.itemCoursePackageTitle = itemCoursePackageTitle;
    this.originalPrice = originalPrice;
    this.salePrice = salePrice;
    this.salePriceType = salePriceType;
    this.soldNumberFront = soldNumberFront;
    this.teacherLine = teacherLine;
    this.teacherRy = teacherRy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, for cases where the caller places the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePackageBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    // Lookups go in declaration order. id is overwritten before each one, so it always names the
    // view currently being sought.
    missingId: {
      id = R.id.item_course_package_title;
      TextView itemCoursePackageTitle = rootView.findViewById(id);
      if (itemCoursePackageTitle == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = rootView.findViewById(id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sale_price_type;
      TextView salePriceType = rootView.findViewById(id);
      if (salePriceType == null) {
        break missingId;
      }

      id = R.id.sold_number_front;
      TextView soldNumberFront = rootView.findViewById(id);
      if (soldNumberFront == null) {
        break missingId;
      }

      id = R.id.teacher_line;
      View teacherLine = rootView.findViewById(id);
      if (teacherLine == null) {
        break missingId;
      }

      id = R.id.teacher_ry;
      RecyclerView teacherRy = rootView.findViewById(id);
      if (teacherRy == null) {
        break missingId;
      }

      return new ItemCoursePackageBinding((RelativeLayout) rootView, itemCoursePackageTitle,
          originalPrice, salePrice, salePriceType, soldNumberFront, teacherLine, teacherRy);
    }
    // Example: if sale_price returns null, item_course_package_title and original_price have
    // already been found, and id equals R.id.sale_price, so the exception names that resource.
    // sale_price_type and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
