/*
 * Binds the item_only_tv layout, whose root is itself a TextView, so no child lookup is needed.
 * The inflate methods create that TextView and pass it to bind, and the binding hands it out both
 * as the root and as itemTv.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemOnlyTvBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView itemTv;

    private ItemOnlyTvBinding(TextView rootView, TextView itemTv) {
        this.rootView = rootView;
        this.itemTv = itemTv;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemOnlyTvBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOnlyTvBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_only_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOnlyTvBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments are the same object. A root of any other view class throws
        // ClassCastException here rather than a missing-id error.
        TextView rootView2 = (TextView) rootView;
        return new ItemOnlyTvBinding((TextView) rootView, rootView2);
    }
}
