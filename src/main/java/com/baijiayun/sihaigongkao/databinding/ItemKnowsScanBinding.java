/*
 * Wraps the item_knows_scan layout, a FrameLayout root holding a ScanAnswerItemView with id
 * scan_item, and exposes that child as a field. Inflation always goes through bind, which fails at
 * once with the resource name of scan_item if the child is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.ScanAnswerItemView;

public final class ItemKnowsScanBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ScanAnswerItemView scanItem;

    private ItemKnowsScanBinding(FrameLayout rootView, ScanAnswerItemView scanItem) {
        this.rootView = rootView;
        this.scanItem = scanItem;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemKnowsScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemKnowsScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_knows_scan, parent, false);
        // Adding the view by hand after inflating with attachToRoot false keeps the inflated view
        // itself as the returned root, which bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemKnowsScanBinding bind(View rootView) {
        int id = R.id.scan_item;
        ScanAnswerItemView scanItem = rootView.findViewById(id);
        if (scanItem != null) {
            // The root is cast to FrameLayout, so binding a view tree whose root is another type
            // throws ClassCastException even when scan_item is found.
            return new ItemKnowsScanBinding((FrameLayout) rootView, scanItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
