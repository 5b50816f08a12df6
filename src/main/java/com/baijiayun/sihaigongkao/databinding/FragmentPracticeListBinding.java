/*
 * Gives typed access to R.layout.fragment_practice_list, whose LinearLayout root contains a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads delegate to bind. bind finds both
 * views by ID in order and throws on the first one absent, so a constructed holder always has both
 * references.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPracticeListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView rclList;

    public final SmartRefreshLayout smartRefresh;

    private FragmentPracticeListBinding(LinearLayout rootView, RecyclerView rclList,
            SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.rclList = rclList;
        this.smartRefresh = smartRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPracticeListBinding inflate(LayoutInflater inflater) {
        // Passing a null parent skips parent-derived layout params for the root.
        return inflate(inflater, null, false);
    }

    public static FragmentPracticeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root. addView attaches it
        // separately, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_practice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPracticeListBinding bind(View rootView) {
        int id;
        // rcl_list is checked before smart_refresh. If both are absent, only rcl_list is named,
        // because the break happens on the first miss.
        missingId: {
            id = R.id.rcl_list;
            RecyclerView rclList = rootView.findViewById(id);
            if (rclList == null) {
                break missingId;
            }
            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }
            // This cast throws ClassCastException unless the passed view is a LinearLayout.
            return new FragmentPracticeListBinding((LinearLayout) rootView, rclList, smartRefresh);
        }
        // getResourceName turns the failed integer ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
