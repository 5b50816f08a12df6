/* Stand-in for the maker's live-class SDK: a shape drawn on a whiteboard page, with its paint. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Paint;

public class Shape {
    public String id;
    /** A pen trace shown while hovering, before anything is drawn. */
    public boolean isHoverTrace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaint() {
        return paint;
    }
}
