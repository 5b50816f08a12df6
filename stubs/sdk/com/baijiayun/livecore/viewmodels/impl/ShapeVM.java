/* Stand-in for the maker's live-class SDK: ShapeVM. */
package com.baijiayun.livecore.viewmodels.impl;

public interface ShapeVM {
    public static class LPShapeReceiverListener {
    }
}
