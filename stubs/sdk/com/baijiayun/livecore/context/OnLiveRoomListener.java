/* Stand-in for the maker's live-class SDK: room errors for the app. */
package com.baijiayun.livecore.context;

public interface OnLiveRoomListener {
    void onError(LPError error);
}
