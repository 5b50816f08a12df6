/*
 * Gives typed access to the five child views of the item_score_course layout under a
 * ConstraintLayout root: one ImageView and four TextViews. The inflate overloads create the
 * hierarchy and pass its root to bind. bind looks up each child by ID in declaration order and
 * builds the binding only when every lookup succeeds. Otherwise it throws an exception carrying
 * the name of the first absent ID.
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

public final class ItemScoreCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemIvPic;

    @NonNull
    public final TextView itemTvAction;

    @NonNull
    public final TextView itemTvName;

    @NonNull
    public final TextView itemTvScore;

    @NonNull
    public final TextView itemTvShare;

    /**
     * The private constructor keeps construction inside bind, so each public field is known to be
     * non-null.
     */
    private ItemScoreCourseBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView itemIvPic,
                                   @NonNull TextView itemTvAction,
                                   @NonNull TextView itemTvName,
                                   @NonNull TextView itemTvScore,
                                   @NonNull TextView itemTvShare) {
        this.rootView = rootView;
        this.itemIvPic = itemIvPic;
        this.itemTvAction = itemTvAction;
        this.itemTvName = itemTvName;
        this.itemTvScore = itemTvScore;
        this.itemTvShare = itemTvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment; the caller places
        // getRoot() into a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the value passed to bind is the layout root. Attachment is
        // done explicitly below, and it needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.item_score_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreCourseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            // Lookups run in a fixed order, image, action, name, score, share, and id is
            // reassigned before each one. That order decides which ID is reported when several are
            // absent.
            id = R.id.item_iv_pic;
            ImageView itemIvPic = rootView.findViewById(id);
            if (itemIvPic == null) {
                break missingId;
            }

            id = R.id.item_tv_action;
            TextView itemTvAction = rootView.findViewById(id);
            if (itemTvAction == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView itemTvName = rootView.findViewById(id);
            if (itemTvName == null) {
                break missingId;
            }

            id = R.id.item_tv_score;
            TextView itemTvScore = rootView.findViewById(id);
            if (itemTvScore == null) {
                break missingId;
            }

            id = R.id.item_tv_share;
            TextView itemTvShare = rootView.findViewById(id);
            if (itemTvShare == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a view of another type given to bind throws
            // ClassCastException on this cast.
            return new ItemScoreCourseBinding((ConstraintLayout) rootView, itemIvPic, itemTvAction,
                    itemTvName, itemTvScore, itemTvShare);
        }
        // For example, if item_iv_pic, item_tv_action and item_tv_name all resolve but
        // item_tv_score does not, the loop breaks with id set to item_tv_score. item_tv_share is
        // then never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
