/*
 * Wraps the item_hot_topic_detail layout; its LinearLayout root is the only view kept, and no
 * child views are looked up. bind therefore does no id search and only checks the root for null
 * before casting it.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemHotTopicDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemHotTopicDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, which the caller must add to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the layout params type; attachment is the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hot_topic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTopicDetailBinding bind(@NonNull View rootView) {
        // With no children to find, a null root is reported by the literal name rootView rather
        // than through a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ItemHotTopicDetailBinding((LinearLayout) rootView);
    }
}
