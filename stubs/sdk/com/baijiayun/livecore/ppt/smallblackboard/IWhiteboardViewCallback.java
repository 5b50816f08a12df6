/* Stand-in for the maker's live-class SDK: what a small blackboard tells its owner about its pages. */
package com.baijiayun.livecore.ppt.smallblackboard;

import android.view.View;

import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

public interface IWhiteboardViewCallback {
    /** A page's view was made for a layer, at the board's size. */
    void instantiateWhiteboardView(WhiteboardView whiteboardView, String layer, int width, int height);

    void destroyWhiteboardView(WhiteboardView whiteboardView);

    void onViewTap(View view, float x, float y);

    void onPageChange(int position, String layerName);
}
