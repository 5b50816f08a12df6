/*
 * Holds the two TextViews of the item_exam_pad_guide layout under a LinearLayout root. inflate
 * inflates the layout without attaching it, optionally adds it to the given parent, and then hands
 * it to bind; bind can also be called on a view inflated elsewhere. The content view is looked up
 * before the name view, and the first one not found ends the search with a NullPointerException.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemExamPadGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ItemExamPadGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
                                    @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPadGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout_ attributes are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPadGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens in the addView below,
        // and that call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_exam_pad_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPadGuideBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemExamPadGuideBinding((LinearLayout) rootView, tvContent, tvName);
        }
        // Example: if tv_content is found but tv_name is not, id still holds R.id.tv_name here and
        // the message ends with id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
