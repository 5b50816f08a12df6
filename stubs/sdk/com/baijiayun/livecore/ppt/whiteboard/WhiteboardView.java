/* Stand-in for the maker's live-class SDK: WhiteboardView. */
package com.baijiayun.livecore.ppt.whiteboard;

public interface WhiteboardView {
    public static class DocPageInfo {
    }

    public static class LPShapeSendListener {
    }
}
