/* Stand-in for the maker's live-class SDK: a roll call addressed to this user. */
package com.baijiayun.livecore.listener;

public interface OnPhoneRollCallListener {
    /** @param duration seconds to answer; call back.call() to answer. */
    void onRollCall(int duration, RollCall back);

    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
