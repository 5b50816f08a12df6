/*
 * Exposes the views of the item_hot_topic layout: a RoundedImageView from the roundedimageview
 * library and three TextViews, inside a RelativeLayout root. inflate builds the tree and delegates
 * to bind, which finds each child by id in field order and returns a holder only when all four
 * exist. A missing child stops binding with a NullPointerException naming its resource id, so a
 * layout change that removes or renames one of these ids shows up at bind time rather than as a
 * null field later.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHotTopicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as RoundedImageView, so the layout element with this id must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView itemTopTopicIg;

    @NonNull
    public final TextView itemTopTopicName;

    @NonNull
    public final TextView itemTopTopicPosition;

    @NonNull
    public final TextView itemTopTopicViews;

    private ItemHotTopicBinding(@NonNull RelativeLayout rootView,
                                @NonNull RoundedImageView itemTopTopicIg,
                                @NonNull TextView itemTopTopicName,
                                @NonNull TextView itemTopTopicPosition,
                                @NonNull TextView itemTopTopicViews) {
        this.rootView = rootView;
        this.itemTopTopicIg = itemTopTopicIg;
        this.itemTopTopicName = itemTopTopicName;
        this.itemTopTopicPosition = itemTopTopicPosition;
        this.itemTopTopicViews = itemTopTopicViews;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and its layout_ attributes are not applied
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call, so a true attachToParent adds the view once,
        // through addView, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTopicBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A failed lookup breaks out here with id set to the view that was not found.
        missingId:
        {
            id = R.id.item_top_topic_ig;
            RoundedImageView itemTopTopicIg = rootView.findViewById(id);
            if (itemTopTopicIg == null) {
                break missingId;
            }

            id = R.id.item_top_topic_name;
            TextView itemTopTopicName = rootView.findViewById(id);
            if (itemTopTopicName == null) {
                break missingId;
            }

            id = R.id.item_top_topic_position;
            TextView itemTopTopicPosition = rootView.findViewById(id);
            if (itemTopTopicPosition == null) {
                break missingId;
            }

            id = R.id.item_top_topic_views;
            TextView itemTopTopicViews = rootView.findViewById(id);
            if (itemTopTopicViews == null) {
                break missingId;
            }

            // All four children are non-null; the cast throws ClassCastException if the layout
            // root is not a RelativeLayout.
            return new ItemHotTopicBinding((RelativeLayout) rootView, itemTopTopicIg,
                    itemTopTopicName, itemTopTopicPosition, itemTopTopicViews);
        }
        // Example: if item_top_topic_ig is absent, the first lookup fails, id is
        // R.id.item_top_topic_ig, and none of the three TextViews is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
