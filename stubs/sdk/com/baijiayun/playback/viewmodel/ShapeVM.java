/*
 * Stand-in for the maker's playback SDK: the whiteboard shapes of a playback room.
 */
package com.baijiayun.playback.viewmodel;

public interface ShapeVM {
    /** Told the shapes the signal draws on a document page. */
    interface LPShapeReceiverListener {
        void onShapesReceived(String docId, int page, java.util.List<String> shapes);
    }

    void destroy();
}
