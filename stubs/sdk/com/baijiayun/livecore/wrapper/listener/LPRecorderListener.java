/* Stand-in for the maker's live-class SDK: the recorder is ready to publish. */
package com.baijiayun.livecore.wrapper.listener;

public interface LPRecorderListener {
    void onReadyToPlay();
}
