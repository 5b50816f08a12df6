/*
 * Gives typed access to R.layout.fragment_rv, whose FrameLayout root holds one required
 * RecyclerView, mRv. inflate creates the tree and calls bind. bind looks up mRv and either returns
 * the holder or throws a NullPointerException naming the missing ID.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentRvBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final RecyclerView mRv;

    private FragmentRvBinding(FrameLayout rootView, RecyclerView mRv) {
        this.rootView = rootView;
        this.mRv = mRv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRvBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater hands back the FrameLayout root, not parent. bind
        // needs that root to find mRv.
        View root = inflater.inflate(R.layout.fragment_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRvBinding bind(View rootView) {
        int id;
        // With one lookup, a break here always means mRv is absent, and the exception names mRv.
        missingId: {
            id = R.id.mRv;
            RecyclerView mRv = rootView.findViewById(id);
            if (mRv == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new FragmentRvBinding((FrameLayout) rootView, mRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
