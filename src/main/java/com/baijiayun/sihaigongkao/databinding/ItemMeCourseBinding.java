/*
 * Wraps the item_me_course layout, a RelativeLayout root with four TextViews and one plain View,
 * and exposes each as a field. Either inflate method builds the tree and passes it to bind, which
 * resolves the five children in a fixed order and throws on the first absent one. bind can also be
 * used alone on a tree inflated elsewhere.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemMeCourseBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView courseTaskTypeTv;

    public final TextView itemMeCourseName;

    public final TextView itemMeCourseSectionName;

    public final TextView itemMeCourseTime;

    /**
     * Held as View rather than a narrower type, so the layout may use any widget for
     * me_course_line.
     */
    public final View meCourseLine;

    private ItemMeCourseBinding(RelativeLayout rootView, TextView courseTaskTypeTv,
            TextView itemMeCourseName, TextView itemMeCourseSectionName, TextView itemMeCourseTime,
            View meCourseLine) {
        this.rootView = rootView;
        this.courseTaskTypeTv = courseTaskTypeTv;
        this.itemMeCourseName = itemMeCourseName;
        this.itemMeCourseSectionName = itemMeCourseSectionName;
        this.itemMeCourseTime = itemMeCourseTime;
        this.meCourseLine = meCourseLine;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeCourseBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not resolved against one.
        // The three-argument form keeps them when the view will be placed in a known ViewGroup.
        return inflate(inflater, null, false);
    }

    public static ItemMeCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_me_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMeCourseBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup so that, on break, it still holds the id that
        // failed. If course_task_type_tv is missing, nothing after it is looked up.
        missingId: {
            id = R.id.course_task_type_tv;
            TextView courseTaskTypeTv = rootView.findViewById(id);
            if (courseTaskTypeTv == null) {
                break missingId;
            }
            id = R.id.item_me_course_name;
            TextView itemMeCourseName = rootView.findViewById(id);
            if (itemMeCourseName == null) {
                break missingId;
            }
            id = R.id.item_me_course_section_name;
            TextView itemMeCourseSectionName = rootView.findViewById(id);
            if (itemMeCourseSectionName == null) {
                break missingId;
            }
            id = R.id.item_me_course_time;
            TextView itemMeCourseTime = rootView.findViewById(id);
            if (itemMeCourseTime == null) {
                break missingId;
            }
            id = R.id.me_course_line;
            View meCourseLine = rootView.findViewById(id);
            if (meCourseLine == null) {
                break missingId;
            }
            return new ItemMeCourseBinding((RelativeLayout) rootView, courseTaskTypeTv,
                    itemMeCourseName, itemMeCourseSectionName, itemMeCourseTime, meCourseLine);
        }
        // Runs only after a break, since the labeled block has no other way out besides the
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
