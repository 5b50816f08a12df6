/*
 * Binds the item_exam_parse_knows layout, a FrameLayout root with one TextView label, to a typed
 * holder. inflate creates the view tree and passes it to bind, which throws a NullPointerException
 * naming item_tv_label if that view cannot be found under the root.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemExamParseKnowsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemTvLabel;

    private ItemExamParseKnowsBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTvLabel) {
        this.rootView = rootView;
        this.itemTvLabel = itemTvLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamParseKnowsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is returned detached, so the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamParseKnowsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout params; the actual attachment is the
        // addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_exam_parse_knows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamParseKnowsBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId:
        {
            id = R.id.item_tv_label;
            TextView itemTvLabel = rootView.findViewById(id);
            if (itemTvLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ItemExamParseKnowsBinding((FrameLayout) rootView, itemTvLabel);
        }
        // Only R.id.item_tv_label can reach this point, so the message always ends with
        // id/item_tv_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
