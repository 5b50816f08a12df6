/*
 * Wraps the item_pay_present layout, a ConstraintLayout root with two TextViews, item_tv_name and
 * tv_price, and exposes them as fields. Both inflate methods create the tree and pass it to bind,
 * which resolves item_tv_name first and then tv_price. It throws a NullPointerException that names
 * the first missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemPayPresentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView itemTvName;

    public final TextView tvPrice;

    private ItemPayPresentBinding(ConstraintLayout rootView, TextView itemTvName, TextView tvPrice) {
        this.rootView = rootView;
        this.itemTvName = itemTvName;
        this.tvPrice = tvPrice;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemPayPresentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout parameters are dropped; the
        // three-argument form keeps them when a parent is known.
        return inflate(inflater, null, false);
    }

    public static ItemPayPresentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_present, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPayPresentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.item_tv_name;
            TextView itemTvName = rootView.findViewById(id);
            if (itemTvName == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ItemPayPresentBinding((ConstraintLayout) rootView, itemTvName, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
