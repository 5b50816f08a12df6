/*
 * Stand-in for the maker's group-class UI SDK: the pager of a chat picture preview; a touch that a
 * zoomed picture cannot take (a pointer-index error inside ViewPager) is dropped instead of crashing.
 */
package com.baijiayun.groupclassui.chat.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChatPicturePreviewViewPager extends ViewPager {
    public ChatPicturePreviewViewPager(Context context) {
        super(context);
    }

    public ChatPicturePreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
