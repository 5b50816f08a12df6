/* Stand-in for the maker's live-class SDK: the countdown of a hand raised to speak. */
package com.baijiayun.livecore.listener;

public interface OnSpeakApplyCountDownListener {
    void onTimeCountDown(int counter, int timeOut);

    void onTimeOut();
}
