/*
 * Holds typed references to the item_exam_cuoti_time layout: a ConstraintLayout root with one
 * ImageView and three TextViews. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already-inflated view straight to bind. bind
 * looks up each child by id in a fixed order and builds the holder only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final, so
 * a holder keeps pointing at the views it was built with.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemExamCuotiTimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemIvSelect;

    @NonNull
    public final TextView itemTvContent;

    @NonNull
    public final TextView itemTvSource;

    @NonNull
    public final TextView itemTvTime;

    private ItemExamCuotiTimeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView itemIvSelect, @NonNull TextView itemTvContent,
                                     @NonNull TextView itemTvSource, @NonNull TextView itemTvTime) {
        this.rootView = rootView;
        this.itemIvSelect = itemIvSelect;
        this.itemTvContent = itemTvContent;
        this.itemTvSource = itemTvSource;
        this.itemTvTime = itemTvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamCuotiTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to resolve the root's layout_
        // attributes against, so the caller must add the returned root to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamCuotiTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attach false, even when attaching is requested; the parent is
        // still used to build matching layout params, and the addView below does the actual
        // attaching.
        View root = inflater.inflate(R.layout.item_exam_cuoti_time, parent, false);
        // attachToParent true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamCuotiTimeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId:
        {
            id = R.id.item_iv_select;
            ImageView itemIvSelect = rootView.findViewById(id);
            if (itemIvSelect == null) {
                break missingId;
            }

            id = R.id.item_tv_content;
            TextView itemTvContent = rootView.findViewById(id);
            if (itemTvContent == null) {
                break missingId;
            }

            id = R.id.item_tv_source;
            TextView itemTvSource = rootView.findViewById(id);
            if (itemTvSource == null) {
                break missingId;
            }

            id = R.id.item_tv_time;
            TextView itemTvTime = rootView.findViewById(id);
            if (itemTvTime == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ItemExamCuotiTimeBinding((ConstraintLayout) rootView, itemIvSelect,
                    itemTvContent, itemTvSource, itemTvTime);
        }
        // Example: if item_iv_select is found but item_tv_content is not, id still holds
        // R.id.item_tv_content here, so the message ends with id/item_tv_content and the source
        // and time views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
