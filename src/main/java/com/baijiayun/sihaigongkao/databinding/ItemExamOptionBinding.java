/*
 * Wraps the item_exam_option layout, a FrameLayout root holding a single ExamOptionView, and
 * exposes that view as a typed field. Both inflate overloads finish in bind, which finds the
 * option view by id and throws a NullPointerException with the id's resource name if it is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.view.ExamOptionView;

public final class ItemExamOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExamOptionView examOption;

    private ItemExamOptionBinding(@NonNull FrameLayout rootView, @NonNull ExamOptionView examOption) {
        this.rootView = rootView;
        this.examOption = examOption;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the caller must add the returned root
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater create layout params for that
        // parent type without adding the view; a true attachToParent then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_exam_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamOptionBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId:
        {
            id = R.id.examOption;
            ExamOptionView examOption = rootView.findViewById(id);
            if (examOption == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
            return new ItemExamOptionBinding((FrameLayout) rootView, examOption);
        }
        // The only id that can reach this point is R.id.examOption, so the message always names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
