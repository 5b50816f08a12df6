/*
 * Wraps the item_logistics layout, a ConstraintLayout root with an ImageView iv_progress, two
 * TextViews tv_time and tv_title, and a plain View with id v1, and exposes each as a field.
 * Inflation and binding run in sequence: inflate builds the tree and optionally attaches it. bind
 * then resolves the four children or throws, naming the first one missing.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemLogisticsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivProgress;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final View v1;

    private ItemLogisticsBinding(ConstraintLayout rootView, ImageView ivProgress, TextView tvTime,
            TextView tvTitle, View v1) {
        this.rootView = rootView;
        this.ivProgress = ivProgress;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.v1 = v1;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLogisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLogisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_logistics, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLogisticsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run iv_progress, tv_time, tv_title, then v1. If only tv_title and v1 are
            // missing, id holds tv_title when the block is left, so that is the name in the
            // message.
            id = R.id.iv_progress;
            ImageView ivProgress = rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }
            // The cast to ConstraintLayout means the tree must come from a layout whose root is
            // that class.
            return new ItemLogisticsBinding((ConstraintLayout) rootView, ivProgress, tvTime, tvTitle, v1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
