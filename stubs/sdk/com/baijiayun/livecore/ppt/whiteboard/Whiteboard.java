/* Stand-in for the maker's live-class SDK: a whiteboard page (one doc page and the shapes on it). */
package com.baijiayun.livecore.ppt.whiteboard;

public interface Whiteboard {
    /** Drops the page's image request and shapes. */
    void destroy();

    /** Told when a shape on the page is selected; the stand-in's pages offer no shape selection. */
    interface OnShapeSelectedListener {
        void onShapeSelected(boolean selected);
    }
}
