/*
 * Binds home_bottom_dialog_item_year: a ConstraintLayout root with an ImageView and a TextView.
 * inflate turns the layout into views and passes the root to bind. bind resolves iv_selected and
 * then tv_title, returning a complete binding or throwing a NullPointerException that names the
 * first child not found.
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

@SuppressWarnings("ALL")
public final class HomeBottomDialogItemYearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the views bind already located; private, so no instance can exist with a null field.
     */
    private HomeBottomDialogItemYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelected, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomDialogItemYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogItemYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attachToRoot false keeps the ConstraintLayout
        // root as the returned view, and the manual addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.home_bottom_dialog_item_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogItemYearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Assigning id before each lookup lets the shared error path report the exact view
            // that failed.
            id = R.id.iv_selected;
            ImageView ivSelected = rootView.findViewById(id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new HomeBottomDialogItemYearBinding((ConstraintLayout) rootView, ivSelected, tvTitle);
        }
        // Only runs after a break; id is either iv_selected or tv_title, whichever was checked
        // first and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
