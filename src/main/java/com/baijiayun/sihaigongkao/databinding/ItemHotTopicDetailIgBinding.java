/*
 * Binds the item_hot_topic_detail_ig layout, which is a single RoundedImageView that serves both
 * as the root and as the named view. bind needs no id lookup: it checks for null and then stores
 * the same object as both the root and the hotTopicDetailIg field.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHotTopicDetailIgBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    /**
     * Refers to the same object as rootView, so any change made through either reference acts on
     * the one view.
     */
    @NonNull
    public final RoundedImageView hotTopicDetailIg;

    private ItemHotTopicDetailIgBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView hotTopicDetailIg) {
        this.rootView = rootView;
        this.hotTopicDetailIg = hotTopicDetailIg;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTopicDetailIgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTopicDetailIgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, decides the layout params type; attaching is done separately
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_hot_topic_detail_ig, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTopicDetailIgBinding bind(@NonNull View rootView) {
        // There is no id lookup to fail, so only a null root is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the named view; the cast throws ClassCastException if it is not a
        // RoundedImageView.
        RoundedImageView hotTopicDetailIg = (RoundedImageView) rootView;

        return new ItemHotTopicDetailIgBinding((RoundedImageView) rootView, hotTopicDetailIg);
    }
}
