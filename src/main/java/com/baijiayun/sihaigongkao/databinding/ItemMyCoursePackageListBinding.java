/*
 * Wraps the item_my_course_package_list layout, a RelativeLayout root with three TextViews and a
 * RecyclerView teacher_ry, and keeps each as a public final field. Both inflate methods lead into
 * bind, which resolves the four children once, in order. Callers can then set text and configure
 * teacherRy without further lookups, and a tree missing any of the ids fails at bind with that
 * id's name.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemMyCoursePackageListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView coursePackageListDes;

    public final TextView coursePackageListTitle;

    public final TextView soldNumberFront;

    /**
     * Only the view reference is bound here; no adapter or layout manager is set on it in this
     * class.
     */
    public final RecyclerView teacherRy;

    private ItemMyCoursePackageListBinding(RelativeLayout rootView, TextView coursePackageListDes,
            TextView coursePackageListTitle, TextView soldNumberFront, RecyclerView teacherRy) {
        this.rootView = rootView;
        this.coursePackageListDes = coursePackageListDes;
        this.coursePackageListTitle = coursePackageListTitle;
        this.soldNumberFront = soldNumberFront;
        this.teacherRy = teacherRy;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemMyCoursePackageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMyCoursePackageListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout parameters from
        // the parent. RecyclerView item views rely on this, because RecyclerView attaches them
        // itself.
        View root = inflater.inflate(R.layout.item_my_course_package_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyCoursePackageListBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.course_package_list_des;
            TextView coursePackageListDes = rootView.findViewById(id);
            if (coursePackageListDes == null) {
                break missingId;
            }
            id = R.id.course_package_list_title;
            TextView coursePackageListTitle = rootView.findViewById(id);
            if (coursePackageListTitle == null) {
                break missingId;
            }
            id = R.id.sold_number_front;
            TextView soldNumberFront = rootView.findViewById(id);
            if (soldNumberFront == null) {
                break missingId;
            }
            id = R.id.teacher_ry;
            RecyclerView teacherRy = rootView.findViewById(id);
            if (teacherRy == null) {
                break missingId;
            }
            // All four lookups returned non-null, so the new binding never holds a null field.
            return new ItemMyCoursePackageListBinding((RelativeLayout) rootView, coursePackageListDes, coursePackageListTitle, soldNumberFront, teacherRy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
