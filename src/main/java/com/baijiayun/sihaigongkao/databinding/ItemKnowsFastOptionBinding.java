/*
 * Wraps the item_knows_fast_option layout, a FrameLayout root holding one TextView tv_option, and
 * exposes that TextView as a field. Both inflate methods pass through bind, so a layout lacking
 * tv_option fails when the binding is created rather than at first use.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemKnowsFastOptionBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvOption;

    private ItemKnowsFastOptionBinding(FrameLayout rootView, TextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemKnowsFastOptionBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not resolved against
        // any parent, so a caller that adds the view later may need to set them.
        return inflate(inflater, null, false);
    }

    public static ItemKnowsFastOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_knows_fast_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemKnowsFastOptionBinding bind(View rootView) {
        int id = R.id.tv_option;
        TextView tvOption = rootView.findViewById(id);
        if (tvOption != null) {
            return new ItemKnowsFastOptionBinding((FrameLayout) rootView, tvOption);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
