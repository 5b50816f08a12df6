/*
 * Gives typed access to R.layout.fragment_package_course_lesson, whose root is the only bound
 * view, a RecyclerView. inflate creates it and calls bind. bind rejects null, then exposes the
 * same object both as the root and as packageCourseLessonRy.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentPackageCourseLessonBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView packageCourseLessonRy;

    private FragmentPackageCourseLessonBinding(RecyclerView rootView,
            RecyclerView packageCourseLessonRy) {
        this.rootView = rootView;
        this.packageCourseLessonRy = packageCourseLessonRy;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentPackageCourseLessonBinding inflate(LayoutInflater inflater) {
        // Without a parent, the inflated RecyclerView gets no layout params built from the
        // layout's layout_* attributes.
        return inflate(inflater, null, false);
    }

    public static FragmentPackageCourseLessonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the RecyclerView itself rather than parent, which bind
        // requires.
        View root = inflater.inflate(R.layout.fragment_package_course_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPackageCourseLessonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No ID lookup is needed: the root is the list. The cast throws ClassCastException for any
        // other view type.
        RecyclerView packageCourseLessonRy = (RecyclerView) rootView;

        return new FragmentPackageCourseLessonBinding((RecyclerView) rootView,
                packageCourseLessonRy);
    }
}
