/*
 * Extends ViewPager with flags that gate paging. While interceptLocked is set or interceptEnabled
 * is false, it never intercepts and consumes every touch itself. Because interceptEnabled starts
 * false, paging is off until it is enabled. When currentIndex reaches lastIndex, leftward drags
 * are swallowed so paging can't move past that page. shapeTouchEnable blocks ViewPager's own
 * gesture handling entirely.
 */
package com.baijiayun.livecore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ShapeTouchViewPager extends ViewPager {
    public ShapeTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTouchViewPager(Context context) {
        super(context);
    }

    /**
     * These public fields are set by the code that owns the pager. downRawX holds the x position
     * where the current gesture started.
     */
    public float downRawX;
    public int lastIndex;
    public int currentIndex;
    public boolean shapeTouchEnable;
    public int pageMode;
    public boolean interceptLocked;
    public boolean interceptEnabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves every event to the children, and onTouchEvent's early true
        // ends ViewPager's own handling.
        if (interceptLocked || !interceptEnabled) {
            return false;
        }
        try {
            // At or past the limit, the pager never claims the gesture. Instead it feeds the event
            // to onTouchEvent, so the start position is recorded and rightward drags can still
            // page back.
            if (currentIndex >= lastIndex) {
                onTouchEvent(ev);
                return false;
            }
            // An IllegalArgumentException thrown while handling is swallowed, and the gesture is
            // left to the children.
            return !shapeTouchEnable && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ignore) {

        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (interceptLocked || !interceptEnabled) {
            return true;
        }
        //当前页不小于上限时，消费向左的滑动，不交给ViewPager翻页
        if (currentIndex >= lastIndex) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downRawX = ev.getRawX();
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) {
                // For example, a press at raw x 300 followed by a move to 250 gives -50 and is
                // consumed. A move to 350 gives +50 and reaches ViewPager.
                if (ev.getRawX() - downRawX <= 0) return true;
            }

        }
        // While shape touches are enabled, ViewPager's handling is skipped and false is returned.
        return !shapeTouchEnable && super.onTouchEvent(ev);
    }

    public void setShapeTouchEnable(boolean shapeTouchEnable) {
        this.shapeTouchEnable = shapeTouchEnable;
    }

}
