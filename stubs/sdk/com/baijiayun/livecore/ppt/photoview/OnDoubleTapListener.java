/* Stand-in for the maker's live-class SDK: told of a double tap on a whiteboard, on a shape or on the page. */
package com.baijiayun.livecore.ppt.photoview;

import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

public interface OnDoubleTapListener {
    void onDoubleTapOnShape(Shape shape);

    void onDoubleTapConfirmed();
}
