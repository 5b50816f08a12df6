/*
 * Gives typed access to R.layout.fragment_package_course_info, whose root is a NestedScrollView.
 * It holds four TextViews and a MyWebView. Both inflate overloads create the tree from that layout
 * and pass its root to bind. bind checks each required ID in field order and builds an immutable
 * holder only when all five are found. Otherwise it throws a NullPointerException naming the first
 * absent view, so instances never expose null fields.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyWebView;

public final class FragmentPackageCourseInfoBinding implements ViewBinding {

    private final NestedScrollView rootView;

    public final TextView pachageInfoLessonNum;

    public final TextView pachageInfoPersonNum;

    public final TextView pachageInfoPrice;

    public final TextView pachageInfoTitle;

    /**
     * Typed as the app's MyWebView. The lookup casts to that class, so a different widget under
     * pachage_info_wb makes bind throw ClassCastException.
     */
    public final MyWebView pachageInfoWb;

    /**
     * Private and reachable only from bind. The four TextView parameters share a type, so their
     * order must match the call in bind exactly.
     */
    private FragmentPackageCourseInfoBinding(NestedScrollView rootView,
            TextView pachageInfoLessonNum, TextView pachageInfoPersonNum, TextView pachageInfoPrice,
            TextView pachageInfoTitle, MyWebView pachageInfoWb) {
        this.rootView = rootView;
        this.pachageInfoLessonNum = pachageInfoLessonNum;
        this.pachageInfoPersonNum = pachageInfoPersonNum;
        this.pachageInfoPrice = pachageInfoPrice;
        this.pachageInfoTitle = pachageInfoTitle;
        this.pachageInfoWb = pachageInfoWb;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentPackageCourseInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentPackageCourseInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. The root is then
        // added to parent only when requested, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_package_course_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPackageCourseInfoBinding bind(View rootView) {
        int id;
        // findViewById searches the whole subtree, so these views may sit at any depth inside the
        // NestedScrollView. On the first miss, for example pachage_info_price, id keeps that value
        // and the lookups for title and wb are skipped.
        missingId: {
            id = R.id.pachage_info_lesson_num;
            TextView pachageInfoLessonNum = rootView.findViewById(id);
            if (pachageInfoLessonNum == null) {
                break missingId;
            }
            id = R.id.pachage_info_person_num;
            TextView pachageInfoPersonNum = rootView.findViewById(id);
            if (pachageInfoPersonNum == null) {
                break missingId;
            }
            id = R.id.pachage_info_price;
            TextView pachageInfoPrice = rootView.findViewById(id);
            if (pachageInfoPrice == null) {
                break missingId;
            }
            id = R.id.pachage_info_title;
            TextView pachageInfoTitle = rootView.findViewById(id);
            if (pachageInfoTitle == null) {
                break missingId;
            }
            id = R.id.pachage_info_wb;
            MyWebView pachageInfoWb = rootView.findViewById(id);
            if (pachageInfoWb == null) {
                break missingId;
            }
            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentPackageCourseInfoBinding((NestedScrollView) rootView,
                    pachageInfoLessonNum, pachageInfoPersonNum, pachageInfoPrice,
                    pachageInfoTitle, pachageInfoWb);
        }
        // The message carries the resource entry name rather than the raw integer, for example one
        // ending in id/pachage_info_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
