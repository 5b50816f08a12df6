/*
 * Wraps the item_post_topic_pic layout, a RelativeLayout holding two ImageViews and a
 * RoundedImageView, behind fields typed to each view. inflate creates the view tree, optionally
 * adds it to a parent, and delegates to bind. bind resolves the three children in a fixed order
 * and stops at the first absent one. The returned binding keeps the root and the children for the
 * caller to fill and to listen on.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPostTopicPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemPostTopicAddIg;

    @NonNull
    public final ImageView itemPostTopicCloseIg;

    @NonNull
    public final RoundedImageView itemPostTopicPicIg;

    /**
     * Only bind calls this, after all three lookups succeed, so none of the stored fields can be
     * null.
     */
    private ItemPostTopicPicBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView itemPostTopicAddIg,
                                    @NonNull ImageView itemPostTopicCloseIg,
                                    @NonNull RoundedImageView itemPostTopicPicIg) {
        this.rootView = rootView;
        this.itemPostTopicAddIg = itemPostTopicAddIg;
        this.itemPostTopicCloseIg = itemPostTopicCloseIg;
        this.itemPostTopicPicIg = itemPostTopicPicIg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostTopicPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the root are not applied until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostTopicPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent is done manually after inflating detached. This way bind always
        // receives the RelativeLayout root, even when attaching. Passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_post_topic_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostTopicPicBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.item_post_topic_add_ig;
            ImageView itemPostTopicAddIg = rootView.findViewById(id);
            if (itemPostTopicAddIg == null) {
                break missingId;
            }

            id = R.id.item_post_topic_close_ig;
            ImageView itemPostTopicCloseIg = rootView.findViewById(id);
            if (itemPostTopicCloseIg == null) {
                break missingId;
            }

            id = R.id.item_post_topic_pic_ig;
            // findViewById's generic result is cast at this assignment. If the view with this ID
            // exists but is a plain ImageView, a ClassCastException is thrown instead of the
            // missing-view error.
            RoundedImageView itemPostTopicPicIg = rootView.findViewById(id);
            if (itemPostTopicPicIg == null) {
                break missingId;
            }

            // The root must really be a RelativeLayout; otherwise this cast throws before any
            // binding is returned.
            return new ItemPostTopicPicBinding((RelativeLayout) rootView, itemPostTopicAddIg,
                    itemPostTopicCloseIg, itemPostTopicPicIg);
        }
        // getResourceName turns the integer ID that failed into its readable package:type/name
        // form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
