/*
 * Gives typed access to R.layout.fragment_not_can_coupon, whose root is itself the single
 * RecyclerView. inflate builds the tree and calls bind. bind skips any ID lookup and uses the root
 * directly.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentNotCanCouponBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyc;

    private FragmentNotCanCouponBinding(RecyclerView rootView, RecyclerView recyc) {
        this.rootView = rootView;
        this.recyc = recyc;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentNotCanCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotCanCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the RecyclerView root instead of parent.
        // addView then attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_not_can_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNotCanCouponBinding bind(View rootView) {
        // This null check replaces the missing-ID path used by other bindings; with no lookup,
        // null is the only failure besides a wrong type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyc and the root are the same object. The cast throws ClassCastException if the view
        // is not a RecyclerView.
        RecyclerView recyc = (RecyclerView) rootView;

        return new FragmentNotCanCouponBinding((RecyclerView) rootView, recyc);
    }
}
