/*
 * Depth-first, pre-order lookup that returns the first SurfaceView in a view hierarchy, with a
 * boolean wrapper on top.
 */
package com.baijiayun.livecore;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在 view 及其子 view 中查找 SurfaceView
 */
public class SurfaceViewUtils {
    /**
     * Checks the view itself before its children, and each child's whole subtree before the next
     * child; null input or no match returns null.
     */
    public static SurfaceView findSurfaceView(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView findSurfaceView = findSurfaceView(((ViewGroup) view).getChildAt(i));
                if (findSurfaceView != null) {
                    return findSurfaceView;
                }
            }
        }
        return null;
    }

    public static boolean hasSurfaceView(View view) {
        return findSurfaceView(view) != null;
    }

}
