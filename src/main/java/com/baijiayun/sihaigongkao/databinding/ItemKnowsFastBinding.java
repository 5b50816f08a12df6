/*
 * Wraps the item_knows_fast layout, whose root is a LinearLayout, and holds direct references to
 * its RecyclerView rv_option and TextView tv_serial_num. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or call bind on a view tree they already
 * have. bind looks up each child once, so later code reads the public fields instead of repeating
 * findViewById.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemKnowsFastBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvOption;

    public final TextView tvSerialNum;

    private ItemKnowsFastBinding(LinearLayout rootView, RecyclerView rvOption, TextView tvSerialNum) {
        this.rootView = rootView;
        this.rvOption = rvOption;
        this.tvSerialNum = tvSerialNum;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemKnowsFastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemKnowsFastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater take the root's layout
        // parameters from the parent without adding it. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_knows_fast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemKnowsFastBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rv_option;
            RecyclerView rvOption = rootView.findViewById(id);
            if (rvOption == null) {
                break missingId;
            }
            id = R.id.tv_serial_num;
            TextView tvSerialNum = rootView.findViewById(id);
            if (tvSerialNum == null) {
                break missingId;
            }
            return new ItemKnowsFastBinding((LinearLayout) rootView, rvOption, tvSerialNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
