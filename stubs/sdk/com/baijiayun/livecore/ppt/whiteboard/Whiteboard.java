/* Stand-in for the maker's live-class SDK: Whiteboard. */
package com.baijiayun.livecore.ppt.whiteboard;

public class Whiteboard {
    public static class OnShapeSelectedListener {
    }
}
