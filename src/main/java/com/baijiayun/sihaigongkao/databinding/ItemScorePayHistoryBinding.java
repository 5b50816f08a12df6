/*
 * Holds typed handles to the item_score_pay_history layout: a ConstraintLayout root with one
 * ImageView and four TextViews. Either inflate overload creates the views and passes the root to
 * bind. bind walks the five IDs in a fixed order and returns a binding once all are present. It
 * throws with the first absent ID's resource name otherwise, so callers never receive a partly
 * filled binding.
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

public final class ItemScorePayHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, and invoked only by bind after every child lookup has succeeded, so all six
     * arguments are non-null.
     */
    private ItemScorePayHistoryBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivPic,
                                       @NonNull TextView tvName,
                                       @NonNull TextView tvNum,
                                       @NonNull TextView tvStatus,
                                       @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScorePayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no layout params come from a container, and attaching is left
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScorePayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated detached so that bind receives the ConstraintLayout root. It
        // is then added to the parent only when the flag is true, which requires the parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_score_pay_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScorePayHistoryBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            // Checks run image, name, num, status, time. id is overwritten before each lookup so
            // that it always names the view currently being checked.
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a root of another type makes this cast throw
            // ClassCastException.
            return new ItemScorePayHistoryBinding((ConstraintLayout) rootView, ivPic, tvName, tvNum,
                    tvStatus, tvTime);
        }
        // For example, if iv_pic, tv_name and tv_num are found but tv_status is not, id is
        // R.id.tv_status here and tv_time is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
