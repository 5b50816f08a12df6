/*
 * Gives typed access to R.layout.fragment_new_practice, whose LinearLayout root holds a
 * MagicIndicator and a ViewPager. inflate creates the tree and calls bind, which requires both IDs
 * and throws on the first one absent. The holder only finds the two views; it does not connect
 * them to each other.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNewPracticeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MagicIndicator tabLayout;

    public final ViewPager viewpager;

    private FragmentNewPracticeBinding(LinearLayout rootView, MagicIndicator tabLayout,
            ViewPager viewpager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNewPracticeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes get no parent-built layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentNewPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. Attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewPracticeBinding bind(View rootView) {
        int id;
        // If tabLayout is missing, id stays at R.id.tabLayout and viewpager is never looked up.
        // Only the first absent view appears in the exception.
        missingId: {
            id = R.id.tabLayout;
            MagicIndicator tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentNewPracticeBinding((LinearLayout) rootView, tabLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
