/*
 * Receives zoom around a point by a ratio, zoom bounds, and drag offsets.
 */
package com.baijiayun.livecore;

public interface TouchCallback {
    void onZoom(float x, float y, float ratio);
    void onZoomWithBounds(float minXBounds, float maxXBounds, float minYBounds, float maxYBounds);
    void onDrag(float deltaX, float deltaY);
}
