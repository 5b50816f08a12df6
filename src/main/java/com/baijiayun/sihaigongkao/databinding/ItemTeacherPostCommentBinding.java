/*
 * Provides typed access to the item_teacher_post_comment layout: a ConstraintLayout root with two
 * ImageViews and one TextView. The inflate overloads produce the view tree and pass its root to
 * bind. bind resolves item_iv_select, item_iv_teacher and item_tv_name in that order. It stops
 * with an exception at the first absent one, otherwise it returns a binding holding all of them.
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

public final class ItemTeacherPostCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemIvSelect;

    @NonNull
    public final ImageView itemIvTeacher;

    @NonNull
    public final TextView itemTvName;

    /**
     * Private so that every instance passes through bind's checks first; all stored views are
     * non-null.
     */
    private ItemTeacherPostCommentBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView itemIvSelect,
                                          @NonNull ImageView itemIvTeacher,
                                          @NonNull TextView itemTvName) {
        this.rootView = rootView;
        this.itemIvSelect = itemIvSelect;
        this.itemIvTeacher = itemIvTeacher;
        this.itemTvName = itemTvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTeacherPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent; the root stays detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTeacherPostCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is detached so that bind receives the ConstraintLayout root rather than the
        // parent. Attaching is done afterwards and requires a non-null parent when the flag is
        // true.
        View root = inflater.inflate(R.layout.item_teacher_post_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTeacherPostCommentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            // Both ImageView lookups use the same assignment pattern. A view with this ID of an
            // unrelated type would throw ClassCastException here instead of the missing-view
            // exception.
            id = R.id.item_iv_select;
            ImageView itemIvSelect = rootView.findViewById(id);
            if (itemIvSelect == null) {
                break missingId;
            }

            id = R.id.item_iv_teacher;
            ImageView itemIvTeacher = rootView.findViewById(id);
            if (itemIvTeacher == null) {
                break missingId;
            }

            id = R.id.item_tv_name;
            TextView itemTvName = rootView.findViewById(id);
            if (itemTvName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another top-level type causes
            // ClassCastException on this cast.
            return new ItemTeacherPostCommentBinding((ConstraintLayout) rootView, itemIvSelect,
                    itemIvTeacher, itemTvName);
        }
        // For example, with item_iv_select present and item_iv_teacher absent, id is
        // R.id.item_iv_teacher and item_tv_name is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
