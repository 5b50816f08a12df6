/*
 * Wraps the item_lesson_ry layout, a RelativeLayout root whose six children (four TextViews, one
 * plain View and one RecyclerView) are found once in bind and kept as public final fields. The
 * inflate methods create the view tree and hand it to bind. bind can also be called on a tree
 * inflated elsewhere, as long as that tree has the same ids.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemLessonRyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView itemPacgageLessonOriginalPrice;

    public final TextView itemPacgageLessonSalePrice;

    public final TextView itemPacgageLessonSalePriceType;

    /**
     * Typed only as View, so any widget class with this id satisfies the lookup.
     */
    public final View itemPacgageLessonTeacherLine;

    public final RecyclerView itemPacgageLessonTeacherRy;

    public final TextView itemPacgageLessonTitle;

    /**
     * Private, so instances exist only through bind, which ensures that no field is null.
     */
    private ItemLessonRyBinding(RelativeLayout rootView, TextView itemPacgageLessonOriginalPrice,
            TextView itemPacgageLessonSalePrice, TextView itemPacgageLessonSalePriceType,
            View itemPacgageLessonTeacherLine, RecyclerView itemPacgageLessonTeacherRy,
            TextView itemPacgageLessonTitle) {
        this.rootView = rootView;
        this.itemPacgageLessonOriginalPrice = itemPacgageLessonOriginalPrice;
        this.itemPacgageLessonSalePrice = itemPacgageLessonSalePrice;
        this.itemPacgageLessonSalePriceType = itemPacgageLessonSalePriceType;
        this.itemPacgageLessonTeacherLine = itemPacgageLessonTeacherLine;
        this.itemPacgageLessonTeacherRy = itemPacgageLessonTeacherRy;
        this.itemPacgageLessonTitle = itemPacgageLessonTitle;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemLessonRyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLessonRyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for its layout parameters; attaching happens separately below,
        // so root is always the inflated view and not the parent.
        View root = inflater.inflate(R.layout.item_lesson_ry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six ids in field order, and the first one that findViewById cannot find in
     * rootView or its descendants is the one reported. For example, if both the sale price and the
     * title are missing, the message names item_pacgage_lesson_sale_price, because it is checked
     * second and the title last.
     */
    public static ItemLessonRyBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_pacgage_lesson_original_price;
            TextView itemPacgageLessonOriginalPrice = rootView.findViewById(id);
            if (itemPacgageLessonOriginalPrice == null) {
                break missingId;
            }
            id = R.id.item_pacgage_lesson_sale_price;
            TextView itemPacgageLessonSalePrice = rootView.findViewById(id);
            if (itemPacgageLessonSalePrice == null) {
                break missingId;
            }
            id = R.id.item_pacgage_lesson_sale_price_type;
            TextView itemPacgageLessonSalePriceType = rootView.findViewById(id);
            if (itemPacgageLessonSalePriceType == null) {
                break missingId;
            }
            id = R.id.item_pacgage_lesson_teacher_line;
            View itemPacgageLessonTeacherLine = rootView.findViewById(id);
            if (itemPacgageLessonTeacherLine == null) {
                break missingId;
            }
            id = R.id.item_pacgage_lesson_teacher_ry;
            RecyclerView itemPacgageLessonTeacherRy = rootView.findViewById(id);
            if (itemPacgageLessonTeacherRy == null) {
                break missingId;
            }
            id = R.id.item_pacgage_lesson_title;
            TextView itemPacgageLessonTitle = rootView.findViewById(id);
            if (itemPacgageLessonTitle == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed; the cast to RelativeLayout throws
            // ClassCastException if the root is some other view type.
            return new ItemLessonRyBinding((RelativeLayout) rootView,
                    itemPacgageLessonOriginalPrice, itemPacgageLessonSalePrice,
                    itemPacgageLessonSalePriceType, itemPacgageLessonTeacherLine,
                    itemPacgageLessonTeacherRy, itemPacgageLessonTitle);
        }
        // A layout that does not match shows up here, at binding time, with the exact id in the
        // message, not later as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
