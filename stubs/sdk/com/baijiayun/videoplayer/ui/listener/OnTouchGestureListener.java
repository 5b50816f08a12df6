/*
 * Stand-in for the maker's player UI SDK: the touch gestures on the player that a component may follow.
 */
package com.baijiayun.videoplayer.ui.listener;

import android.view.MotionEvent;

public interface OnTouchGestureListener {
    void onSingleTapUp(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    void onDown(MotionEvent e);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onEndGesture();

    /** Whether the player's controller is showing while the component is touched. */
    void duringComponentTouch(boolean controllerVisible);
}
