/*
 * Binds the item_seach_text layout, a LinearLayout with two TextViews. inflate builds the views
 * and hands the root to bind. bind finds search_exam_content and then tv_source, and throws with
 * the name of the first ID that returns null. The resulting binding exposes both text views and
 * the root through getRoot().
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

public final class ItemSeachTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchExamContent;

    @NonNull
    public final TextView tvSource;

    /**
     * Only bind constructs this, after confirming both text views exist.
     */
    private ItemSeachTextBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView searchExamContent,
                                 @NonNull TextView tvSource) {
        this.rootView = rootView;
        this.searchExamContent = searchExamContent;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeachTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSeachTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so that bind works on the LinearLayout root. Adding to the
        // parent is manual and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_seach_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeachTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.search_exam_content;
            TextView searchExamContent = rootView.findViewById(id);
            if (searchExamContent == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = rootView.findViewById(id);
            if (tvSource == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ItemSeachTextBinding((LinearLayout) rootView, searchExamContent, tvSource);
        }
        // If search_exam_content is found but tv_source is not, id equals R.id.tv_source and that
        // name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
