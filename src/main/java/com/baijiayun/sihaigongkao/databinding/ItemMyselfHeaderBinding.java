/*
 * Wraps the item_myself_header layout, a FrameLayout root with one TextView item_tv_header, and
 * exposes that TextView as a field. Inflation goes through bind, which checks for the child once
 * and throws with its resource name if it is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemMyselfHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView itemTvHeader;

    private ItemMyselfHeaderBinding(FrameLayout rootView, TextView itemTvHeader) {
        this.rootView = rootView;
        this.itemTvHeader = itemTvHeader;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyselfHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyselfHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_myself_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById also checks the root itself. A layout whose TextView root carried
     * item_tv_header would still fail, because the root is then cast to FrameLayout and that cast
     * throws.
     */
    public static ItemMyselfHeaderBinding bind(View rootView) {
        int id = R.id.item_tv_header;
        TextView itemTvHeader = rootView.findViewById(id);
        if (itemTvHeader != null) {
            return new ItemMyselfHeaderBinding((FrameLayout) rootView, itemTvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
