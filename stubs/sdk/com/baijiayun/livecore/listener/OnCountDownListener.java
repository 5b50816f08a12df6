/* Stand-in for the maker's live-class SDK: a countdown's ticks and its end. */
package com.baijiayun.livecore.listener;

public interface OnCountDownListener {
    void onTimeCountDown(int remain, int total);

    void onTimeOut();
}
