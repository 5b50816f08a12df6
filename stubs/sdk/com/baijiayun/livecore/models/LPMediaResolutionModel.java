/* Stand-in for the maker's live-class SDK: a video's width and height. */
package com.baijiayun.livecore.models;

public class LPMediaResolutionModel extends LPDataModel {
    public int width;
    public int height;

    public LPMediaResolutionModel(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
