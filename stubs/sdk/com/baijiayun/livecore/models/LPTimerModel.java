/* Stand-in for the maker's live-class SDK: LPTimerModel. */
package com.baijiayun.livecore.models;

public class LPTimerModel {
    public static class ValueBean {
    }
}
