/*
 * Wraps the item_selected_exam_area layout, a FrameLayout root with a single TextView. inflate
 * creates the view and delegates to bind. bind performs one lookup and either returns the binding
 * or throws with the ID's resource name.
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

public final class ItemSelectedExamAreaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addressNameTv;

    /**
     * Private; bind calls it only after the text view lookup succeeds.
     */
    private ItemSelectedExamAreaBinding(@NonNull FrameLayout rootView,
                                        @NonNull TextView addressNameTv) {
        this.rootView = rootView;
        this.addressNameTv = addressNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedExamAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the FrameLayout is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedExamAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards if asked, so bind always sees the FrameLayout
        // root. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_exam_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedExamAreaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            // With one child there is only one possible failure, so any exception from bind always
            // names addressName_tv.
            id = R.id.addressName_tv;
            TextView addressNameTv = rootView.findViewById(id);
            if (addressNameTv == null) {
                break missingId;
            }

            return new ItemSelectedExamAreaBinding((FrameLayout) rootView, addressNameTv);
        }
        // Resolves the failing ID to its package:type/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
