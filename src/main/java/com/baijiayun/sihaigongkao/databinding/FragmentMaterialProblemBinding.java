/*
 * Gives typed access to the views of R.layout.fragment_material_problem, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * four required child IDs in a fixed order and returns an immutable holder. Because a missing ID
 * throws, every public field is non-null once an instance exists.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentMaterialProblemBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout flContainer;

    public final ImageView ivDrag;

    public final NestedScrollView sclView;

    public final TextView tvMaterial;

    /**
     * Private so that instances only come from bind, which has already checked every reference for
     * null.
     */
    private FragmentMaterialProblemBinding(FrameLayout rootView, FrameLayout flContainer,
            ImageView ivDrag, NestedScrollView sclView, TextView tvMaterial) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivDrag = ivDrag;
        this.sclView = sclView;
        this.tvMaterial = tvMaterial;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMaterialProblemBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater creates no layout params for the root, so its layout_*
        // attributes are not applied until some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentMaterialProblemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The parent is still used to
        // build the root's layout params. LayoutInflater then returns the new root instead of
        // parent, which is what bind needs. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_material_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMaterialProblemBinding bind(View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw. At that point id
        // still holds the ID that failed. The lookups run in field order, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }
            id = R.id.iv_drag;
            ImageView ivDrag = rootView.findViewById(id);
            if (ivDrag == null) {
                break missingId;
            }
            id = R.id.scl_view;
            NestedScrollView sclView = rootView.findViewById(id);
            if (sclView == null) {
                break missingId;
            }
            id = R.id.tv_material;
            TextView tvMaterial = rootView.findViewById(id);
            if (tvMaterial == null) {
                break missingId;
            }
            // The cast requires the passed view to be a FrameLayout and throws ClassCastException
            // otherwise.
            return new FragmentMaterialProblemBinding((FrameLayout) rootView, flContainer, ivDrag,
                    sclView, tvMaterial);
        }
        // getResourceName returns the package:type/entry form. For example, a missing iv_drag
        // gives a message ending in id/iv_drag.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
