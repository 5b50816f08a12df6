/*
 * Inflates item_course_list and binds fourteen child views found under its LinearLayout root: one
 * ImageView, two RecyclerViews, seven TextViews, two layout containers and two plain Views.
 * Construction flows one way, from inflate to bind to the private constructor, and bind refuses to
 * build a partial binding. The RecyclerViews come back as bare widgets; this class sets no adapter
 * or layout manager on them and fills none of the text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvDue;

  @NonNull
  public final RecyclerView itemRvCourseLabel;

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

  @NonNull
  public final TextView itemTvSectionName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * vBottom and vDivider are typed as plain View, so only base View operations such as visibility
   * or background are available on them without a cast.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vDivider;

  /**
   * Seven parameters share the TextView type. A reordering here that is not mirrored in bind would
   * still compile, yet it would wire the wrong views to the fields.
   */
  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvDue,
      @NonNull RecyclerView itemRvCourseLabel, @NonNull RecyclerView itemRvCourseTeacher,
      @NonNull TextView itemTvCourseInfo, @NonNull TextView itemTvCourseName,
      @NonNull TextView itemTvOldPrice, @NonNull TextView itemTvPrice,
      @NonNull TextView itemTvSaleNum, @NonNull TextView itemTvSectionName,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlContent, @NonNull TextView tvVipPrice,
      @NonNull View vBottom, @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemIvDue = itemIvDue;
    this.itemRvCourseLabel = itemRvCourseLabel;
    this.itemRvCourseTeacher = itemRvCourseTeacher;
    this.itemTvCourseInfo = itemTvCourseInfo;
    this.itemTvCourseName = itemTvCourseName;
    this.itemTvOldPrice = itemTvOldPrice;
    this.itemTvPrice = itemTvPrice;
    this.itemTvSaleNum = itemTvSaleNum;
    this.itemTvSectionName = itemTvSectionName;
    this.llTop = llTop;
    this.rlContent = rlContent;
    this.tvVipPrice = tvVipPrice;
    this.vBottom = vBottom;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; the view joins it through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Every required view must be found; otherwise the missing ID is reported.
    int id;
    // Fourteen lookups run in declaration order. The first one that returns null stops the rest,
    // so later IDs are never checked once one is missing.
    missingId: {
      id = R.id.item_iv_due;
      ImageView itemIvDue = rootView.findViewById(id);
      if (itemIvDue == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so a child is found at any depth
      // under the root, not only among direct children.
      id = R.id.item_rv_course_label;
      RecyclerView itemRvCourseLabel = rootView.findViewById(id);
      if (itemRvCourseLabel == null) {
        break missingId;
      }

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

      id = R.id.item_tv_section_name;
      TextView itemTvSectionName = rootView.findViewById(id);
      if (itemTvSectionName == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout requires bind to receive this layout's root. Passing a child view
      // or the root of another layout fails either on a lookup or here.
      return new ItemCourseListBinding((LinearLayout) rootView, itemIvDue, itemRvCourseLabel,
          itemRvCourseTeacher, itemTvCourseInfo, itemTvCourseName, itemTvOldPrice, itemTvPrice,
          itemTvSaleNum, itemTvSectionName, llTop, rlContent, tvVipPrice, vBottom, vDivider);
    }
    // Example: if every lookup up to ll_top succeeded and rl_content returned null, id still
    // equals R.id.rl_content here. The message then ends with that ID's full resource name in the
    // package:type/entry form, ending in id/rl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
