/*
 * Inflates a popup of five rows and ties each row to a course_type string through bind. A tap
 * closes the popup and passes that string to the listener. A row tapped before any listener is set
 * only closes the popup.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.databinding.LayoutCoursePopupwindowBinding;

/**
 * Course-type filter of My Courses. Each row hands its course_type to the listener: "5" all,
 * "1" live, "2" recorded, "3" face-to-face, "10" course packages.
 */
public class SelectCourseTypePopWindow extends PopupWindow {
    private onItemClickListener onItemClickListener;

    public SelectCourseTypePopWindow(Context context) {
        super(context);
        LayoutCoursePopupwindowBinding binding = LayoutCoursePopupwindowBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with outside touches enabled and a transparent background, so the popup takes
        // key input and a tap outside can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bind(binding.courseTypeAll, "5");
        bind(binding.courseTypeLive, "1");
        bind(binding.courseTypePlay, "2");
        bind(binding.courseTypeFace, "3");
        bind(binding.courseTypePackage, "10");
    }

    /**
     * Each lambda keeps its own type string, so no two rows share a code. Dismissing first means
     * the listener runs with the popup already closed.
     */
    private void bind(TextView view, String type) {
        view.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(type);
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(String selectType);
    }
}
