/* Stand-in for the maker's live-class SDK: told of each zoom step of a PhotoView (factor of the step and its focus point). */
package com.baijiayun.livecore.ppt.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
