/*
 * Holds the two ImageViews of the item_imagepicker layout, item_iv and iv_delete, under a
 * FrameLayout root. inflate inflates the root and optionally attaches it, then bind looks up
 * item_iv and iv_delete in that order and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemImagepickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemIv;

    @NonNull
    public final ImageView ivDelete;

    private ItemImagepickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemIv,
                                   @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.itemIv = itemIv;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImagepickerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that a true attachToParent adds the view once, through
        // addView.
        View root = inflater.inflate(R.layout.item_imagepicker, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImagepickerBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Either failed lookup jumps past the return with id still holding the missing id.
        missingId:
        {
            id = R.id.item_iv;
            ImageView itemIv = rootView.findViewById(id);
            if (itemIv == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            // Both children are non-null here; the cast throws ClassCastException if the layout
            // root is not a FrameLayout.
            return new ItemImagepickerBinding((FrameLayout) rootView, itemIv, ivDelete);
        }
        // Example: if item_iv is found but iv_delete is not, id equals R.id.iv_delete and the
        // message ends with id/iv_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
