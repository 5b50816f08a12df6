/*
 * Holds the CheckBox and two TextViews of the item_grading_record layout, whose root is a
 * RelativeLayout. Callers get a holder either from inflate, which inflates the layout and may
 * attach it before calling bind, or from bind alone on an existing view. bind checks the checkbox,
 * then the name, then the time view, and stops at the first missing one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemGradingRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox recordCheckBox;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so the only way to get a holder is through bind once all three views are found.
     */
    private ItemGradingRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox recordCheckBox, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.recordCheckBox = recordCheckBox;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGradingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGradingRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachment happens in the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_grading_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGradingRecordBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.record_checkBox;
            CheckBox recordCheckBox = rootView.findViewById(id);
            if (recordCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new ItemGradingRecordBinding((RelativeLayout) rootView, recordCheckBox, tvName,
                    tvTime);
        }
        // Example: if record_checkBox and tv_name are found but tv_time is not, id equals
        // R.id.tv_time and the message ends with id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
