/*
 * Exposes the item_score_get layout's ConstraintLayout root and its five children: an ImageView, a
 * LinearLayout, and three TextViews. Callers obtain an instance from inflate or bind. Both paths
 * end in bind's ordered ID lookups, which either return a full binding or throw naming the first
 * ID not found. Fields are final, so a binding always refers to the same views it was created
 * with.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemScoreGetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemIvPic;

    @NonNull
    public final LinearLayout itemLlAction;

    @NonNull
    public final TextView itemTvAction;

    @NonNull
    public final TextView itemTvContent;

    @NonNull
    public final TextView itemTvTitle;

    /**
     * Called only by bind once all five lookups have returned views, so no field is ever null.
     */
    private ItemScoreGetBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ImageView itemIvPic,
                                @NonNull LinearLayout itemLlAction,
                                @NonNull TextView itemTvAction,
                                @NonNull TextView itemTvContent,
                                @NonNull TextView itemTvTitle) {
        this.rootView = rootView;
        this.itemIvPic = itemIvPic;
        this.itemLlAction = itemLlAction;
        this.itemTvAction = itemTvAction;
        this.itemTvContent = itemTvContent;
        this.itemTvTitle = itemTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreGetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no container layout params are applied and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached so that bind gets the ConstraintLayout root. The optional
        // addView afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_score_get, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreGetBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.item_iv_pic;
            ImageView itemIvPic = rootView.findViewById(id);
            if (itemIvPic == null) {
                break missingId;
            }

            // item_ll_action is typed as a LinearLayout. A view with this ID of an unrelated type
            // throws ClassCastException at the assignment rather than being reported as missing.
            id = R.id.item_ll_action;
            LinearLayout itemLlAction = rootView.findViewById(id);
            if (itemLlAction == null) {
                break missingId;
            }

            id = R.id.item_tv_action;
            TextView itemTvAction = rootView.findViewById(id);
            if (itemTvAction == null) {
                break missingId;
            }

            id = R.id.item_tv_content;
            TextView itemTvContent = rootView.findViewById(id);
            if (itemTvContent == null) {
                break missingId;
            }

            id = R.id.item_tv_title;
            TextView itemTvTitle = rootView.findViewById(id);
            if (itemTvTitle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top-level view to be a ConstraintLayout;
            // other root types throw here.
            return new ItemScoreGetBinding((ConstraintLayout) rootView, itemIvPic, itemLlAction,
                    itemTvAction, itemTvContent, itemTvTitle);
        }
        // id is the ID whose lookup returned null. For example, if only item_tv_content is absent,
        // the first three checks pass and the message names item_tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
