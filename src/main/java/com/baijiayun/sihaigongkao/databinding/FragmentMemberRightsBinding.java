/*
 * Gives typed access to R.layout.fragment_member_rights, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and delegate to bind. bind requires three TextViews and one
 * plain View, checks them in order, and throws on the first one absent, so a built holder never
 * carries null fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentMemberRightsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvPro;

    /**
     * Typed as plain View, so any view class carrying the v_bg ID satisfies the lookup. Callers
     * get only the View API through this field.
     */
    public final View vBg;

    private FragmentMemberRightsBinding(ConstraintLayout rootView, TextView tvContent,
            TextView tvName, TextView tvPro, View vBg) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPro = tvPro;
        this.vBg = vBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMemberRightsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMemberRightsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated root is returned instead of parent because attachToRoot is false. Attaching
        // is done separately below, which keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.fragment_member_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMemberRightsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id set to that view's ID. The throw below therefore
        // names the exact missing view, for example tv_pro when tv_content and tv_name were found.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_pro;
            TextView tvPro = rootView.findViewById(id);
            if (tvPro == null) {
                break missingId;
            }
            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }
            // Succeeds only when the passed view is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentMemberRightsBinding((ConstraintLayout) rootView, tvContent, tvName,
                    tvPro, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
