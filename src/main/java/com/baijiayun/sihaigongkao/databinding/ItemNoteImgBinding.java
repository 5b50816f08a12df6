/*
 * Wraps the item_note_img layout, a FrameLayout root with two ImageViews, item_iv and iv_delete,
 * and exposes both as fields. The inflate methods build the tree and call bind, which resolves
 * item_iv before iv_delete and throws, naming the first one it cannot find.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemNoteImgBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView itemIv;

    public final ImageView ivDelete;

    private ItemNoteImgBinding(FrameLayout rootView, ImageView itemIv, ImageView ivDelete) {
        this.rootView = rootView;
        this.itemIv = itemIv;
        this.ivDelete = ivDelete;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNoteImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNoteImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is a separate step, so root stays
        // the inflated FrameLayout that bind expects.
        View root = inflater.inflate(R.layout.item_note_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoteImgBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // If the layout lacks both images, the message names item_iv only, since the block is
            // left at that first failed lookup and iv_delete is never searched.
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
            return new ItemNoteImgBinding((FrameLayout) rootView, itemIv, ivDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
