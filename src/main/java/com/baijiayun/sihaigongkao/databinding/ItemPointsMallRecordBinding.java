/*
 * Holds typed references to the three text views of the item_points_mall_record layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by ID and returns a binding holding all of them, or throws
 * naming the first one it could not find. Callers then read the public fields and use getRoot() as
 * the row's view.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemPointsMallRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every reference
     * passed in is non-null.
     */
    private ItemPointsMallRecordBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull TextView tvNum,
                                        @NonNull TextView tvTime,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointsMallRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached;
        // the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointsMallRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the parent only supplies layout params and the
        // returned view is the layout root rather than the parent. A true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_points_mall_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointsMallRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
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

            // The cast requires the layout's top-level view to be a ConstraintLayout; any other
            // root type passed to bind throws ClassCastException here.
            return new ItemPointsMallRecordBinding((ConstraintLayout) rootView, tvNum, tvTime,
                    tvTitle);
        }
        // Reached only through a break, so id still holds the last ID tried. For example, if
        // tv_num and tv_time resolve but tv_title does not, the message carries tv_title's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
